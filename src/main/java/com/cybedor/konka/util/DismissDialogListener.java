/*
 * Listener that dismisses its dialog on any click and does nothing more; showExitDialog uses it
 * for cancel.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

final class DismissDialogListener implements DialogClickListener{
	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		dialog.dismiss();
	}
}
