/*
 * Puts a loaded bitmap into one ImageBrowseView page, both as the displayed image and through
 * setBitmap; a null bitmap leaves the page as it was. ImagePagerAdapter3 creates one per page when
 * it starts that page's load.
 */
package com.cybedor.konka.adapter;

import android.graphics.Bitmap;

import com.cybedor.konka.interf.OnBitmapLoadedListener;
import com.cybedor.konka.widget.ImageBrowseView;

class ImageLoadCallback2 implements OnBitmapLoadedListener {

    final ImageBrowseView imageView;
    final ImagePagerAdapter3 adapter;

    ImageLoadCallback2(ImagePagerAdapter3 adapter, ImageBrowseView imageBrowseView) {
        this.adapter = adapter;
        this.imageView = imageBrowseView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setBitmap(bitmap);

        }
    }

}
