// Stand-in for the PDFView library view (not served by a registry): shows a PDF through the app's PdfDecoderFactory/PdfTileDecoder, fit to width, scrolled by dragging.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import pdf.render.PdfDecoderFactory;
import pdf.render.loader.Provider;
import pdf.render.loader.TileDecoder;
import pdf.render.source.ImageSource;

import java.io.File;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    public File file;
    public float scale = 2f;
    public boolean hasBaseLayerTiles = true;
    public int minimumScaleType;

    private TileDecoder decoder;
    private int imageWidth;
    private int imageHeight;
    private float scrollOffset;
    private float lastTouchY;
    private Bitmap cachedBitmap;
    private Rect cachedRect;
    private int cachedSampleSize;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasBaseLayerTiles(boolean hasBaseLayerTiles) {
        this.hasBaseLayerTiles = hasBaseLayerTiles;
    }

    /**
     * The type is stored but nothing here reads it, because this view always fits the page width;
     * the library's view uses it to set its smallest zoom.
     */
    public void setMinimumScaleType(int minimumScaleType) {
        this.minimumScaleType = minimumScaleType;
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public void show() {
        if (decoder != null && decoder.isReady()) {
            decoder.recycle();
        }
        Provider<?> provider = new PdfDecoderFactory<>(this);
        try {
            decoder = (TileDecoder) provider.create();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException(e);
        }
        imageWidth = 0;
        imageHeight = 0;
        try {
            Point size = decoder.init(getContext(), ImageSource.fromPath(file.getAbsolutePath()).uri);
            imageWidth = size.x;
            imageHeight = size.y;
        } catch (Exception e) {
            // The view stays empty
            Log.e(TAG, "Cannot open " + file, e);
        }
        scrollOffset = 0f;
        cachedBitmap = null;
        cachedRect = null;
        invalidate();
    }

    private float viewScale() {
        return (float) getWidth() / imageWidth;
    }

    private float maxScroll() {
        return Math.max(0f, imageHeight * viewScale() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (decoder == null || !decoder.isReady() || imageWidth <= 0 || getWidth() <= 0) {
            return;
        }
        float viewScale = viewScale();
        scrollOffset = Math.min(scrollOffset, maxScroll());
        int top = (int) (scrollOffset / viewScale);
        int bottom = Math.min(imageHeight, top + (int) Math.ceil(getHeight() / viewScale));
        Rect rect = new Rect(0, top, imageWidth, bottom);
        int sampleSize = 1;
        while (imageWidth / (sampleSize * 2) >= getWidth()) {
            sampleSize *= 2;
        }
        if (rect.height() / sampleSize <= 0) {
            return;
        }
        if (cachedBitmap == null || !rect.equals(cachedRect) || sampleSize != cachedSampleSize) {
            cachedBitmap = decoder.decodeRegion(rect, sampleSize);
            cachedRect = rect;
            cachedSampleSize = sampleSize;
        }
        canvas.drawBitmap(cachedBitmap, null, new Rect(0, 0, getWidth(), (int) (rect.height() * viewScale)), null);
    }

    /**
     * Only a vertical drag is handled, which scrolls the page; the library's view also pans
     * sideways and zooms by pinch and double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (imageWidth > 0 && getWidth() > 0) {
                    // Dragging up moves further down the document
                    float offset = scrollOffset + lastTouchY - event.getY();
                    scrollOffset = Math.max(0f, Math.min(offset, maxScroll()));
                    invalidate();
                }
                lastTouchY = event.getY();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (decoder != null && decoder.isReady()) {
            decoder.recycle();
        }
        cachedBitmap = null;
        cachedRect = null;
    }
}
