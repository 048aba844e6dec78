/*
 * Forwards a list item click to the owning ChoiceAdapter's selectListener, with its anchorView and
 * the choices entry at the clicked position; list positions must therefore match array indices.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
	final ChoiceAdapter owner;

	ChoiceItemClickListener(ChoiceAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.selectListener.onChoiceSelected(owner.anchorView,
				owner.choices[position]);
	}
}
