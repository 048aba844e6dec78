package com.cybedor.konka.util;

/**
 * Voice recorder states from RecordIcons: 0 started, 1 recording (level = mic level index),
 * 2 stopped. The duration is in milliseconds.
 */
public interface RecordListener {

    /**
     * filePath is the full AMR path, the same for every state of one recording.
     */
    void onRecordState(int state, String filePath, double level, long duration);
}
