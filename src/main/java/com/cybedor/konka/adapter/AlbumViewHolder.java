/*
 * Caches one album row's thumbnail and name views so recycled rows skip lookups.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 相册视图适配
 */
class AlbumViewHolder {

	ImageView thumbnail;

	TextView nameView;
}
