/*
 * Feed row holder for shared-link entries. createView finds the link image, the title and the
 * tappable area, and attaches one LinkClickListener that reads this holder. bindData shows the
 * item's images value as the link picture and its share title as the text.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatItemHolder;
import com.cybedor.konka.interf.OnItemClickListener;
import com.cybedor.konka.util.ImageDisplay;

class LinkHolder extends ChatItemHolder {

    private ImageView image;
    private TextView text;
    private View linkView;

    public LinkHolder() {
    }

    View.OnClickListener clickListener = new LinkClickListener(this);

    @Override
    public View createView(Context c, int layoutId, OnItemClickListener listener) {

        View v = super.createView(c, layoutId, listener);
        image = (ImageView) v.findViewById(R.id.linkImageView);
        text = (TextView) v.findViewById(R.id.linkTextView);
        linkView = (View) v.findViewById(R.id.linkView);
        linkView.setOnClickListener(clickListener);

        return v;
    }

    @Override
    public void bindData() {
        super.bindData();
        // The imageRes value here is the row position set by getHolderView.
        ImageDisplay.show(image, imageRes, item.getImages());
        text.setText(item.getShareTitle());
    }
}
