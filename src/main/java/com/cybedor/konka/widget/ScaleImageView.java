/*
 * An ImageView whose height follows its width times a scale factor. The factor comes from the
 * android:text XML attribute, parsed as comma-separated key:value pairs; only scale is read here,
 * and subclasses read more through setTextAttribute. A value of -1 means the bitmap's own
 * height-to-width ratio. onMeasure keeps the width the superclass measured and replaces the
 * height.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashMap;

public class ScaleImageView extends ImageView {

    /**
     * The default of 1 gives a square view; -1 selects the bitmap's aspect ratio.
     */
    protected float scale = 1.0F;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructors parse attributes; the one-argument constructor keeps scale at
        // 1.
        setTextAttribute(parseTextAttributes(attrs));
    }

    public ScaleImageView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextAttribute(parseTextAttributes(attrs));
    }

    // parses android:text as "key:value,key:value"
    private HashMap<String, String> parseTextAttributes(
            AttributeSet attrs) {
        // Read from the Android namespace, so a layout writes it as android:text, for example
        // scale:0.5,radius:8.
        String attributeValue = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android", "text");
        HashMap<String, String> map = null;
        if (attributeValue != null) {
            String[] pairs = attributeValue.split(",");
            if ((pairs != null) && (pairs.length > 0)) {
                map = new HashMap<String, String>();
                for (String pair : pairs) {
                    // Each pair is split at the colon, and a later duplicate key replaces an
                    // earlier one.
                    String[] keyValue = pair.split(":");
                    map.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return map;
    }

    private void setScale(HashMap<String, String> map) {
        if (map != null) {
            String value = map.get("scale");
            if (value != null) {
                this.scale = Float.parseFloat(value);
            }
        }
    }

    protected float getScale() {
        if (this.scale == -1.0F) {
            Drawable drawable = getDrawable();
            // Only a BitmapDrawable has a ratio to read; otherwise this falls through and returns
            // the stored scale.
            if ((drawable instanceof BitmapDrawable)) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                return (float) bitmap.getHeight() / bitmap.getWidth();
            }
        }
        return this.scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // A measured width of 600 with scale 0.5 gives a height of 300; the product is truncated
        // toward zero.
        setMeasuredDimension(measuredWidth, (int) (measuredWidth * getScale()));
    }

    protected void setTextAttribute(HashMap<String, String> map) {
        setScale(map);
    }
}
