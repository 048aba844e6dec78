/*
 * Filters the hotline contacts as the search text changes. It rebuilds filteredContacts from the
 * full list, then refreshes the adapter and its index.
 */
package com.cybedor.konka.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybedor.konka.bean.HotlineBean;
import com.cybedor.konka.util.PinyinUtil;

class KonkaHotLineSearchWatcher implements TextWatcher {
    final KonkaHotLineActivity activity;
    KonkaHotLineSearchWatcher(KonkaHotLineActivity a) {
        activity = a;
    }

	@SuppressLint("DefaultLocale")
	@Override
	public void afterTextChanged(Editable s) {
		activity.filteredContacts.clear();
		// The text is read from the search field rather than from the Editable, then trimmed and
		// upper-cased; for example " ab " becomes "AB".
		String keyword = activity.searchEdit.getText().toString().trim().toUpperCase();
		// An empty keyword restores the full list.
		if (TextUtils.isEmpty(keyword)) {
			activity.filteredContacts.addAll(activity.contacts);
		} else {
			for (int index = 0; index < activity.contacts.size(); index ++) {
				HotlineBean contact = activity.contacts.get(index);
				// A contact matches if the keyword appears in its name, in its pinyin, or in the
				// upper-cased head pinyin of its name. Name and pinyin are compared as stored,
				// without changing case.
				if (contact.getHotlineName().indexOf(keyword) != -1 || 
						contact.getPinyin().indexOf(keyword) != -1 || PinyinUtil.toHeadPinyin(contact.getHotlineName()).toUpperCase().indexOf(keyword) != -1) {
					activity.filteredContacts.add(contact);
				}
			}
		}
		activity.adapter.buildIndex();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
}
