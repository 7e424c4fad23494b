package ui.material.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import java.io.File;

/**
 * The app's folders: saved documents, their thumbnails and the camera's shots.
 */
public class MaterialUtils {

    /** Saved PDFs and JPGs: the app's Pictures folder, in a folder named after the app. */
    public static File getPicturesDirectory(Context context) {
        return folder(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name)));
    }

    /** A saved PDF's thumbnail: the PDF's name with ".jpg" in place of ".pdf". */
    public static File getThumbsDirectory(Context context) {
        return folder(new File(context.getExternalFilesDir(null), "thumbs"));
    }

    /** The camera's shots, kept until the document is saved or dropped. */
    public static File getCapturedDirectory(Context context) {
        return folder(new File(context.getCacheDir(), "captured"));
    }

    public static void clearCapturedFiles(Context context) {
        File[] files = getCapturedDirectory(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Scales the bitmap so that its longer side is size pixels. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static File folder(File folder) {
        folder.mkdirs();
        return folder;
    }
}
