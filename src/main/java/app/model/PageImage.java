/*
 * Holds one page's bitmap, its corner points and a rotation that starts at 0.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.Point;

public class PageImage {
    public Bitmap bitmap;
    public Point[] corners;
    public int rotation = 0;
}
