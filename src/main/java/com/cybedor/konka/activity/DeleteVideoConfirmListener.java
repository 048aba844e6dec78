/*
 * Confirms discarding an existing recording: it deletes the file at outputPath, starts a new
 * recording, keeps the screen on and dismisses the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

import java.io.File;

class DeleteVideoConfirmListener implements DialogClickListener {
    final VideoRecordClickListener clickListener;

    DeleteVideoConfirmListener(VideoRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        // Deleting first means a later tap on the record button finds no file at outputPath and
        // does not ask again.
        new File(this.clickListener.activity.outputPath).delete();
        this.clickListener.activity.startRecord();
        this.clickListener.activity.keepScreenOn();
        dialog.dismiss();
    }
}
