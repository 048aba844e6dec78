/*
 * Keeps the image transform in one Matrix. setBitmap computes the fit scale and centres the image.
 * Each gesture rebuilds the matrix from savedMatrix plus the change since the gesture began, and
 * keepInside re-centres the image or snaps its edges. setup must run before setBitmap, because the
 * fit scale divides by the page size stored there. getNext and getBack report whether the image's
 * right or left edge lies within the page.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 图片浏览控件: one page of the image browser. The image is fitted to the page; the owner's touch
 * listener drags it (startDrag/drag), pinches it (startZoom/zoom), ends the touch (endTouch) and
 * toggles a double tap zoom (zoomIn/resetZoom), then shows the result with refreshDisplay.
 */
public class ImageBrowseView extends ImageView {

    /**
     * Both values are multiples of fitScale, not absolute scales: a double tap shows twice the
     * fitted size, and a pinch is pulled back to at most four times it.
     */
    private static final float ZOOM_IN_SCALE = 2f;
    private static final float MAX_SCALE = 4f;

    private Bitmap mBitmap;

    private int viewWidth;

    private int viewHeight;

    private final Matrix matrix = new Matrix();

    /**
     * Holds the matrix from the start of the current drag or pinch; each move event restarts from
     * it so that changes do not compound.
     */
    private final Matrix savedMatrix = new Matrix();

    private final PointF start = new PointF();

    private final PointF mid = new PointF();

    private float startDistance;

    /**
     * The scale at which the whole bitmap fits the page; it is 1 until a bitmap is set.
     */
    private float fitScale = 1f;

    public ImageBrowseView(Context context) {
        super(context);
    }

    public void setup(Context context, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        setScaleType(ScaleType.MATRIX);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // The smaller ratio makes both sides fit: a 2000x1000 bitmap on a 1080x1920 page gives
        // min(0.54, 1.92) = 0.54.
        fitScale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
        resetZoom();
        refreshDisplay();
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void recycle() {
        setImageBitmap(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    public void refreshDisplay() {
        setImageMatrix(matrix);
        invalidate();
    }

    public void startDrag(MotionEvent event) {
        savedMatrix.set(matrix);
        start.set(event.getX(), event.getY());
    }

    public boolean drag(MotionEvent event) {
        // At or below the fit scale the image already fits, so returning false tells the caller
        // this view did not take the drag.
        if (getScale() <= fitScale) {
            return false;
        }
        matrix.set(savedMatrix);
        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
        keepInside();
        return true;
    }

    public void startZoom(MotionEvent event) {
        startDistance = spacing(event);
        savedMatrix.set(matrix);
        mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    public void zoom(MotionEvent event) {
        // The ratio of the current finger distance to the starting one: fingers moving from 100 px
        // to 150 px apart give 1.5, applied around the starting midpoint.
        float scale = spacing(event) / startDistance;
        matrix.set(savedMatrix);
        matrix.postScale(scale, scale, mid.x, mid.y);
    }

    public void endTouch(int mode) {
        // A pinch that ends below the fit scale snaps back to fitted, and one above four times the
        // fit scale is scaled back around the page centre; keepInside then fixes the edges.
        float scale = getScale();
        if (scale < fitScale) {
            resetZoom();
        } else if (scale > fitScale * MAX_SCALE) {
            float back = fitScale * MAX_SCALE / scale;
            matrix.postScale(back, back, viewWidth / 2f, viewHeight / 2f);
        }
        keepInside();
    }

    public boolean getNext() {
        // One pixel of slack absorbs float rounding after keepInside has aligned the edge.
        return getImageRect().right <= viewWidth + 1;
    }

    public boolean getBack() {
        return getImageRect().left >= -1;
    }

    /**
     * Scales from the origin, then centres: at fit 0.54 on a 1080x1920 page, the 1080x540 image
     * moves down by (1920-540)/2 = 690.
     */
    public void resetZoom() {
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((viewWidth - mBitmap.getWidth() * fitScale) / 2, (viewHeight - mBitmap.getHeight() * fitScale) / 2);
    }

    public void zoomIn() {
        resetZoom();
        // Zooming about the page centre keeps the middle of the fitted image in place.
        matrix.postScale(ZOOM_IN_SCALE, ZOOM_IN_SCALE, viewWidth / 2f, viewHeight / 2f);
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the x scale is read, because every scale here is uniform and nothing rotates, so it
        // stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * On each axis, a side no wider than the page is centred. A wider side moves only when a gap
     * opens, and that edge snaps to the page edge; for example, a 2000-wide image with its left
     * edge at 50 moves by -50.
     */
    private void keepInside() {
        RectF rect = getImageRect();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
