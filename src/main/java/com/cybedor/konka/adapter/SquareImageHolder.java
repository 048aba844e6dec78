/*
 * Caches the single image view of a SquareImageAdapter cell for reuse.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;

class SquareImageHolder {
	ImageView imageView;
}
