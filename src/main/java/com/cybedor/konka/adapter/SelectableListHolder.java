/*
 * Caches the header overlay, pinyin code, title, subtitle, portrait, check icon and new-employee
 * badge views of a member row, plus the owning adapter.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SelectableListHolder {

	View selectedOverlay;

	TextView code;

	TextView title;

	TextView subtitle;

	ImageView image;

	ImageView checkIcon;
	
	//新员工标识
	ImageView newBadge;
	
	final SelectableListAdapter owner;

    SelectableListHolder(SelectableListAdapter base) {
        this.owner = base;
    }
}
