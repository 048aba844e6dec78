/*
 * Caches one photo cell's image and delete button for reuse.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;

class PhotoHolder {

	final PhotoGridAdapter2 adapter;
	ImageView image;
	ImageView deleteButton;

	PhotoHolder(PhotoGridAdapter2 adapter) {
		this.adapter = adapter;
	}
}
