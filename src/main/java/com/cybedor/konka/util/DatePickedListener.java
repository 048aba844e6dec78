/*
 * Turns the year, month and day picked in a DatePickerDialog into a yyyy-MM-dd string and passes
 * it to a DialogClickListener as the result.
 */
package com.cybedor.konka.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cybedor.konka.widget.DialogClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
	final DialogClickListener callback;

	DatePickedListener(DialogClickListener callback){
		this.callback = callback;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String birth = format.format(new Date(calendar.getTimeInMillis()));
		// No ConfirmDialog exists here, so the callback gets null and type -1 and must not use the
		// dialog argument.
		callback.onClick(null, -1, birth);
	}
}
