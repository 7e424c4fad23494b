// Stand-in for the SmartCropper library (not served by a registry): edge detection is not rebuilt, the crop starts at the whole image.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;

/**
 * Black and white filters done in plain Java. Both read src and write opaque black or white pixels
 * into out, which must be at least as large as src.
 */
public class SmartCropper {
    private static final int GLOBAL_THRESHOLD = 128;
    /** A pixel stays white unless it is this much darker than its neighbourhood mean. */
    private static final int ADAPTIVE_OFFSET = 10;

    /** Global threshold: luminance >= 128 is white, anything darker is black. */
    public static void nativeApplyBWFilter(Bitmap src, Bitmap out) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = luminance(pixels[i]) >= GLOBAL_THRESHOLD ? 0xFFFFFFFF : 0xFF000000;
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Adaptive threshold: each pixel is compared with the mean luminance of the block around it. */
    public static void nativeApplyBW2Filter(Bitmap src, Bitmap out) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        // Integral image of luminance. The int sums may wrap on large images, but every block sum
        // fits in an int, so the wrapped differences below are still exact.
        int stride = w + 1;
        int[] integral = new int[stride * (h + 1)];
        for (int y = 0; y < h; y++) {
            int rowSum = 0;
            for (int x = 0; x < w; x++) {
                rowSum += luminance(pixels[y * w + x]);
                integral[(y + 1) * stride + x + 1] = integral[y * stride + x + 1] + rowSum;
            }
        }
        int radius = Math.max(3, Math.min(w, h) / 20);
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - radius);
            int y1 = Math.min(h, y + radius + 1);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - radius);
                int x1 = Math.min(w, x + radius + 1);
                int sum = integral[y1 * stride + x1] - integral[y0 * stride + x1]
                        - integral[y1 * stride + x0] + integral[y0 * stride + x0];
                int mean = sum / ((x1 - x0) * (y1 - y0));
                int i = y * w + x;
                pixels[i] = luminance(pixels[i]) > mean - ADAPTIVE_OFFSET ? 0xFFFFFFFF : 0xFF000000;
            }
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static int luminance(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return (299 * r + 587 * g + 114 * b) / 1000;
    }
}
