/*
 * Grid adapter that shows one image resource per Cover. Each cell's view is inflated once and
 * reused, and its ImageView is kept in a holder stored as the view's tag so recycled cells skip
 * findViewById.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.Cover;

import java.util.ArrayList;

/**
 * 图标网格的适配器
 */
public class IconGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Cover> items;

    public IconGridAdapter(Context context, ArrayList<Cover> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The index is used as the item id, so ids shift if the list changes.
        return index;
    }

    @Override
    public View getView(int index, View layout, ViewGroup parent) {
        ImageHolder holder = null;
        if (layout == null) {
            layout = LayoutInflater.from(context).inflate(2130903187, null);
            holder = new ImageHolder();
            holder.image = (ImageView) layout.findViewById(R.id.gridview_image);
            layout.setTag(holder);
        } else {
            holder = (ImageHolder) layout.getTag();
        }

        // This runs for new and recycled cells alike, so a reused view always gets the current
        // item's image.
        holder.image.setImageResource(items.get(index).getImageRes());
        return layout;
    }
}
