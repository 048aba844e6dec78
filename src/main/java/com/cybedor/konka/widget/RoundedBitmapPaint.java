package com.cybedor.konka.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Paint that fills a shape with a bitmap, scaled to cover the bounds and centred (RoundImageView).
 * size is the bitmap's pixel area, 0 while there is no bitmap.
 */
class RoundedBitmapPaint extends Paint {

    float size;

    Bitmap bitmap;

    private final Matrix shaderMatrix = new Matrix();

    RoundedBitmapPaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            size = 0.0F;
            setShader(null);
        } else {
            size = (float) bitmap.getWidth() * bitmap.getHeight();
            setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    void updateBounds(RectF bounds) {
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2);
        getShader().setLocalMatrix(shaderMatrix);
    }
}
