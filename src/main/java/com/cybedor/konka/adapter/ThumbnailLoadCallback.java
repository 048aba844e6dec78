/*
 * Receives an asynchronously loaded photo for PhotoGridAdapter. A non-null bitmap goes onto the
 * captured holder's icon. The adapter is notified of a data change in every case, even when
 * loading produced null.
 */
package com.cybedor.konka.adapter;

import android.graphics.Bitmap;

import com.cybedor.konka.util.ImageReadyCallback;

/**
 * 相册缩略图
 */
class ThumbnailLoadCallback implements ImageReadyCallback {

    final PhotoGridAdapter adapter;

    final CheckHolder holder;

    ThumbnailLoadCallback(PhotoGridAdapter adapter, CheckHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(int position, Bitmap bitmap, int tag) {
        if (bitmap != null) {
            holder.icon.setImageBitmap(bitmap);
        }
        adapter.notifyDataSetChanged();
    }
}
