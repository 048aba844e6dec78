/*
 * Handles a pick from the album options list that ShowOptionsClickListener shows. Tag 0, the first
 * option, opens AlbumCoverActivity from the listener's CircleActivity, and any other tag does
 * nothing.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class AlbumOptionListener implements DialogClickListener {

    final ShowOptionsClickListener listener;

    AlbumOptionListener(ShowOptionsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int tag, Object data) {
        switch (tag) {
            case 0:
                IntentUtil.startActivity(listener.activity,
                        AlbumCoverActivity.class);
                break;
            default:
                break;
        }
        // Runs for every tag, so the list closes whichever option was picked.
        dialog.dismiss();
    }

}
