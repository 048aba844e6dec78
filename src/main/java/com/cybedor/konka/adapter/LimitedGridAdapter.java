/*
 * Grid adapter that shows function items with an icon and a flag title, capped at seven cells
 * unless showAll is set. An item whose node id is "1000" gets a fixed drawable instead of its own
 * image. getView attaches no click listener to the cells.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class LimitedGridAdapter extends BaseItemAdapter {

    /**
     * False by default, which keeps the grid at seven cells.
     */
    private boolean showAll;

    public LimitedGridAdapter(Context context, ArrayList<FunctionBean> b,
            ArrayList<FunctionBean> extra) {
        super(context, b, extra);
    }

    @Override
    protected View createItemView() {
        return LayoutInflater.from(this.context).inflate(
                R.layout.group_gridview_item, null);

    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (this.showAll) {
            count = this.items.size();
        } else {
            int c = 7;
            // Example: 10 items give 7 cells; 3 items give 3 cells.
            count = this.items.size() > c ? c : this.items.size();
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageTextHolder h = null;
        if (convertView == null) {
            convertView = this.createItemView();
            h = new ImageTextHolder(this);
            h.image = (ImageView) convertView.findViewById(2131296948);
            h.title = (TextView) convertView.findViewById(2131296265);

            convertView.setTag(h);
        } else {
            h = (ImageTextHolder) convertView.getTag();
        }
        // equals is called on the node id, so every item needs a non-null node id. The match is by
        // id, not by position, so the fixed icon follows that item wherever it sits.
        if (this.items.get(position).getNodeId().equals("1000")) {
            h.image.setScaleType(ImageView.ScaleType.FIT_XY);
            h.image.setImageResource(2130838056);
        } else {
            ImageDisplay.showThumbnail(h.image, position, this.items.get(position)
                    .getImage(), ImageView.ScaleType.FIT_XY, false);
        }

        // When the flag is null the title is not set and keeps any text the reused view already
        // showed.
        if (this.items.get(position).getFlag() != null) {
            h.title.setText(this.items.get(position).getFlag());
        }

        return convertView;
    }

}
