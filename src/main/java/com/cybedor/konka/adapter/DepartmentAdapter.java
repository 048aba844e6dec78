/*
 * Shows DepartmentBean rows with a letter header on the first row of each head character, a
 * highlighted background on selectedPosition, and an arrow that is hidden when mode is 3. The
 * constructor runs rebuildIndex to fill indexByName. getView reads items, the index and
 * selectedPosition as they stand, so a change to items shows in the headers only after
 * rebuildIndex, and a new selection only after a redraw.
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
import com.cybedor.konka.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.HashMap;

public class DepartmentAdapter extends BaseAdapter {

    private Context context;
    private int mode;
    /**
     * -1 means no row is highlighted; it is public and set from outside, with no notify here.
     */
    public int selectedPosition = -1;
    /**
     * Package-private, so other classes in this package can read or replace the list.
     */
    ArrayList<DepartmentBean> items;

    /**
     * Head character to the position of its first department, as in BlackListAdapter.
     */
    public HashMap<String, Integer> indexByName = new HashMap<String, Integer>();

    public DepartmentAdapter(Context context, ArrayList<DepartmentBean> items, int mode) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        rebuildIndex();
    }

    /**
     * True only when key is indexed and maps to exactly this position; for head chars A, B, B this
     * gives headers on rows 0 and 1 only.
     */
    private boolean isIndexOf(String key, int index) {
        if (indexByName.containsKey(key)) {
            int currentIndex = indexByName.get(key).intValue();
            return currentIndex == index;
        }
        return false;
    }

    /**
     * Keeps the first position seen for each head char, so the list has to be sorted by head char
     * for one header per group.
     */
    public void rebuildIndex() {
        indexByName.clear();
        for (int i = 0; i < items.size(); i++) {
            if (!indexByName.containsKey(items.get(i).getHeadChar())) {
                indexByName.put(items.get(i).getHeadChar(), i);
            }
        }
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

        SelectableViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_index_item, null);
            holder = new SelectableViewHolder(this);
            holder.tagText = (TextView) convertView.findViewById(R.id.contactIndexText);
            holder.nameText = (TextView) convertView.findViewById(R.id.text);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.contactIndexArrow);
            holder.background = convertView.findViewById(R.id.contactIndexItem);
            convertView.setTag(holder);
        } else {
            holder = (SelectableViewHolder) convertView.getTag();
        }

        holder.nameText.setText(items.get(position).getDepartmentName());
        // Mode 3 hides the arrow; any other mode shows it.
        if(mode == 3) {
            holder.arrowIcon.setVisibility(View.GONE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }
        // 选中状态处理
        if (selectedPosition == position) {
            // Both branches set the background, so a recycled view never keeps an old highlight.
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.BackgroundColor));
        } else {
            holder.background.setBackgroundResource(R.drawable.transparent_listitem_shape);
        }
        // 索引处理
        if (isIndexOf(items.get(position).getHeadChar(), position)) {
            // Set again on every bind because the tag view is shared by recycled rows.
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(items.get(position).getHeadChar());
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
        return convertView;
    }
}
