/*
 * Toggles a tapped contact in the adapter's selection map, keyed by list position, then updates
 * the title button's count and redraws the list.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;

class SelectContactsItemClickListener implements AdapterView.OnItemClickListener {

	final SelectContactsActivity activity;

	SelectContactsItemClickListener(SelectContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.adapter.selected.containsKey(position)) {
			activity.adapter.selected.remove(position);
		} else {
			// Keyed by position, so a tap on row 2 stores contacts.get(2) under key 2 and a second
			// tap removes it.
			activity.adapter.selected.put(position, activity.contacts.get(position));
		}
		activity.titleView.setRightBtnText(activity.getString(R.string.done) + "(" + activity.adapter.selected.size() + ")");
		activity.adapter.notifyDataSetChanged();
	}
}
