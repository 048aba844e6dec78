/*
 * On a year change it reports the full time string. It then rebuilds the day wheel for the
 * selected month in the new year, so February switches between 28 and 29 days. It works on
 * calendars of its own and leaves the picker's shared static calendar untouched.
 */
package com.cybedor.konka.widget.wheel;

import java.util.Calendar;
import java.util.TimeZone;

class YearChangeListener implements OnWheelChangedListener {

    final CustomAccurateWheel wheel;

    YearChangeListener(CustomAccurateWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.wheel.timeChangeListener.onTimeChanged(this.wheel.getCurrentTime());
        int curYear = this.wheel.yearWheel.getCurrentItem() + 1900;
        // A fresh calendar at the current time; the selected day is taken from today and other
        // months use the selected month's length.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        Calendar selectedMonth = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // clear() drops the current time fields, so the calendar is exactly the first of the
        // selected month in the selected year. getActualMaximum then gives that month's length,
        // e.g. month index 3 in 2024 is April with 30 days.
        selectedMonth.clear();
        selectedMonth.set(curYear, this.wheel.monthWheel.getCurrentItem(), 1);
        // leap year: February gets 29 days
        if (curYear % 4 == 0 && curYear % 100 != 0 || curYear % 400 == 0) {
            // By the condition above, 2000 and 2024 count as leap years, while 1900 and 2100 do
            // not.
            if (this.wheel.monthWheel.getCurrentItem() + 1 == 2) {
                this.wheel.dayWheel.setData(true, calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        29, "%02d"));
            } else {
                this.wheel.dayWheel.setData(true, calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        selectedMonth.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
            }
        } else {
            if (this.wheel.monthWheel.getCurrentItem() + 1 == 2) {
                this.wheel.dayWheel.setData(true, calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        28, "%02d"));

            } else {
                this.wheel.dayWheel.setData(true, calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        selectedMonth.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
            }
        }
        this.wheel.dayWheel.invalidate();

    }
}
