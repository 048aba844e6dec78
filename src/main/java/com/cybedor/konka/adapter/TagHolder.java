/*
 * Caches the text view of one tag row for reuse.
 */
package com.cybedor.konka.adapter;

import android.widget.TextView;

class TagHolder {

	final TagListAdapter adapter;
	TextView textView;

	TagHolder(TagListAdapter adapter) {
		this.adapter = adapter;
	}
}
