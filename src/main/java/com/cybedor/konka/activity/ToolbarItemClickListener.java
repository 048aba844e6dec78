/*
 * Runs the actions of the plus-menu grid.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;

class ToolbarItemClickListener implements AdapterView.OnItemClickListener {

    final AudistyleChatActivity activity;

    ToolbarItemClickListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }// ToolbarItemClickListener()

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the icon drawable at the clicked position in menuIcons, so the action follows
        // the icon rather than its place. Picture opens the photo picker, location starts
        // MyLocationActivity with request code 43, and shot opens the video picker. Any other icon
        // does nothing.
        switch (activity.menuIcons[position]) {
            case R.drawable.btn_plus_picture:
                DialogHelper.showPhotoPickDialog(activity);
                break;
            case R.drawable.btn_plus_location:
                IntentUtil.startActivityForResult(activity, MyLocationActivity.class, 43);
                break;
            case R.drawable.btn_plus_shot:
                DialogHelper.showVideoPickDialog(activity);
                break;
        }
    }
}
