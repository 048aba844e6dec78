/*
 * On a month change it reports the full time string. It then moves the picker's shared static
 * calendar to the new month and rebuilds the day wheel with that month's day count. February gets
 * 29 or 28 days by the leap rule applied to the selected year.
 */
package com.cybedor.konka.widget.wheel;

import java.util.Calendar;

class MonthChangeListener implements OnWheelChangedListener {

    final CustomAccurateWheel wheel;

    MonthChangeListener(CustomAccurateWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.wheel.timeChangeListener.onTimeChanged(this.wheel.getCurrentTime());
        // The day is saved and set to 1 before the month changes so the calendar cannot roll over.
        // From 31 January, setting the month to February directly would resolve to early March.
        // The saved day is then clamped, so 31 becomes 28 or 29 for February.
        int curDay = CustomAccurateWheel.calendar.get(Calendar.DAY_OF_MONTH);
        CustomAccurateWheel.calendar.set(Calendar.DAY_OF_MONTH, 1);
        CustomAccurateWheel.calendar.set(Calendar.MONTH, newValue);
        CustomAccurateWheel.calendar.set(Calendar.DAY_OF_MONTH,
                Math.min(curDay, CustomAccurateWheel.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The year comes from the year wheel, because the static calendar keeps the year it was
        // given in initView.
        int curYear = this.wheel.yearWheel.getCurrentItem() + 1900;
        // leap year: February gets 29 days
        if (curYear % 4 == 0 && curYear % 100 != 0 || curYear % 400 == 0) {
            if (this.wheel.monthWheel.getCurrentItem() + 1 == 2) {
                this.wheel.dayWheel.setData(true, CustomAccurateWheel.calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        29, "%02d"));
            } else {
                this.wheel.dayWheel.setData(true, CustomAccurateWheel.calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        CustomAccurateWheel.calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
            }
        } else {
            if (this.wheel.monthWheel.getCurrentItem() + 1 == 2) {
                this.wheel.dayWheel.setData(true, CustomAccurateWheel.calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        28, "%02d"));

            } else {
                this.wheel.dayWheel.setData(true, CustomAccurateWheel.calendar.get(Calendar.DAY_OF_MONTH),
                        this.wheel.dayLabel, new NumericWheelAdapter(1,
                        CustomAccurateWheel.calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
            }
        }
        // Redraws the day wheel with its new adapter.
        this.wheel.dayWheel.invalidate();
    }
}
