/*
 * Opens the image browser for the holder's current item and imageRes, with an unread count of 0.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class SingleImageClickListener2 implements View.OnClickListener {

    final SingleImageHolder holder;

    SingleImageClickListener2(SingleImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TimelineAdapter.openImageBrowser(holder.context, holder.item, holder.imageRes, 0);
    }
}
