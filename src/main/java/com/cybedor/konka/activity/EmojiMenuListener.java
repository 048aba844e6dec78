/*
 * Handles the two-button confirm dialog. The negative button posts "0" and the positive button
 * posts "1", each followed by fetchHistory with the same flag, and then the dialog closes. Any
 * other button leaves it open.
 */
package com.cybedor.konka.activity;

import android.content.DialogInterface;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class EmojiMenuListener implements DialogClickListener {

    final AudistyleChatActivity activity;

    EmojiMenuListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object target) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                activity.postMessage("0");
                activity.fetchHistory("0");
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                activity.postMessage("1");
                activity.fetchHistory("1");
                dialog.dismiss();
                break;
        }
    }
}
