/*
 * Contract for region decoders: init opens a source and returns its full size, decodeRegion draws
 * parts of it, and recycle releases it.
 */
package pdf.render.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface TileDecoder {
    boolean isReady();

    Bitmap decodeRegion(Rect rect, int sampleSize);

    void recycle();

    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
