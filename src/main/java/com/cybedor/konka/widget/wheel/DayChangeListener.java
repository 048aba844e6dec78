/*
 * Passes any day-wheel change to the picker's TimeChangeListener as the full getCurrentTime string
 * and ignores the wheel values it receives.
 */
package com.cybedor.konka.widget.wheel;

class DayChangeListener implements OnWheelChangedListener {

    final CustomAccurateWheel wheel;

    DayChangeListener(CustomAccurateWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.wheel.timeChangeListener.onTimeChanged(this.wheel.getCurrentTime());
    }
}
