/*
 * Finishes the note-name screen on the handler's thread once the save task sends message 1,
 * returning the note name as the result. Any other message is ignored.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;

class UpdateNoteNameHandler extends Handler {
    final UpdateNoteNameActivity activity;

    UpdateNoteNameHandler(UpdateNoteNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Intent data = new Intent();
                // noteName is the text captured when Save was tapped, and it may be empty.
                data.putExtra(this.activity.getString(R.string.intent_key_note_name), this.activity.noteName);
                this.activity.setResult(Activity.RESULT_OK, data);
                this.activity.finish();
                // The transition is overridden right after finish so the zoom animations apply to
                // this screen's exit.
                this.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                return;
            default:
                return;
        }
    }
}
