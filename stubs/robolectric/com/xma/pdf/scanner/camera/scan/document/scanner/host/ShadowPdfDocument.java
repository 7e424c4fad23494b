/*
 * startPage hands out a canvas over a new bitmap, nativeFinishPage keeps that bitmap,
 * nativeWriteTo turns the kept bitmaps into PDF pages in order, and nativeClose drops them.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** PdfDocument on PDFBox: a page's canvas draws into a bitmap of the page size (1 px per point); writeTo puts each finished page's bitmap on a PDF page. */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
  @RealObject private PdfDocument real;
  private final List<Bitmap> pages = new ArrayList<>();
  private Bitmap current;

  @Implementation
  protected long nativeCreateDocument() {
    return 1; // non-zero, so the real code's checks ("document is closed!", page order) apply as on a device
  }

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
    ReflectionHelpers.callInstanceMethod(real, "throwIfClosed");
    ReflectionHelpers.callInstanceMethod(real, "throwIfCurrentPageNotFinished");
    // A null info fails here with a NullPointerException, unlike the real class, which throws
    // IllegalArgumentException.
    current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(current);
    canvas.clipRect(info.getContentRect());
    canvas.translate(info.getContentRect().left, info.getContentRect().top);
    PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    ReflectionHelpers.setField(real, "mCurrentPage", page); // the real finishPage checks it
    return page;
  }

  @Implementation
  protected void nativeFinishPage(long document) {
    pages.add(current);
  }

  @Implementation
  protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
    try (PDDocument pdf = new PDDocument()) {
      for (Bitmap bitmap : pages) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, argb, 0, w);
        PDPage page = new PDPage(new PDRectangle(w, h));
        pdf.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
          content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, w, h);
        }
      }
      pdf.save(out);
    }
  }

  @Implementation
  protected void nativeClose(long document) {
    pages.clear();
  }
}
