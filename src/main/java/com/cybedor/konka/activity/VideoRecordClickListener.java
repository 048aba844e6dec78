/*
 * Handles the recorder's buttons. Close asks to confirm the exit, stop returns the recorded video,
 * and the record button toggles recording.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

import java.io.File;

class VideoRecordClickListener implements View.OnClickListener {
    final VideoRecodeActivity activity;

    VideoRecordClickListener(VideoRecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_close_button:
                this.activity.confirmExit();
                return;
            case R.id.video_stop_button:
                this.activity.returnRecordedVideo();
                return;
            case R.id.video_record_button:
                // A tap stops an active recording. When idle, the tap asks before discarding an
                // existing file at outputPath, using DeleteVideoConfirmListener; otherwise it
                // starts recording and keeps the screen on.
                if (this.activity.isRecording) {
                    this.activity.stopRecord();
                    return;
                } else if (new File(this.activity.outputPath).exists()) {
                    // The discard dialog has an empty title.
                    DialogHelper.showMessageDialog(this.activity, "", this.activity.getString(R.string.message_video_record_discard), new DeleteVideoConfirmListener(this));
                    return;
                } else {
                    this.activity.startRecord();
                    this.activity.keepScreenOn();
                    return;
                }
            default:
                return;
        }
    }
}
