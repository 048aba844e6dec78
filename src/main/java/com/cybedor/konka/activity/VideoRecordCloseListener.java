/*
 * Closes the recorder once the exit dialog is confirmed, dismissing the dialog first; the recorded
 * file is left in place.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class VideoRecordCloseListener implements DialogClickListener {
    final VideoRecodeActivity activity;

    VideoRecordCloseListener(VideoRecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
        this.activity.finish();
    }
}
