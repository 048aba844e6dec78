/*
 * Shows functions as icon-and-title cells from item_single_container, one cell per entry of items.
 * Icons are drawn with FIT_XY scaling, and the holder is cached as the view tag.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ImageTextAdapter extends BaseAdapter {

    protected Context context;
    protected ArrayList<FunctionBean> items;
    protected ArrayList<FunctionBean> extraItems;

    public ImageTextAdapter(Context context, ArrayList<FunctionBean> items, ArrayList<FunctionBean> extraItems) {
        this.context = context;
        this.items = items;
        this.extraItems = extraItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so click handlers must use
     * the position to index items.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder2 holder;
        // Views are found only on first inflation; reused cells take the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_container, null);
            holder = new ImageTextHolder2(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder2) convertView.getTag();
        }
        ImageDisplay.showThumbnail(holder.icon, position, items.get(position).getImage(), ScaleType.FIT_XY, false);
        // With a null name, setText is skipped and the TextView keeps its current text.
        if (items.get(position).getName() != null) {
            holder.title.setText(items.get(position).getName());
        }
        return convertView;
    }

}
