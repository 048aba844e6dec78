/*
 * Shows a grid of tags and marks which ones the user has chosen. TagLoadTask fills tags.
 * markSelectedTags then matches them against a comma-separated list of names that CacheManager
 * returns for the current user and rebuilds selectedTags. The adapter holds both lists, so each
 * rebuild is followed by notifyDataSetChanged.
 */
package com.cybedor.konka.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.BaseItemAdapter;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;

public class TagSelectFragment extends BaseFragment {
	private TitleView titleView;
	private GridView gridView;
	ArrayList<FunctionBean> tags = new ArrayList<FunctionBean>();
	/**
	 * Rebuilt from scratch on every markSelectedTags call. It holds the checked tags plus, for a
	 * logged-in user, one extra entry.
	 */
	private ArrayList<FunctionBean> selectedTags = new ArrayList<FunctionBean>();
	BaseItemAdapter adapter;

	private void loadTags() {
		PoolExecutor.execute(new TagLoadTask(this, getActivity(), getString(R.string.loading), true));
	}

	final void markSelectedTags() {
		selectedTags.clear();
		// Joins every tag name with commas, so tags A, B, C give "A,B,C". This string is the last
		// argument passed to CacheManager.getValue.
		String tagNames = "";// 所有的名字
		for (int i = 0; i < tags.size(); i++) {
			if (i == 0) {
				tagNames += tags.get(i).getName();
			} else {
				tagNames += "," + tags.get(i).getName();
			}
		}
		HashMap<String, Boolean> map = new HashMap<String, Boolean>();
		String result = CacheManager.getValue(getActivity(), TApplication.getCurrentUser().getUserId(), 0,
				getString(R.string.spkey_value_checkfunctions), tagNames);
		// String.split on an empty result yields a single empty name, so no tag with a real name
		// matches.
		String[] selTags = result.split(",");
		for (int i = 0; i < selTags.length; i++) {// 把所有选中的都放进map
			map.put(selTags[i], true);
		}

		// Every tag is unchecked first, then names found in the map are checked and added in tag
		// order. For example, a stored "B" with tags A, B, C checks only B.
		for (int i = 0; i < tags.size(); i++) {// 先设为没选中,在map中的再设为选中
			tags.get(i).setCheck(false);
			if (map.containsKey(tags.get(i).getName())) {
				tags.get(i).setCheck(true);
				selectedTags.add(tags.get(i));
				adapter.notifyDataSetChanged();
			}
		}
		// A logged-in user gets one extra entry after the checked tags, with the more icon, type
		// "1000" and check false. It is added to selectedTags only, not to tags.
		if (UserSession.isLoggedIn()) {
			FunctionBean selectAllTags = new FunctionBean();
			selectAllTags.setImage(String.valueOf(R.drawable.search_more_icon));
			selectAllTags.setName(getString(R.string.select_all_tag));
			selectAllTags.setCheck(false);
			selectAllTags.setType("1000");
			selectedTags.add(selectAllTags);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected View createView() {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tag_select, null);
		return rootView;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) rootView.findViewById(R.id.topTitleView);
		gridView = (GridView) rootView.findViewById(R.id.tagGridView);
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void loadData() {
		titleView.setTitle(R.string.choose_tag_title);
		adapter = new BaseItemAdapter(getActivity(), selectedTags, tags);
		gridView.setAdapter(adapter);
		loadTags();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning from the request with code 0x23 re-reads the stored selection and recomputes
		// the checks.
		if (requestCode == 0x23) {
			markSelectedTags();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
