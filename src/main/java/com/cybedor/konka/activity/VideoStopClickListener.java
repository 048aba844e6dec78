/*
 * Returns the recorded video through the activity when the stop view is tapped, with no further
 * checks.
 */
package com.cybedor.konka.activity;

import android.view.View;

class VideoStopClickListener implements View.OnClickListener {
    final VideoRecodeActivity activity;

    VideoStopClickListener(VideoRecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.returnRecordedVideo();
    }
}
