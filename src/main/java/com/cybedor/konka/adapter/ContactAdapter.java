/*
 * Adapts a list of ContactBean items, exposing each bean by position and its index as the id.
 * getView inflates the row layout once and caches its title, subtitle and icon views in a
 * SimpleItemViewHolder stored as the view's tag, so recycled rows reuse them.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContactBean> items;

    public ContactAdapter(Context context, ArrayList<ContactBean> items) {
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
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SimpleItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_friend_without_img_item, null);
            holder = new SimpleItemViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.text);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.subText);
            holder.iconView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (SimpleItemViewHolder) convertView.getTag();
        }

        return convertView;
    }
}
