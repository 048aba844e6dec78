package com.cybedor.konka.adapter;

import android.view.View;

/**
 * Opens the image browser at the tapped grid cell; the cell's view id is its image index 0 to 8.
 * Serves the feed grid (ImageGridHolder) and the chat grid (ImageGridItemView).
 */
class ImageGridClickListener implements View.OnClickListener {
	final ImageGridHolder holder;
	final ImageGridItemView owner;

	ImageGridClickListener(ImageGridHolder holder) {
		this.holder = holder;
		this.owner = null;
	}

	ImageGridClickListener(ImageGridItemView owner) {
		this.holder = null;
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (holder != null) {
			TimelineAdapter.openImageBrowser(holder.context, holder.item, holder.imageRes, view.getId());
		} else {
			owner.chatAdapter.openImageBrowser(owner.message, owner.position, view.getId());
		}
	}
}
