/*
 * Handles an ImageLoader2 result for a custom face. A non-null bitmap goes into the holder's
 * iconView, and the adapter is notified in every case so the grid rebinds its rows.
 */
package com.cybedor.konka.adapter;

import android.graphics.Bitmap;

import com.cybedor.konka.util.ImageCallback;

class IconLoadCallback implements ImageCallback {

    final IconListAdapter adapter;
    final IconViewHolder holder;

    IconLoadCallback(IconListAdapter adapter, IconViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(int what, Bitmap bitmap, String key) {

        if (bitmap != null) {
            holder.iconView.setImageBitmap(bitmap);
        }
        adapter.notifyDataSetChanged();

    }

}
