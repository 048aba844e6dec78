package com.cybedor.konka.activity;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.view.FaceClickListener;
import com.cybedor.konka.view.FaceView;

/**
 * Long-press style menu, only for faces in the delete group. Other faces do nothing here.
 */
class ChatFaceListener implements FaceClickListener {

    final ChatActivity activity;

    ChatFaceListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean faceBean) {
        if (FaceView.DELETE_GROUP.equals(faceBean.getGroup())) {
            String[] items = activity.getResources().getStringArray(2131165199);
            DialogHelper.showListDialog(activity, items, new ChatFaceMenuListener(this, faceBean));
        }

    }
}
