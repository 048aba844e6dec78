/*
 * Passes a face picked in the face panel straight to showFaceSelection on the chat screen.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.view.CircleEventListener;

class ChatMessageCallback implements CircleEventListener {

    final AudistyleChatActivity activity;

    ChatMessageCallback(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean face) {
        activity.showFaceSelection(face);
    }
}
