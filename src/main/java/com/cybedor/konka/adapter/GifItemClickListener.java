/*
 * Click handler bound to a GIF chat row, which it keeps as its owner.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class GifItemClickListener implements View.OnClickListener {
	final GifItemView owner;
	
	GifItemClickListener(GifItemView gifitemview){
		super();
		owner = gifitemview;
	}

	@Override
	public void onClick(View view) {
		
	}
}
