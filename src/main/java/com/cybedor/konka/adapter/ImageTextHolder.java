/*
 * Caches the image and title views for a grid cell of any BaseItemAdapter subclass, together with
 * that adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder {

	protected ImageView image;

	protected TextView title;
	
	final BaseItemAdapter owner;

    protected ImageTextHolder(BaseItemAdapter base) {
        this.owner = base;
    }
}
