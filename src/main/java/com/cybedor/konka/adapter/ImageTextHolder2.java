/*
 * Caches the icon and title views of one function cell.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder2 {

    protected ImageView icon;
    protected TextView title;
    final ImageTextAdapter adapter;

    protected ImageTextHolder2(ImageTextAdapter adapter) {
        this.adapter = adapter;
    }
}
