/*
 * Hides the voice panel; ChatRecordStatusListener posts this with a one-second delay after a
 * recording that was too short.
 */
package com.cybedor.konka.activity;

import android.view.View;

class ChatRecordHideTask implements Runnable {

    final ChatRecordStatusListener recordListener;

    ChatRecordHideTask(ChatRecordStatusListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void run() {
        recordListener.chatActivity.voicePanel.setVisibility(View.INVISIBLE);
    }
}
