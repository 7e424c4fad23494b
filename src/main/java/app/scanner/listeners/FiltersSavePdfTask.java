/*
 * Builds one PDF from every page in AdConfig.pages in the pictures directory, plus a JPEG
 * thumbnail of the first page in the thumbs directory. Both names come from one "Doc " timestamp,
 * so the PDF and its thumbnail share a base name. Each page is scaled to 550×800 and centred on a
 * 598×842 PDF page. saved becomes true only after the file has been written; with no pages nothing
 * happens.
 */
package app.scanner.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;
import app.util.PreferenceUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class FiltersSavePdfTask implements Runnable {
    public final ActivityFilters filters;
    /** Set once the PDF is written. */
    public boolean saved;

    public FiltersSavePdfTask(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void run() {
        String timeStamp, fileName;
        File pdfFile;
        File thumbFile;
        FileOutputStream out, outStream;
        Bitmap photo = null;
        Bitmap thumb = null;

        if (AdConfig.pages.size() > 0) {
            timeStamp = PreferenceUtils.newStringBuilder("Doc ").append(DateFormat.getDateTimeInstance().format(new Date())).toString();
            fileName = PreferenceUtils.createFileName(timeStamp, ".pdf");
            pdfFile = new File(MaterialUtils.getPicturesDirectory(filters), fileName);
            // This File is replaced at index 0 by the file in the thumbs directory.
            thumbFile = new File(timeStamp);
            // PDF page numbers start at 1 and rise by one with each loop pass.
            int pageNumber = 1;
// create a new document
            PdfDocument document = new PdfDocument();

// generate pages
            for (int index = 0; index < AdConfig.pages.size(); index++) {
                if (index == 0) {
                    try {
                        // Only the first page gets a thumbnail, made by MaterialUtils.scaleBitmap
                        // with 300; if that step fails it is logged and the PDF is still built.
                        thumb = MaterialUtils.scaleBitmap(AdConfig.pages.get(index).bitmap, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        thumbFile = new File(MaterialUtils.getThumbsDirectory(filters), PreferenceUtils.createFileName(timeStamp, ".jpg"));
                        outStream = new FileOutputStream(thumbFile);
                        thumb.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                        outStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The size is fixed at 550×800 whatever the source's aspect ratio, so every
                    // page is stretched to that shape.
                    photo = Bitmap.createScaledBitmap(AdConfig.pages.get(index).bitmap, 550, 800, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // PdfDocument page sizes are in PostScript points of 1/72 inch.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(598, 842, pageNumber).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                int cWidth = canvas.getWidth();
                int cHeight = canvas.getHeight();
                int x = 0, y = 0;
                if (photo != null) {
                    // Centring example: (598 − 550) / 2 = 24 and (842 − 800) / 2 = 21, so the
                    // image is drawn 24 points in from the left and 21 down from the top.
                    x = (cWidth - photo.getWidth()) / 2;
                    y = (cHeight - photo.getHeight()) / 2;
                }
                canvas.drawBitmap(photo, x, y, null);
                // PdfDocument allows only one open page at a time, so each page is finished before
                // the next startPage.
                document.finishPage(page);
                pageNumber++;
            }

// write the document content
            try {
                // Selection and captured files are cleared only after the PDF is written; a write
                // failure leaves them in place. The stream and the document are closed either way.
                out = new FileOutputStream(pdfFile);
                try {
                    document.writeTo(out);
                } finally {
                    out.close();
                }
                AdConfig.selected.clear();
                MaterialUtils.clearCapturedFiles(filters);
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                document.close();
            }
        }
    }
}
