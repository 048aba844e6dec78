/*
 * Caches the single reply TextView of a HighlightTextAdapter row together with its owning adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.TextView;

public class HighlightViewHolder {

	final HighlightTextAdapter adapter;

	protected TextView textView;
	
	protected HighlightViewHolder(HighlightTextAdapter adapter) {
		this.adapter = adapter;
	}
}
