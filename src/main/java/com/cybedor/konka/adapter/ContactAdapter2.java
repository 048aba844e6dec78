/*
 * Lists hotline entries grouped under head letters, with a letter header and divider only on the
 * first row of each group. buildIndex scans the list once and records, for each head letter, the
 * position of its first entry. getView checks each row against that map through isFirstInGroup.
 * The map reflects the list only as of the last buildIndex call, so it must be rebuilt whenever
 * the list changes.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.HotlineBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactAdapter2 extends BaseAdapter {
	private Context context;
	ArrayList<HotlineBean> items = new ArrayList<HotlineBean>();
	private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
	
	public ContactAdapter2(Context context, ArrayList<HotlineBean> list){
		this.context = context;
		this.items = list;
		
		buildIndex();
	}
	
	/**
	 * Returns true only when position is the recorded first index for the group. The "!" group
	 * never gets a header, and a letter missing from the map gives false.
	 */
	private boolean isFirstInGroup(String group, int position)
    {
        if (!indexMap.containsKey(group)) return false;
        if (group.equals("!")) return false;
        return indexMap.get(group) == position;
    }
	
	public HashMap<String, Integer> getIndexMap()
    {
        return indexMap;
    }
    
    public void buildIndex()
    {
        // Example: head letters A, A, B, A give {A=0, B=2}. Only positions 0 and 2 show headers,
        // and the later A row after B gets none.
        indexMap.clear();
        for (int i = 0; i < items.size(); i++)
        {
            if (!indexMap.containsKey(items.get(i).getHeadLetter()))
            {
                indexMap.put(items.get(i).getHeadLetter(), i);
            }
        }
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
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holderView = null; 
		if(convertView == null) { 
			holderView = new ContactViewHolder(this); 
			LayoutInflater inflater = LayoutInflater.from(context); 
			convertView = inflater.inflate(R.layout.item_hot_line, null); 
			holderView.titleView = (TextView) convertView.findViewById(R.id.hotline_name); 
			holderView.subtitleView = (TextView) convertView.findViewById(R.id.hotline_number); 
			holderView.divider = (View) convertView.findViewById(R.id.divide_line); 
			holderView.headerView = (TextView) convertView.findViewById(R.id.header3); 
			convertView.setTag(holderView); 
		} else {
			holderView = (ContactViewHolder) convertView.getTag(); 
		}
		
		if (isFirstInGroup(
				items.get(position).getHeadLetter(), position)) {
			holderView.divider.setVisibility(View.VISIBLE);
			holderView.headerView.setText(items.get(position)
					.getHeadLetter());
		} else {
			// Non-first rows only have the divider hidden; the header text is written only on
			// first rows.
			holderView.divider.setVisibility(View.GONE);
		}
		
		holderView.titleView.setText(items.get(position).getHotlineName());
		// A non-empty extension is appended after a hyphen; for example, number 400 with extension
		// 12 shows "400-12".
		if(!TextUtils.isEmpty(items.get(position).getHotlineExtension())){
			holderView.subtitleView.setText(items.get(position).getHotlineNumber()+"-"+items.get(position).getHotlineExtension());
		}else{
			holderView.subtitleView.setText(items.get(position).getHotlineNumber());
		}
		return convertView;
	}
	
}
