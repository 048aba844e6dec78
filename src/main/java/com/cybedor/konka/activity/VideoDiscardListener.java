/*
 * Confirms leaving the recorder without keeping the video: it deletes the file at outputPath,
 * dismisses the dialog and finishes the activity.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

import java.io.File;

class VideoDiscardListener implements DialogClickListener {
    final VideoRecodeActivity activity;

    VideoDiscardListener(VideoRecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        // File.delete returns false without throwing when no file exists.
        new File(this.activity.outputPath).delete();
        dialog.dismiss();
        this.activity.finish();
    }
}
