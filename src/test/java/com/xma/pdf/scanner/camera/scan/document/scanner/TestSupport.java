package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import app.pdflist.PdfListFragment;
import app.prefs.AdConfig;
import app.prefs.AppPreferences;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shared by the tests: Robolectric keeps the app's static fields from one test to the next, so each
 * test starts from reset(); and helpers to wait for the app's background work and to write files.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        AppPreferences.instance = null;
        AppPreferences.preferences = null;
        for (java.lang.reflect.Field field : AdConfig.class.getFields()) {
            if (field.getType() == boolean.class) {
                ReflectionHelpers.setStaticField(AdConfig.class, field.getName(), false);
            }
        }
        AdConfig.images.clear();
        AdConfig.imagePaths = new ArrayList<>();
        AdConfig.pages.clear();
        AdConfig.selected.clear();
        c.b.a.a.a.c_2.recordPurchase(null);
        ActivityMainScreen.purchaseRequested = false;
        PdfListFragment.activityCallback = null;
        // FileProvider keeps its roots in a static map: drop the last test's folders.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the work queued on MyApplication.executorService, then for what it posted back. */
    public static void drain() throws Exception {
        MyApplication.executorService.submit(() -> { }).get();
        idle();
    }

    public static Bitmap bitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static File writeJpg(File file, int width, int height, int color) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(width, height, color).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A PDF of 300x400 pages, one per colour, written with PdfDocument as the app writes them. */
    public static File writePdf(File file, int... colors) throws IOException {
        file.getParentFile().mkdirs();
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < colors.length; i++) {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(300, 400, i + 1).create());
            Canvas canvas = page.getCanvas();
            canvas.drawColor(colors[i]);
            document.finishPage(page);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        }
        document.close();
        return file;
    }

    public static final int RED = Color.rgb(220, 30, 30);
    public static final int GREEN = Color.rgb(30, 200, 60);
    public static final int BLUE = Color.rgb(30, 60, 220);
}
