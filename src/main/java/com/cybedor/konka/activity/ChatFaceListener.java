/*
 * For a saved picture, opens a list dialog whose items come from a string-array resource. The
 * choice and the face are handed to ChatFaceMenuListener.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.view.CircleEventListener;
import com.cybedor.konka.view.FaceView;

/**
 * Long-press menu, only for saved pictures (the image group). Other faces do nothing here.
 */
class ChatFaceListener implements CircleEventListener {

    final ChatActivity activity;

    ChatFaceListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean faceBean) {
        if (FaceView.IMAGE_GROUP.equals(faceBean.getGroup())) {
            String[] items = activity.getResources().getStringArray(2131165199);
            DialogHelper.showListDialog(activity, items, new ChatFaceMenuListener(this, faceBean));
        }

    }
}
