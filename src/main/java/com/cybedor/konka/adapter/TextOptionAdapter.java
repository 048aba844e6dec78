/*
 * Lists text options and shows a check mark on the row at selectedIndex. Both constructors set
 * mode 1, so the count, items and row text come from the options array; the mode 0 branches read
 * the items list instead. A selectedIndex of -1, the default from the first constructor, shows no
 * check.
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

import java.util.ArrayList;

public class TextOptionAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> items;
    private String[] options;
    /**
     * 0 selects the items list, and any other value selects the options array.
     */
    private int mode = 0;
    private int selectedIndex = -1;

    public TextOptionAdapter(Context context, String[] options) {
        this.context = context;
        this.options = options;
        this.mode = 1;
    }

    public TextOptionAdapter(Context context, String[] options, int selectedIndex) {
        this.context = context;
        this.options = options;
        this.mode = 1;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return (mode == 0) ? items.size() : options.length;
    }

    @Override
    public Object getItem(int index) {
        return (mode == 0) ? items.get(index) : options[index];
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextOptionViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.text_option_item, null);
            holder = new TextOptionViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (TextOptionViewHolder) convertView.getTag();
        }

        if (mode == 0) {
            holder.textView.setText(items.get(position));
        } else {
            holder.textView.setText(options[position]);
        }
        // Both branches set visibility, so a recycled row never keeps a stale check mark.
        if (selectedIndex > -1 && position == selectedIndex) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
