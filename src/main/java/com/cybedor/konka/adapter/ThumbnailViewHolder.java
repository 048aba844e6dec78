/*
 * Holds a preview cell's single image view plus its owning adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;

class ThumbnailViewHolder {

	final ThumbnailPreviewAdapter adapter;

	ThumbnailViewHolder(ThumbnailPreviewAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView thumbnail;

}
