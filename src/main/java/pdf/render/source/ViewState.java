/*
 * Serializable snapshot of a view's scale, center and rotation, with the center stored as two
 * floats.
 */
package pdf.render.source;

import android.graphics.PointF;

import java.io.Serializable;

public class ViewState implements Serializable {
    public final float scale;
    public final float centerX;
    public final float centerY;
    public final int rotation;

    public ViewState(float scale, PointF center, int rotation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.rotation = rotation;
    }
}
