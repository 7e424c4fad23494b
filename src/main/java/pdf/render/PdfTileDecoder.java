/*
 * Renders regions of a PDF treated as one tall image, with pages stacked top to bottom, for a
 * tiled viewer. init opens the file, measures page 0 scaled by scale and returns the full size.
 * decodeRegion then draws the pages a region covers into one bitmap, and recycle closes the
 * renderer and the descriptor. Every page is taken to share page 0's size, and init must run
 * before decodeRegion.
 */
package pdf.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import pdf.render.loader.TileDecoder;

import com.pdfview.PDFView;

import java.io.File;
import java.io.IOException;

public final class PdfTileDecoder implements TileDecoder {
    public PdfRenderer renderer;
    public ParcelFileDescriptor descriptor;
    /**
     * Scaled size of page 0; both are zero before init and after recycle, which is what isReady
     * reads.
     */
    public int pageWidth;
    public int pageHeight;
    public final int backgroundColor;
    public final PDFView view;
    public final File file;
    public final float scale;

    public PdfTileDecoder(PDFView view, File file, float scale, int backgroundColor, int defaults) {
        // Bit 8 of defaults selects the default background color (white)
        int color = (defaults & 8) != 0 ? -1 : backgroundColor;
        this.view = view;
        this.file = file;
        this.scale = scale;
        this.backgroundColor = color;
    }

    @Override
    public boolean isReady() {
        return this.pageWidth > 0 && this.pageHeight > 0;
    }

    @Override
    public Bitmap decodeRegion(Rect rect, int sampleSize) {
        // Pages the region spans: with pageHeight 1000, a rect from top 1500 to bottom 2500 gives
        // startPage 1 and endPage 2.
        int startPage = (int) Math.floor((double) rect.top / (double) this.pageHeight);
        int endPage = (int) Math.ceil((double) rect.bottom / (double) this.pageHeight) - 1;
        // The output is the region shrunk by sampleSize; a 512 by 512 rect at sampleSize 2 gives
        // 256 by 256.
        Bitmap bitmap = Bitmap.createBitmap(rect.width() / sampleSize, rect.height() / sampleSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(this.backgroundColor);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);

        // Pages covered by the region are drawn one below the other
        int index = 0;
        for (int pageIndex = startPage; pageIndex <= endPage; pageIndex++) {
            // PdfRenderer allows only one open page at a time, so page access is serialized on the
            // renderer.
            synchronized (this.renderer) {
                PdfRenderer.Page page = this.renderer.openPage(pageIndex);
                Matrix matrix = new Matrix();
                float sampleScale = (float) sampleSize;
                // Pages are laid out at scale, then reduced by the sample size.
                float pageScale = this.scale / sampleScale;
                matrix.setScale(pageScale, pageScale);
                float translateLeft = -rect.left / sampleSize;
                int rectTop = rect.top;
                int pageHeight = this.pageHeight;
                // topOffset is how far the region starts below the top of startPage, in output
                // pixels; each later page sits one scaled page lower. With the numbers above and
                // sampleSize 1, page 1 is shifted up 500 and page 2 is drawn at 500.
                int topOffset = (rectTop - pageHeight * startPage) / sampleSize;
                float translateTop = pageHeight / sampleScale * (float) index - (float) topOffset;
                matrix.postTranslate(translateLeft, translateTop);
                // Mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY.
                page.render(bitmap, (Rect) null, matrix, 1);
                page.close();
            }
            index++;
        }

        return bitmap;
    }

    @Override
    public void recycle() {
        try {
            this.renderer.close();
            this.descriptor.close();
            // Zero sizes make isReady false again.
            this.pageWidth = 0;
            this.pageHeight = 0;
        } catch (Throwable thrown) {
            // Checked exceptions from close pass through without being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public Point init(Context context, Uri uri) throws IOException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
        this.descriptor = ParcelFileDescriptor.open(this.file, 268435456);
        try {
            this.renderer = new PdfRenderer(this.descriptor);
        } catch (Exception e) {
            // A file that can't be opened as a PDF leaves no descriptor open.
            this.descriptor.close();
            throw e;
        }
        PdfRenderer.Page page = this.renderer.openPage(0);
        this.pageWidth = (int) ((float) page.getWidth() * this.scale);
        this.pageHeight = (int) ((float) page.getHeight() * this.scale);

        // Documents of more than 15 pages turn off base layer tiles, and a single page sets
        // minimum scale type 1.
        if (this.renderer.getPageCount() > 15) {
            this.view.setHasBaseLayerTiles(false);
        } else if (this.renderer.getPageCount() == 1) {
            this.view.setMinimumScaleType(1);
        }

        page.close();
        int width = this.pageWidth;
        // Total height is page 0's height times the page count, so 3 pages of 1000 give 3000.
        int height = this.pageHeight * this.renderer.getPageCount();
        return new Point(width, height);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
