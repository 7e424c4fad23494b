// Stand-in for the SmartCropper library (not served by a registry): edge detection is not rebuilt, the crop starts at the whole image.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap with four draggable crop points, in bitmap pixel coordinates and ordered
 * top-left, top-right, bottom-right, bottom-left.
 */
public class CropImageView extends ImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pointRadius;
    private final float touchRadius;
    private Bitmap bitmap;
    private Point[] points;
    private int dragIndex = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        pointRadius = 8 * density;
        touchRadius = 24 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.CYAN);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.CYAN);
    }

    /** Shows the bitmap and resets the crop to its four corners. */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        if (bitmap == null) {
            points = null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The crop starts at the bitmap's four corners; the library's view instead runs its
            // edge detection here and places the points on the detected document border.
            points = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        invalidate();
    }

    public Point[] getCropPoints() {
        return copy(points);
    }

    public void setCropPoints(Point[] cropPoints) {
        points = copy(cropPoints);
        invalidate();
    }

    /** True when there are four points forming a convex quadrilateral (every turn the same way). */
    public boolean canRightCrop() {
        if (points == null || points.length != 4) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = points[i], b = points[(i + 1) % 4], c = points[(i + 2) % 4];
            if (a == null || b == null || c == null) {
                return false;
            }
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            int s = Long.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** Warps the quadrilateral to an upright rectangle; null without an image or a valid crop. */
    public Bitmap crop() {
        if (bitmap == null || !canRightCrop()) {
            return null;
        }
        Point tl = points[0], tr = points[1], br = points[2], bl = points[3];
        int w = (int) Math.round(Math.max(Math.hypot(tr.x - tl.x, tr.y - tl.y), Math.hypot(br.x - bl.x, br.y - bl.y)));
        int h = (int) Math.round(Math.max(Math.hypot(bl.x - tl.x, bl.y - tl.y), Math.hypot(br.x - tr.x, br.y - tr.y)));
        float[] src = {tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y};
        float[] dst = {0, 0, w, 0, w, h, 0, h};
        Matrix matrix = new Matrix();
        if (w <= 0 || h <= 0 || !matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setDensity(bitmap.getDensity());
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] pts = viewPoints();
        if (pts == null) {
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < 8; i += 2) {
            path.lineTo(pts[i], pts[i + 1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(pts[i], pts[i + 1], pointRadius, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] pts = viewPoints();
        if (pts == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Only the four corners can be picked up; the library's view can also drag the midpoints
        // of the edges and shows a magnifier while a point moves.
        if (action == MotionEvent.ACTION_DOWN) {
            // Picks up the nearest point within the touch radius; a touch elsewhere is not taken.
            dragIndex = -1;
            float best = touchRadius;
            for (int i = 0; i < 4; i++) {
                float d = (float) Math.hypot(event.getX() - pts[2 * i], event.getY() - pts[2 * i + 1]);
                if (d <= best) {
                    best = d;
                    dragIndex = i;
                }
            }
            if (dragIndex >= 0 && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (action == MotionEvent.ACTION_MOVE && dragIndex >= 0) {
            Matrix inverse = new Matrix();
            if (bitmapToView().invert(inverse)) {
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                points[dragIndex] = new Point(Math.max(0, Math.min(bitmap.getWidth(), Math.round(p[0]))),
                        Math.max(0, Math.min(bitmap.getHeight(), Math.round(p[1]))));
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean dragging = dragIndex >= 0;
            dragIndex = -1;
            return dragging;
        }
        return dragIndex >= 0;
    }

    /** Bitmap pixels to view pixels: drawable scale (bitmap density), image matrix, then padding. */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            matrix.setScale((float) drawable.getIntrinsicWidth() / bitmap.getWidth(),
                    (float) drawable.getIntrinsicHeight() / bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /** The four points in view coordinates, or null when there is nothing to show. */
    private float[] viewPoints() {
        if (bitmap == null || points == null || points.length != 4) {
            return null;
        }
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            if (points[i] == null) {
                return null;
            }
            pts[2 * i] = points[i].x;
            pts[2 * i + 1] = points[i].y;
        }
        bitmapToView().mapPoints(pts);
        return pts;
    }

    private static Point[] copy(Point[] source) {
        if (source == null) {
            return null;
        }
        Point[] result = new Point[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i] == null ? null : new Point(source[i]);
        }
        return result;
    }
}
