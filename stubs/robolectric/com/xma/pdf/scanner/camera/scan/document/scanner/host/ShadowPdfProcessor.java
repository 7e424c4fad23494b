package com.xma.pdf.scanner.camera.scan.document.scanner.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * PdfRenderer on PDFBox. From API 35 PdfRenderer and PdfRenderer.Page are plain Java over the hidden
 * PdfProcessor (pdfium underneath): shadowing it keeps their real checks (closed document/page, page index).
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
public class ShadowPdfProcessor {
  private PDDocument pdf;

  @Implementation
  protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
    pdf = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes()); // the fd stays open: PdfRenderer closes it
  }

  @Implementation
  protected int getNumPages() {
    return pdf.getNumberOfPages();
  }

  @Implementation
  protected int getPageWidth(int index) {
    return (int) pdf.getPage(index).getCropBox().getWidth(); // points
  }

  @Implementation
  protected int getPageHeight(int index) {
    return (int) pdf.getPage(index).getCropBox().getHeight();
  }

  @Implementation
  protected void retainPage(int index) {}

  @Implementation
  protected void releasePage(int index) {}

  @Implementation
  protected void ensurePdfDestroyed() throws IOException {
    if (pdf != null) pdf.close();
    pdf = null;
  }

  @Implementation
  protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix matrix, RenderParams params, boolean flag)
      throws IOException {
    int w = bitmap.getWidth(), h = bitmap.getHeight();
    if (clip == null) clip = new Rect(0, 0, w, h);
    if (matrix == null) { // as the real code: fit the page to the clip
      matrix = new Matrix();
      matrix.setScale((float) clip.width() / getPageWidth(index), (float) clip.height() / getPageHeight(index));
      matrix.postTranslate(clip.left, clip.top);
    }
    float[] m = new float[9];
    matrix.getValues(m);
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setBackground(new Color(0, true)); // PDFBox clears the page area with it: keep it transparent
    g.clipRect(clip.left, clip.top, clip.width(), clip.height());
    g.transform(new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
        m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]));
    new PDFRenderer(pdf).renderPageToGraphics(index, g);
    g.dispose();
    int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
    new Canvas(bitmap).drawBitmap(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888), 0, 0, null); // over what is there
  }
}
