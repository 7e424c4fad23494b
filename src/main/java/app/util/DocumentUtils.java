package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Image filters (each returns a new bitmap and leaves its input untouched) and file sharing.
 */
public class DocumentUtils {

    /** Sharpens R, G and B with the 3x3 kernel [0,-1,0; -1,5,-1; 0,-1,0]; border pixels are copied. */
    public static Bitmap sharpen(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = in.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int c = in[i];
                int up = in[i - w];
                int down = in[i + w];
                int left = in[i - 1];
                int right = in[i + 1];
                int color = c & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int v = 5 * ((c >> shift) & 0xFF) - ((up >> shift) & 0xFF) - ((down >> shift) & 0xFF)
                            - ((left >> shift) & 0xFF) - ((right >> shift) & 0xFF);
                    color |= Math.max(0, Math.min(255, v)) << shift;
                }
                out[i] = color;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setDensity(src.getDensity());
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** Grey scale. */
    public static Bitmap gray(Bitmap src) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return applyColorMatrix(src, matrix);
    }

    /** Low contrast (1.3). */
    public static Bitmap contrast1(Bitmap src) {
        return applyColorMatrix(src, contrast(1.3f));
    }

    /** Medium contrast (1.6). */
    public static Bitmap contrast2(Bitmap src) {
        return applyColorMatrix(src, contrast(1.6f));
    }

    /** High contrast (2.0). */
    public static Bitmap contrast3(Bitmap src) {
        return applyColorMatrix(src, contrast(2.0f));
    }

    /** Inverts R, G and B; alpha is kept. */
    public static Bitmap invert(Bitmap src) {
        return applyColorMatrix(src, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /**
     * Opens a share chooser for the file through the app's FileProvider (authority
     * packageName + ".provider"); ".pdf" files are sent as application/pdf, anything else as
     * image/jpeg.
     */
    public static void shareFile(Context ctx, File file) {
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.setType(file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : "image/jpeg");
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "Share");
        // Starting from a non-activity context needs a new task.
        if (!(ctx instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(chooser);
    }

    /** Scales R, G and B by c around mid-grey 128. */
    private static ColorMatrix contrast(float c) {
        float offset = 128 * (1 - c);
        return new ColorMatrix(new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static Bitmap applyColorMatrix(Bitmap src, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        // Same density as the source, so the canvas draws it 1:1 without rescaling.
        result.setDensity(src.getDensity());
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }
}
