/*
 * Ticks once per second during recording. Each tick advances elapsedSeconds, shows the file size
 * and an mm:ss clock, and reposts itself until 30 seconds are reached.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.DateUtils;

import java.io.File;
import java.text.DecimalFormat;

class VideoTimerTask implements Runnable {
    final VideoRecodeActivity activity;

    VideoTimerTask(VideoRecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.elapsedSeconds = this.activity.elapsedSeconds + 1;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Integer division gives whole minutes and the float remainder gives seconds, both padded
        // to two digits; for example, 75 seconds shows 01:15.
        String minutesFinal = decimalFormat.format((float) (this.activity.elapsedSeconds / 60));
        String secondsFinal = decimalFormat.format(((float) this.activity.elapsedSeconds) % 60.0f);
        this.activity.tipText.setText(DateUtils.formatSize(new File(this.activity.outputPath).length()));
        this.activity.timeText.setText(minutesFinal + ":" + secondsFinal);
        // recording stops automatically after 30 seconds
        if (this.activity.elapsedSeconds >= 30) {
            // Returning before postDelayed, with pending ticks removed, means no further tick runs
            // after the stop.
            this.activity.timerHandler.removeCallbacks(this.activity.timerTask);
            this.activity.stopRecord();
            return;
        }
        this.activity.timerHandler.postDelayed(this.activity.timerTask, 1000);
    }
}
