/*
 * Drives the voice recording panel from recorder callbacks. State 0 opens the panel with the
 * active mic, state 1 swaps the level icon, and state 2 either closes the panel or shows a
 * too-short notice.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.RecordIcons;
import com.cybedor.konka.util.RecordListener;

class ChatRecordStatusListener implements RecordListener {
        
    final ChatActivity chatActivity;

    ChatRecordStatusListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onRecordState(int state, String path, double amplitude, long duration) {
        switch (state) {
        // 准备录音
        case 0:
            chatActivity.voicePanel.setVisibility(View.VISIBLE);
            chatActivity.micIconActive.setVisibility(View.VISIBLE);
            chatActivity.micIcon.setVisibility(View.GONE);
            chatActivity.micIconActive.setImageResource(RecordIcons.ICONS[0]);
            chatActivity.recordHint.setText(R.string.record_finger_hint);
            chatActivity.recordHint.setBackgroundColor(chatActivity.getResources().getColor(
                    R.color.record_normal));
            break;
        // 正在录音
        case 1:
            // The amplitude is used directly as an index into the icon table and capped at the
            // last entry. For example, with five icons, 2.7 shows icon 2 and 9.0 shows icon 4.
            if (amplitude < RecordIcons.ICONS.length) {
                chatActivity.micIconActive.setImageResource(RecordIcons.ICONS[(int) amplitude]);
            } else {
                chatActivity.micIconActive.setImageResource(RecordIcons.ICONS[RecordIcons.ICONS.length - 1]);
            }
            break;
        // 录音结束
        case 2:
            // The duration is read from the recorder, not from the callback argument. Under 1000
            // ms, say 800 ms, the warning stays up for one second and then ChatRecordHideTask
            // hides the panel.
            if (chatActivity.recorder.getDuration() < 1000L) {
                chatActivity.voicePanel.setVisibility(View.VISIBLE);
                chatActivity.micIcon.setVisibility(View.VISIBLE);
                chatActivity.micIconActive.setVisibility(View.INVISIBLE);
                chatActivity.micIcon.setImageResource(R.drawable.voice_too_short);
                chatActivity.recordHint.setText(R.string.record_too_short);
                chatActivity.handler.postDelayed(new ChatRecordHideTask(this), 1000L);
                // Returning here skips the immediate hide below, which would otherwise remove the
                // warning at once.
                return;
            }
            chatActivity.voicePanel.setVisibility(View.INVISIBLE);
            break;
        }
    }
}
