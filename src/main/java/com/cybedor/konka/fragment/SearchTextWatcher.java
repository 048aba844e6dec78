/*
 * Filters groups on each edit: the query is trimmed and upper-cased, and a group is kept when its
 * natural name, pinyin or head character contains it. An empty query restores all groups. The
 * adapter index is rebuilt after each change because positions shift.
 */
package com.cybedor.konka.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybedor.konka.bean.GroupBean2;

class SearchTextWatcher implements TextWatcher {
	final GroupListFragment fragment;
	
	SearchTextWatcher(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String str = null;
		fragment.filteredGroups.clear();
		// For example, " ab " becomes "AB", which is then looked up with indexOf in each field
		// exactly as stored.
		str = fragment.searchInput.getText().toString().trim().toUpperCase();
		if (TextUtils.isEmpty(str)) {
			fragment.filteredGroups.addAll(fragment.allGroups);
		} else {
			for (int i = 0; i < fragment.allGroups.size(); i++) {
				GroupBean2 group = fragment.allGroups.get(i);
				if (group.getNaturalName().indexOf(str) != -1 || group.getPinyin().indexOf(str) != -1 || group.getHeadChar().indexOf(str) != -1) {
					fragment.filteredGroups.add(group);
				}
			}
		}
		fragment.adapter.buildIndex();
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
