/*
 * Confirm-button listener for the wheel date dialog: writes the wheel's current time into the text
 * view as yyyy-MM-dd, then dismisses the dialog.
 */
package com.cybedor.konka.util;

import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.wheel.CustomAccurateWheel;

final class DateConfirmListener implements View.OnClickListener {
	final TextView textView;
	final CustomAccurateWheel wheel;
	final ConfirmDialog dialog;

	DateConfirmListener(TextView textView, CustomAccurateWheel wheel, ConfirmDialog dialog){
		this.textView = textView;
		this.wheel = wheel;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Uses the same format as the change and dismiss listeners, so all three leave identical
		// text.
		textView.setText(DateUtils.format(wheel.getCurrentTime(), "yyyy-MM-dd"));
		dialog.dismiss();
	}
}
