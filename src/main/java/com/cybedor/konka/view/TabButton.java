package com.cybedor.konka.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;

/**
 * One tab of a category bar: centred text with an optional image on its left.
 */
public class TabButton extends Button {

	public TabButton(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void setLeftImage(int resId) {
		// Sets all four compound drawables, so any top, right or bottom image is removed; resId 0
		// removes the left one.
		setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}
}
