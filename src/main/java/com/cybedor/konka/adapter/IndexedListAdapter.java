/*
 * List adapter for public accounts grouped by head character, showing a section header on the
 * first row of each group. buildIndex maps each head character to the first position that carries
 * it. getView shows the header only where the row's position equals that mapped value. The index
 * is built in the constructor and must be rebuilt after the list changes, or headers land on the
 * wrong rows. The "!" key never gets a header.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 公众号列表展示Adapter
 * 
 * 
 */
public class IndexedListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GroupBean2> items;
	/**
	 * getIndex returns this live map rather than a copy, so callers see each rebuild.
	 */
	private HashMap<String, Integer> indexByKey = new HashMap<String, Integer>();
	public IndexedListAdapter(Context context, ArrayList<GroupBean2> items,
			ListView listView) {
		super();
		this.context = context;
		this.items = items;
		this.buildIndex();
	}

	private boolean isFirstAt(String key, int position) {
		// Because position is an int, the Integer from the map is unboxed and compared by value,
		// so positions above 127 still match.
		return this.indexByKey.containsKey(key) && !key.equals("!")
				&& this.indexByKey.get(key) == position;
	}

	public HashMap<String, Integer> getIndex() {
		return this.indexByKey;
	}

	public void buildIndex() {
		this.indexByKey.clear();
		for (int i = 0; i < this.items.size(); i++) {
			// Only the first occurrence is stored, so items must be grouped by key. Example: keys
			// A, A, B, A map A to 0 and B to 2, and the A at position 3 gets no header.
			if (!this.indexByKey.containsKey(this.items.get(i).getHeadChar())) {
				this.indexByKey.put(this.items.get(i).getHeadChar(), i);
			}
		}
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexedListHolder h = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.indexed_listview_item, null);
			h = new IndexedListHolder(this);
			h.selectedOverlay = convertView.findViewById(2131297027);
			h.key = (TextView) convertView.findViewById(R.id.group_key);
			h.name = (TextView) convertView.findViewById(R.id.group_name);
			h.detail = (TextView) convertView.findViewById(R.id.group_detail);
			h.image = (ImageView) convertView.findViewById(2131297030);
			convertView.setTag(h);
		} else {
			h = (IndexedListHolder) convertView.getTag();
		}

		String key = this.items.get(position).getHeadChar();

		// Both branches set visibility, so a recycled row drops any header it showed before.
		if (this.isFirstAt(key, position)) {
			h.selectedOverlay.setVisibility(View.VISIBLE);
			h.key.setText(this.items.get(position).getHeadChar());
		} else {
			h.selectedOverlay.setVisibility(View.GONE);
		}
		h.name.setText(this.items.get(position).getNaturalName());
		h.detail.setText(this.items.get(position).getDescription());
		ImageDisplay.showCircle(h.image, position, this.items.get(position)
				.getPortrait());

		return convertView;
	}

}
