/*
 * Shows GroupSetting items as toggleable rows and filters them by text prefix. NameFilter copies
 * the full list into originalItems on its first run. It then replaces the items field with each
 * filtered result, so getCount, getItem and getView read the current filtered list. A
 * ToggleClickListener attached at bind time flips an item's enabled flag and records the clicked
 * position.
 */
package com.cybedor.konka.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.cybedor.konka.R;
import com.cybedor.konka.model.chat.GroupSetting;

public class FilterableItemAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Null until the first filtering. NameFilter then copies items into it and filters from that
     * copy, so items added to the list afterwards are not seen by later queries.
     */
    ArrayList<GroupSetting> originalItems;
    /**
     * -1 until a row is clicked; the index refers to the filtered list shown at that time.
     */
    public int selectedPosition = -1;
    /**
     * Starts as the caller's list and is replaced by publishResults with each filter result.
     */
    public ArrayList<GroupSetting> items;
    private NameFilter filter;

    public FilterableItemAdapter(Context context, ArrayList<GroupSetting> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so the snapshot in originalItems is taken only once per
        // adapter.
        if (filter == null) {
            filter = new NameFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes whenever filtering drops or shifts rows.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Read from the current list, which may be a filtered subset.
        final GroupSetting item = items.get(position);
        FilterViewHolder holder;
        if (view == null) {
            holder = new FilterViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_simple_selectable, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
            holder.detailView = (TextView) view.findViewById(R.id.tv_detail);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (FilterViewHolder) view.getTag();
        }

        // Empty texts clear the field, so a recycled row does not keep the previous row's text.
        if (!TextUtils.isEmpty(item.getKey()))
            holder.titleView.setText(item.getKey());
        else
            holder.titleView.setText("");
        if (!TextUtils.isEmpty(item.getValue()))
            holder.subtitleView.setText(item.getValue());
        else
            holder.subtitleView.setText("");
        if (!TextUtils.isEmpty(item.getLabel()))
            holder.detailView.setText(item.getLabel());
        else
            holder.detailView.setText("");
        if (item.isEnabled()) {
            holder.iconView.setImageResource(R.drawable.toggle_on2);
        } else {
            holder.iconView.setImageResource(R.drawable.toggle_off2);
        }
        // The listener is bound to the item object itself, so toggling hits the right item even
        // though position indexes the filtered list.
        view.setOnClickListener(new ToggleClickListener(this, item, position));
        return view;
    }
}
