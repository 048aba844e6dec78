/*
 * Records microphone audio into an AMR-NB file in AppPaths.voiceDir, named after the start time,
 * and reports progress to one RecordListener. startRecord sets up the MediaRecorder and, only if
 * that succeeds, reports state 0 and starts a main-looper task that reports state 1 with a mic
 * level every LEVEL_INTERVAL ms. stopRecord cancels that task, stops and releases the recorder and
 * reports state 2 with the measured duration. A non-null mediaRecorder marks a recording in
 * progress; the level task and both methods read it.
 */
package com.cybedor.konka.util;

import java.io.File;
import java.io.IOException;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;

/**
 * Hold-to-talk voice recorder: records the microphone into an AMR file in the voice directory
 * and reports the mic level (an index into ICONS) to its RecordListener while recording.
 */
public class RecordIcons {

    /** Mic level icons, from silent to loudest. */
    public static final int[] ICONS = { R.drawable.icon_record_volume0, R.drawable.icon_record_volume1,
            R.drawable.icon_record_volume2, R.drawable.icon_record_volume3, R.drawable.icon_record_volume4,
            R.drawable.icon_record_volume5, R.drawable.icon_record_volume6, R.drawable.icon_record_volume7,
            R.drawable.icon_record_volume8, R.drawable.icon_record_volume9, R.drawable.icon_record_volume10 };

    private static final int LEVEL_INTERVAL = 100;

    /**
     * Bound to the main looper, so level reports reach the listener on the UI thread whichever
     * thread started the recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            // The null check ends the loop: once stopRecord has cleared mediaRecorder, a run
            // already queued reports nothing and does not post itself again.
            if (mediaRecorder != null) {
                // The amplitude is scaled so the level runs from 0 up to just under ICONS.length
                // (11). For example, an amplitude of 16384 gives 16384 * 11 / 32768 = 5.5; the
                // listener gets this double, not a rounded index.
                double level = mediaRecorder.getMaxAmplitude() * ICONS.length / 32768.0;
                notifyState(1, level);
                handler.postDelayed(this, LEVEL_INTERVAL);
            }
        }
    };

    private MediaRecorder mediaRecorder;
    private RecordListener recordListener;
    private String fileName;
    private long startTime;
    private long duration;

    public void setOnRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    public void startRecord() {
        // Every start makes a new name, so getFileName answers the new file even when the setup
        // below fails.
        fileName = System.currentTimeMillis() + ".amr";
        duration = 0;
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(AppPaths.voiceDir + fileName);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup releases the recorder and clears the field, so stopRecord becomes a
            // no-op and no state is reported for this attempt.
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // startTime is set only after start() succeeded, so every elapsed time counts from the
        // real start of recording.
        startTime = System.currentTimeMillis();
        notifyState(0, 0);
        handler.postDelayed(levelTask, LEVEL_INTERVAL);
    }

    /**
     * Stops a running recording; a recording too short to hold any audio leaves no file.
     */
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // The level task is cancelled first so that no state-1 report can follow the state-2
        // report below.
        handler.removeCallbacks(levelTask);
        duration = System.currentTimeMillis() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // When stop() throws, the file it would have written is deleted, yet the listener
            // still gets state 2 with that path.
            new File(AppPaths.voiceDir + fileName).delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        notifyState(2, 0);
    }

    public String getFileName() {
        return fileName;
    }

    /** Length of the last recording in milliseconds. */
    public long getDuration() {
        return duration;
    }

    private void notifyState(int state, double level) {
        if (recordListener != null) {
            // State 2 reports the duration fixed in stopRecord; states 0 and 1 measure from
            // startTime, so state 0 reports about 0.
            long elapsed = state == 2 ? duration : System.currentTimeMillis() - startTime;
            recordListener.onRecordState(state, AppPaths.voiceDir + fileName, level, elapsed);
        }
    }
}
