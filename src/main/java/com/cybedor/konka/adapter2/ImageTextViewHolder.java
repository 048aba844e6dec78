/*
 * Holds the thumbnail, avatar, title and subtitle views of one row, with a reference to its
 * FileListAdapter.
 */
package com.cybedor.konka.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
	
	final FileListAdapter owner;
	
	ImageView thumbImage;
	
	ImageView avatarImage;
	
	TextView titleText;
	
	TextView subtitleText;

	ImageTextViewHolder(FileListAdapter owner) {
		super();
		this.owner = owner;
	}
}
