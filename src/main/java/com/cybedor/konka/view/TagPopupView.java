/*
 * Fills a grid with the question categories through TagListAdapter, which shares the types list;
 * setData replaces that list's contents and notifies the adapter. All clicks go to one
 * CategoryClickListener. A tag gives its position and category; a click on the root background
 * gives position -1, with the parent and category null.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.TagListAdapter;
import com.cybedor.konka.bean.QuestionTypeBean;

import java.util.ArrayList;

/**
 * Popup content: the question categories as coloured tags on a dimmed background. A tag reports
 * its category; a touch on the background reports position -1.
 */
public class TagPopupView extends FrameLayout {

	private GridView tagGrid;
	private TagListAdapter adapter;
	/**
	 * This is the same list instance handed to the adapter, so setData must change its contents
	 * rather than swap the reference, or the grid would keep showing the old list.
	 */
	private ArrayList<QuestionTypeBean> types = new ArrayList<QuestionTypeBean>();
	private CategoryClickListener listener;

	public TagPopupView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_tag_popup, this, true);
		tagGrid = (GridView) findViewById(R.id.tag_popup_grid);
		adapter = new TagListAdapter(context, types);
		tagGrid.setAdapter(adapter);
		tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					// The position indexes types directly, because the adapter is built over this
					// list.
					listener.onCategoryClick(parent, view, position, types.get(position));
				}
			}
		});
		findViewById(R.id.tag_popup_root).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCategoryClick(null, v, -1, null);
				}
			}
		});
	}

	public void setData(ArrayList<QuestionTypeBean> list) {
		// Clearing and then adding keeps the shared instance; notifyDataSetChanged then redraws
		// the grid.
		types.clear();
		types.addAll(list);
		adapter.notifyDataSetChanged();
	}

	public void setOnitemClick(CategoryClickListener listener) {
		this.listener = listener;
	}
}
