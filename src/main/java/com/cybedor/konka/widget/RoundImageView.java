/*
 * An image view that draws bitmaps itself as a rounded rectangle. Bitmaps set through
 * setImageBitmap or a BitmapDrawable go to a lazily created RoundedBitmapPaint, and the superclass
 * image is cleared. draw paints that paint over the view bounds with cornersRadius before the
 * superclass draws. Other drawables go to ImageView as usual. The radius comes from the radius key
 * of the parsed text attribute, and a scale of -1 reads the aspect ratio from the paint's bitmap.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.HashMap;

public class RoundImageView extends ScaleImageView {

    private RoundedBitmapPaint bitmapPaint;
    /**
     * Kept equal to the view's size by onSizeChanged.
     */
    private RectF bounds = new RectF();
    private float cornersRadius;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    private RoundedBitmapPaint getBitmapPaint() {
        if (this.bitmapPaint == null) {
            this.bitmapPaint = new RoundedBitmapPaint();
        }

        return this.bitmapPaint;
    }

    /**
     * Reads an integer radius, such as radius:12; with no map or no radius key, the corners are
     * square.
     */
    private void setCornersRadius(HashMap<String, String> map) {
        if (map != null) {
            String radius = map.get("radius");
            if (radius != null) {
                setCornersRadius(Integer.parseInt(radius));
                return;
            }
        }
        setCornersRadius(0.0F);
    }

    @Override
    public void draw(Canvas canvas) {
        RoundedBitmapPaint paint = getBitmapPaint();
        if (paint.size > 0.0F) {
            // Drawn before super.draw, so anything the superclass paints lands on top of the
            // rounded bitmap.
            paint.updateBounds(bounds);
            canvas.drawRoundRect(bounds, this.cornersRadius,
                    this.cornersRadius, paint);
        }
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0.0F, 0.0F, w, h);
    }

    /**
     * The bitmap is kept in the paint, not in the superclass, so a scale of -1 takes its aspect
     * ratio from there.
     */
    @Override
    protected float getScale() {
        Bitmap bitmap = getBitmapPaint().bitmap;
        if (this.scale == -1.0F && bitmap != null) {
            // For example, a bitmap 400 wide and 300 high gives 0.75, so onMeasure makes the view
            // three quarters as tall as it is wide.
            return (float) bitmap.getHeight() / bitmap.getWidth();
        }
        return super.getScale();
    }

    public void setCornersRadius(float radius) {
        this.cornersRadius = radius;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        getBitmapPaint().setBitmap(bitmap);
        // The superclass drawable is cleared, so the image is drawn only through the rounded
        // paint.
        super.setImageDrawable(null);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            getBitmapPaint().setBitmap(bitmap);
            super.setImageDrawable(null);
            invalidate();
        } else {
            // Non-bitmap drawables, including null, clear the paint's bitmap and are drawn by
            // ImageView without rounding.
            getBitmapPaint().setBitmap(null);
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Routed through setImageDrawable, so bitmap resources are rounded too.
        setImageDrawable(getResources().getDrawable(resId));
    }

    @Override
    protected void setTextAttribute(HashMap<String, String> map) {
        // The superclass reads the scale key first; the radius then comes from the same map.
        super.setTextAttribute(map);
        setCornersRadius(map);
    }
}
