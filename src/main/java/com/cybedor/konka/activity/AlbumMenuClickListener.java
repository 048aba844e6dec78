/*
 * Handles the album cover menu dialog: position 0 opens AlbumCoverActivity from the activity held
 * by the parent CoverClickListener, and every choice then dismisses the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class AlbumMenuClickListener implements DialogClickListener {

  final CoverClickListener parent;

  AlbumMenuClickListener(CoverClickListener activity) {
    parent = activity;
  }

  @Override
  public void onClick(ConfirmDialog dialog, int position, Object obj) {
    switch (position) {
      case 0:
        IntentUtil.startActivity(parent.activity, AlbumCoverActivity.class);
        break;
    }
    dialog.dismiss();
  }

}
