/*
 * Shows FaceBean faces in one of three ways, chosen by group. "custom" faces are loaded as bitmaps
 * by ImageLoader2 into animView, "animo" faces use a drawable resource in animView, and any other
 * group uses a drawable resource in iconView. Each bind toggles both image views so one is
 * visible. IconLoadCallback receives async results for custom faces and asks the adapter to
 * redraw.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.util.ImageLoader2;

import java.util.ArrayList;

public class IconListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<FaceBean> items;
    private ImageLoader2 iconLoader;

    public IconListAdapter(Context context, ArrayList<FaceBean> items) {
        this.context = context;
        this.items = items;
        // One loader per adapter, shared by all rows and their callbacks.
        iconLoader = new ImageLoader2(1, R.drawable.filed_bg, 0, 35);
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

        IconViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.icon_list_item, null);
            holder = new IconViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.face);
            holder.animView = (ImageView) convertView.findViewById(R.id.anim);
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }
        FaceBean face = items.get(position);
        // getGroup() has to be non-null, as equals is called on it.
        if (face.getGroup().equals("custom")) {
            holder.iconView.setVisibility(View.GONE);
            holder.animView.setVisibility(View.VISIBLE);
            // Whatever load returns is set at once; a later result arrives through
            // IconLoadCallback, bound to this row's holder.
            Bitmap bitmap = iconLoader.load(context, position, face.getCode(), new IconLoadCallback(this, holder));
            holder.animView.setImageBitmap(bitmap);
        } else if (face.getGroup().equals("animo")) {
            holder.iconView.setVisibility(View.GONE);
            holder.animView.setVisibility(View.VISIBLE);
            // Both resource branches read getResId from the same bean as face.
            holder.animView.setImageResource(items.get(position).getResId());
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.animView.setVisibility(View.GONE);
            holder.iconView.setImageResource(items.get(position).getResId());
        }
        return convertView;
    }
}
