/*
 * Passes every clicked face straight to handleFaceSelected with no group check, unlike
 * ChatFaceListener, which acts only on saved pictures.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.view.CircleEventListener;

class ChatMessageListener implements CircleEventListener {

    final ChatActivity activity;

    ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean faceBean) {
        activity.handleFaceSelected(faceBean);
    }
}
