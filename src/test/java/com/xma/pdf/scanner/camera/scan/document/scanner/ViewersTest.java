/*
 * Tests the two viewers and the PDF tile decoder under Robolectric. middle() lays a view out at
 * the 300x400 size of the generated pages, draws it and samples the centre pixel, and drag()
 * scrolls by almost a page, so page changes show up as colour changes. The decoder is built
 * through PdfDecoderFactory for a PDFView at scale 1, so its coordinates are page pixels.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static com.xma.pdf.scanner.camera.scan.document.scanner.TestSupport.BLUE;
import static com.xma.pdf.scanner.camera.scan.document.scanner.TestSupport.GREEN;
import static com.xma.pdf.scanner.camera.scan.document.scanner.TestSupport.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.pdfview.PDFView;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFullImageView;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.MyPdfViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import pdf.render.PdfDecoderFactory;
import pdf.render.PdfTileDecoder;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** The colour at the middle of the view, drawn at 300x400. */
    private static int middle(View view) {
        // The exact 300x400 layout matches the pages writePdf makes, so one page fills the view
        // and (150, 200) is its centre.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 400);
        Bitmap screen = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen.getPixel(150, 200);
    }

    private static void drag(View view) {
        // Each step is an action and a y coordinate at x 150: down at 390, move to 0, up at 0.
        // That is a 390-pixel drag upwards, just under one page.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 390}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 150, step[1], 0));
        }
    }

    private PdfTileDecoder decoder(File file) {
        PDFView view = new PDFView(app);
        // A scale of 1 keeps decoder sizes in page pixels, which the arithmetic below depends on.
        view.fromFile(file).scale = 1f;
        return (PdfTileDecoder) new PdfDecoderFactory<>(view).create();
    }

    @Test
    public void pdfOpensInTheViewerAndScrollsThroughEveryPage() throws Exception {
        File file = TestSupport.writePdf(new File(app.getFilesDir(), "three.pdf"), RED, GREEN, BLUE);
        Intent intent = new Intent(app, MyPdfViewerActivity.class).putExtra("pdf_file_url", file.getAbsolutePath());
        MyPdfViewerActivity viewer = Robolectric.buildActivity(MyPdfViewerActivity.class, intent).setup().get();
        PDFView view = viewer.pdfView;
        // The view is expected to move one page per drag. The third drag stays on blue because the
        // document ends after three pages.
        assertEquals(RED, middle(view));
        drag(view);
        assertEquals(GREEN, middle(view));
        drag(view);
        assertEquals(BLUE, middle(view));
        drag(view);
        assertEquals(BLUE, middle(view));
    }

    @Test
    public void jpgOpensFullScreen() throws Exception {
        File file = TestSupport.writeJpg(new File(app.getFilesDir(), "page.jpg"), 40, 30, GREEN);
        Intent intent = new Intent(app, ActivityFullImageView.class).putExtra("jpg_file_path", file.getAbsolutePath());
        ActivityFullImageView activity = Robolectric.buildActivity(ActivityFullImageView.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) activity.binding.iconImage.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // JPEG is lossy, so the green channel only has to be within 8 of the colour written.
        assertTrue(Math.abs(Color.green(shown.getPixel(20, 15)) - Color.green(GREEN)) < 8);
        // The close button finishes the activity.
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tileDecoderPageArithmeticAndReadiness() throws Exception {
        PdfTileDecoder decoder = decoder(TestSupport.writePdf(new File(app.getFilesDir(), "three.pdf"), RED, GREEN, BLUE));
        assertFalse(decoder.isReady());
        // init returns the whole document's size, with pages stacked: 300 wide and 3 × 400 = 1200
        // tall. isReady is false before init and again after recycle.
        assertEquals(new Point(300, 1200), decoder.init(app, null));
        assertTrue(decoder.isReady());
        // The region ends at the document's end, where a fourth page would begin.
        Bitmap end = decoder.decodeRegion(new Rect(0, 700, 300, 1200), 2);
        // The region is 1200 - 700 = 500 pixels tall, and sample size 2 halves it to 250. It
        // starts 300 pixels into page two, which ends at 800, so 100 rows of green become 50: row
        // 49 is green and row 51 is blue.
        assertEquals(250, end.getHeight());
        assertEquals(GREEN, end.getPixel(75, 49));
        assertEquals(BLUE, end.getPixel(75, 51));
        decoder.recycle();
        assertFalse(decoder.isReady());

        PdfTileDecoder one = decoder(TestSupport.writePdf(new File(app.getFilesDir(), "one.pdf"), RED));
        one.init(app, null);
        // Page count changes the view's settings: a single page sets minimumScaleType to 1, and
        // sixteen pages of colour 0 leave hasBaseLayerTiles off.
        assertEquals(1, one.view.minimumScaleType);
        PdfTileDecoder many = decoder(TestSupport.writePdf(new File(app.getFilesDir(), "many.pdf"), new int[16]));
        many.init(app, null);
        assertFalse(many.view.hasBaseLayerTiles);
    }
}
