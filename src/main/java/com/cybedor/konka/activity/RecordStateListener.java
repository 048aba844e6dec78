/*
 * Drives the recording overlay from recorder callbacks. State 0 shows it when recording starts,
 * state 1 updates the level icon, and state 2 ends the recording.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.RecordIcons;
import com.cybedor.konka.util.RecordListener;

class RecordStateListener implements RecordListener {

    final AudistyleChatActivity activity;

    RecordStateListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordState(int state, String filePath, double recordTime, long duration) {
        switch (state) {
            case 0:
                activity.contentView.setVisibility(View.VISIBLE);
                activity.recordingIcon.setVisibility(View.VISIBLE);
                activity.micIcon.setVisibility(View.GONE);

                activity.recordingIcon.setImageResource(RecordIcons.ICONS[0]);
                activity.recordHint.setText(R.string.move_cancel);
                activity.recordHint.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                break;
            case 1:
                // Recording is stopped once the activity leaves the foreground.
                if (!AudistyleChatActivity.inForeground) {
                    activity.voiceRecorder.stopRecord();
                }
                // The mic level picks the level icon and stays on the last icon once it passes
                // the table.
                if (recordTime < RecordIcons.ICONS.length) {
                    // The level is truncated to an index: for example, 2.7 picks ICONS[2].
                    activity.recordingIcon.setImageResource(RecordIcons.ICONS[(int) recordTime]);
                } else {
                    activity.recordingIcon.setImageResource(RecordIcons.ICONS[RecordIcons.ICONS.length - 1]);
                }
                break;
            case 2:
                // recordings shorter than one second are discarded with a hint
                if (activity.voiceRecorder.getDuration() < 1000) {
                    activity.contentView.setVisibility(View.VISIBLE);
                    activity.micIcon.setVisibility(View.VISIBLE);
                    activity.recordingIcon.setVisibility(View.INVISIBLE);

                    activity.micIcon.setImageResource(R.drawable.mic_icon_cancle);
                    activity.recordHint.setText(R.string.tip_record_cancel);

                    // The cancel icon and hint stay for one second, then HideRecordTipRunnable
                    // hides them through the activity's handler. Longer recordings hide the
                    // overlay at once.
                    activity.handler.postDelayed(new HideRecordTipRunnable(this), 1000);
                } else {
                    activity.contentView.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }

}
