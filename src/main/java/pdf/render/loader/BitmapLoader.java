/*
 * Contract for loading a whole Bitmap from a URI, which may fail with package or I/O errors.
 */
package pdf.render.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface BitmapLoader {
    Bitmap loadBitmap(Context ctx, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
