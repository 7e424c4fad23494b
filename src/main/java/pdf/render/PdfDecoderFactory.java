/*
 * Supplies a PdfTileDecoder for a PDFView, reading the view's file and scale at the moment create
 * is called and asking for the default white background.
 */
package pdf.render;

import com.pdfview.PDFView;

import pdf.render.loader.Provider;

import java.io.File;

public final class PdfDecoderFactory<T> implements Provider {
    public final PDFView view;

    @Override
    public Object create() {
        File file = view.file;
        if (file == null) {
            throw new NullPointerException();
        }
        float scale = view.scale;
        return new PdfTileDecoder(view, file, scale, 0, 8);
    }

    public PdfDecoderFactory(PDFView view) {
        this.view = view;
    }
}
