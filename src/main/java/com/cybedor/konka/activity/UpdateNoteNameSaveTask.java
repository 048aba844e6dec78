/*
 * Writes the note name into three local records for activity.userId, then signals the handler with
 * message 1 so the screen can close. The friend record always receives the typed value, even when
 * empty. The chat list and chat group records fall back to originalName when the value is empty.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.HandlerUtil;

class UpdateNoteNameSaveTask implements Runnable {
    final UpdateNoteNameSaveListener saveListener;

    UpdateNoteNameSaveTask(UpdateNoteNameSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void run() {
        new LocalDao().updateFriendRemark(this.saveListener.activity.userId, this.saveListener.activity.noteName);
        // an empty note name falls back to the original name
        if (TextUtils.isEmpty(this.saveListener.activity.noteName)) {
            new LocalDao().updateChatListRemark(this.saveListener.activity.userId, this.saveListener.activity.originalName);
            new LocalDao().updateChatGroupRemark(this.saveListener.activity.userId, this.saveListener.activity.originalName);
        } else {
            new LocalDao().updateChatListRemark(this.saveListener.activity.userId, this.saveListener.activity.noteName);
            new LocalDao().updateChatGroupRemark(this.saveListener.activity.userId, this.saveListener.activity.noteName);
        }
        // The message is sent only after all writes, so the result the handler returns reflects
        // stored data.
        HandlerUtil.sendMessage(this.saveListener.activity.handler, 1);
    }
}
