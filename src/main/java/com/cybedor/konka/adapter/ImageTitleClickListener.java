/*
 * Click handler bound to an image-with-title chat row, which it keeps as owner.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class ImageTitleClickListener implements View.OnClickListener {
	final ImageTitleItemView owner;

	ImageTitleClickListener(ImageTitleItemView imagetitleitemview) {
		super();
		owner = imagetitleitemview;
	}

	@Override
	public void onClick(View view) {
	}
}
