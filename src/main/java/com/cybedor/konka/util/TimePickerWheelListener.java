/*
 * Wheel change listener that rewrites the text view with the wheel's current time as yyyy-MM-dd.
 */
package com.cybedor.konka.util;

import android.widget.TextView;

import com.cybedor.konka.widget.wheel.CustomAccurateWheel;
import com.cybedor.konka.widget.wheel.TimeChangeListener;

final class TimePickerWheelListener implements TimeChangeListener {
	final TextView textView;
	final CustomAccurateWheel wheel;

	TimePickerWheelListener(TextView textView, CustomAccurateWheel wheel){
		this.textView = textView;
		this.wheel = wheel;
	}

	@Override
	public void onTimeChanged(String startTime) {
		// startTime is ignored; the value comes straight from the wheel.
		textView.setText(DateUtils.format(wheel.getCurrentTime(), "yyyy-MM-dd"));
	}
}
