/*
 * Feed row holder for single-image entries. createView finds the one ImageView and attaches a
 * click listener that opens the image browser. bindData loads the item's images value as a
 * center-cropped thumbnail, with imageRes holding the row position.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatItemHolder;
import com.cybedor.konka.interf.OnItemClickListener;
import com.cybedor.konka.util.ImageDisplay;

class SingleImageHolder extends ChatItemHolder {

    private ImageView image;

    public SingleImageHolder() {
    }

    View.OnClickListener clickListener = new SingleImageClickListener2(this);

    @Override
    public View createView(Context context, int layoutId, OnItemClickListener itemListener) {
        View v = super.createView(context, layoutId, itemListener);
        image = (ImageView) v.findViewById(R.id.circleImg);
        image.setOnClickListener(clickListener);
        return v;
    }

    @Override
    public void bindData() {
        super.bindData();
        ImageDisplay.showThumbnail(image, imageRes, item.getImages(), ImageView.ScaleType.CENTER_CROP, true);
    }
}
