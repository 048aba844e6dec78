/*
 * Dismiss listener that writes the wheel's current time into the text view as yyyy-MM-dd, so the
 * field shows the wheel's date however the dialog closes.
 */
package com.cybedor.konka.util;

import android.content.DialogInterface;
import android.widget.TextView;

import com.cybedor.konka.widget.wheel.CustomAccurateWheel;

final class DateDismissListener implements DialogInterface.OnDismissListener {
	final TextView textView;
	final CustomAccurateWheel wheel;

	DateDismissListener(TextView textView, CustomAccurateWheel wheel){
		this.textView = textView;
		this.wheel = wheel;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		textView.setText(DateUtils.format(wheel.getCurrentTime(), "yyyy-MM-dd"));
	}
}
