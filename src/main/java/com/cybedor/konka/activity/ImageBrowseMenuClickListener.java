/*
 * Opens a list dialog of image actions. Its entries come from one of two string arrays, chosen by
 * whether the browser was opened from chat. ImageBrowseMenuItemListener then handles the pick by
 * its index.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class ImageBrowseMenuClickListener implements View.OnClickListener {
    final ImageBrowseActivity activity;
    ImageBrowseMenuClickListener(ImageBrowseActivity a) {
        activity = a;
    }
	@Override
	public void onClick(View view) {
		String[] menus;
		if (activity.fromChat) {
			menus = activity.getResources().getStringArray(R.array.image_browse_menu_a);
		} else {
			menus = activity.getResources().getStringArray(R.array.image_browse_menu_b);
		}
		DialogHelper.showListDialog(activity, menus, new ImageBrowseMenuItemListener(this));
	}
}
