/*
 * Callback that receives the anchor view and the chosen string value.
 */
package com.cybedor.konka.adapter;

import android.view.View;

public interface ChoiceSelectListener {
	public void onChoiceSelected(View view, String value);
}
