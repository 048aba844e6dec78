/*
 * Turns a loaded advert image into the floating button's round icon, scaled so its shorter side
 * becomes 75dp.
 */
package com.cybedor.konka.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.cybedor.konka.util.BitmapUtils;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageCallback;

class ButtonImageCallback implements ImageCallback {
    final FixedMessageHandler handler;

    ButtonImageCallback(FixedMessageHandler fixedmessagehandler) {
        handler = fixedmessagehandler;
    }

    @Override
    public void onImageLoaded(int type, Bitmap bitmap, String tag) {
        Object obj = handler.fragment.floatingButton.getButtonMove().getTag();
        // The image is applied only when the button has no tag or its tag equals the loaded type;
        // otherwise the result is dropped.
        if (obj == null || obj.equals(type)) {
            Matrix matrix = new Matrix();
            int i = Math.min(bitmap.getWidth(), bitmap.getHeight());
            float scale = (float) DensityUtil.dip2px(handler.fragment.getActivity(), 75F) / (float) i;
            matrix.postScale(scale, scale);
            Bitmap avatar = BitmapUtils.toAvatarBitmap(bitmap);
            // Takes an i-by-i square from the top-left of the round bitmap and scales it. For
            // example, a 300x200 image gives i=200; at 2x density 75dp is 150px, so the scale is
            // 0.75 and the icon is 150x150.
            Bitmap scaled = Bitmap.createBitmap(avatar, 0, 0, i, i, matrix, true);
            handler.fragment.floatingButton.getButtonMove().setImageBitmap(scaled);
        }
    }
}
