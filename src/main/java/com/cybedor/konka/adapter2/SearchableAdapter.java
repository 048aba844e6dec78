/*
 * Backs a searchable list of GroupSetting rows whose clicks are reported by position to an
 * OnPositionListener. The constructor stores the list, builds a search index of pinyin variants of
 * each item's key and label, and keeps the result cap. SearchFilter later copies items into
 * originalItems and replaces items with each filtered result. bindView fills a reused row from the
 * current items and attaches a SearchItemClickListener for that row's position.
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
import java.util.HashSet;
import java.util.Set;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.OnPositionListener;
import com.cybedor.konka.model.chat.GroupSetting;
import com.cybedor.konka.j.pinyin.PinyinExpander;

public class SearchableAdapter extends BaseAdapter implements Filterable {

	/**
	 * Null until SearchFilter's first run; it then holds a copy of items that all later queries
	 * search.
	 */
	ArrayList<GroupSetting> originalItems;
	public ArrayList<GroupSetting> items;

	/**
	 * Built once from the constructor's list. Entry i holds the terms for item i, so it must stay
	 * in step with originalItems.
	 */
	ArrayList<Set<String>> searchIndex;
	private SearchFilter filter;

	/**
	 * SearchFilter locks on this while taking and copying its snapshot.
	 */
	final Object lock = new Object();

	private LayoutInflater inflater;
	private int layoutResId;

	/**
	 * The constructor overwrites this default; SearchFilter treats 0 or less as no cap.
	 */
	int maxResults = 10;
	OnPositionListener listener;

	public SearchableAdapter(Context context, int layoutResId,
			ArrayList<GroupSetting> list, int maxResults,
			OnPositionListener listener) {
		// The index is built from the same list stored as items, so index order matches item order
		// at this point.
		initFields(context, layoutResId, list);
		searchIndex = buildSearchIndex(list);
		this.maxResults = maxResults;
		this.listener = listener;
	}

	private View bindView(final int position, View row, ViewGroup parent,
			int layoutResource) {
		GroupSetting item = (GroupSetting) getItem(position);
		SearchViewHolder holder;
		if (row == null) {
			holder = new SearchViewHolder(this);
			// Inflated with the parent but not attached, so the row gets the parent's layout
			// params.
			row = inflater.inflate(layoutResource, parent, false);
			holder.titleView = (TextView) row.findViewById(R.id.tv_title);
			holder.subtitleView = (TextView) row.findViewById(R.id.tv_subtitle);
			holder.detailView = (TextView) row.findViewById(R.id.tv_detail);
			holder.iconView = (ImageView) row.findViewById(R.id.iv_icon);
			row.setTag(holder);
		} else {
			holder = (SearchViewHolder) row.getTag();
		}
		// Each field is always written, with "" for empty values, because the row may have shown
		// another item before.
		if (!TextUtils.isEmpty(item.getKey())) {
			holder.titleView.setText(item.getKey());
		} else {
			holder.titleView.setText("");
		}
		if (!TextUtils.isEmpty(item.getValue())) {
			holder.subtitleView.setText(item.getValue());
		} else {
			holder.subtitleView.setText("");
		}
		if (!TextUtils.isEmpty(item.getLabel())) {
			holder.detailView.setText(item.getLabel());
		} else {
			holder.detailView.setText("");
		}
		if (item.isEnabled()) {
			holder.iconView.setImageResource(R.drawable.toggle_on2);
		} else {
			holder.iconView.setImageResource(R.drawable.toggle_off2);
		}
		// A new listener on each bind keeps a reused row reporting its current position.
		row.setOnClickListener(new SearchItemClickListener(this, position));
		return row;
	}

	// One set of search terms per item, so that index i matches item i in the filter
	private ArrayList<Set<String>> buildSearchIndex(
			ArrayList<GroupSetting> users) {
		ArrayList<Set<String>> index = new ArrayList<Set<String>>();
		PinyinExpander expander = new PinyinExpander();
		for (int i = 0; i < users.size(); i++) {
			GroupSetting item = users.get(i);
			// Key and label variants are merged into one set, so a variant shared by both is
			// stored once. Key and label must be non-null here, since toString is called on them.
			Set<String> terms = new HashSet<String>(expander.toPinyinVariants(item.getKey().toString()));
			terms.addAll(expander.toPinyinVariants(item.getLabel().toString()));
			index.add(terms);
		}
		return index;
	}

	private void initFields(Context context, int layoutResId,
			ArrayList<GroupSetting> list) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutResId = layoutResId;
		this.items = list;
	}

	public ArrayList<GroupSetting> toList(Set<GroupSetting> set) {
		// Copies the set into a new list in the set's iteration order.
		return new ArrayList<GroupSetting>(set);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new SearchFilter(this);
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when filtering changes the list.
		return position;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		return bindView(position, row, parent, layoutResId);
	}
}
