/*
 * Shows a list of GroupSetting items as rows with a title and an on/off icon that toggles on
 * click. getView reuses recycled rows through a CheckableViewHolder kept in the view tag. It
 * attaches a new CheckableClickListener on every bind, so a click flips the item at the bound
 * position. The items field holds the caller's list by reference, so changes made there show on
 * the next notify.
 */
package com.cybedor.konka.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.cybedor.konka.R;
import com.cybedor.konka.model.chat.GroupSetting;

public class CheckableListAdapter extends BaseAdapter {

    private Context context;
    public ArrayList<GroupSetting> items;
    /**
     * -1 means no row has been clicked yet; CheckableClickListener sets it to the last clicked
     * index.
     */
    public int selectedPosition = -1;

    public CheckableListAdapter(Context context, ArrayList<GroupSetting> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final GroupSetting item = items.get(position);
        CheckableViewHolder holder;
        if (view == null) {
            holder = new CheckableViewHolder(this);
            // Inflated with a null parent, so layout params on the row layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_simple_selectable, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (CheckableViewHolder) view.getTag();
        }

        holder.titleView.setText(item.getKey());

        if (item.isEnabled()) {
            holder.iconView.setImageResource(R.drawable.toggle_on2);
        } else {
            holder.iconView.setImageResource(R.drawable.toggle_off2);
        }
        // The new listener replaces the one from the row's earlier use, so a recycled row does not
        // toggle its old item.
        view.setOnClickListener(new CheckableClickListener(this, item, position));
        return view;
    }
}
