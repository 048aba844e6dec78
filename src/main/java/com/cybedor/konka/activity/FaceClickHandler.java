/*
 * Opens a list dialog with the image_menu items when a face is clicked. The choices go to an
 * ImageMenuListener, which holds this handler and the clicked face. Faces from other groups are
 * ignored.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.view.CircleEventListener;
import com.cybedor.konka.view.FaceView;

class FaceClickHandler implements CircleEventListener {

    final AudistyleChatActivity activity;

    FaceClickHandler(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean message) {
        // Only saved pictures (the image group) open the image menu.
        if (FaceView.IMAGE_GROUP.equals(message.getGroup())) {
            String[] imageMenus = activity.getResources().getStringArray(R.array.image_menu);
            DialogHelper.showListDialog(activity, imageMenus, new ImageMenuListener(this, message));
        }
    }
}
