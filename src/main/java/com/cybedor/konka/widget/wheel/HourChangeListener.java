/*
 * Passes any hour-wheel change to the picker's TimeChangeListener as the full getCurrentTime
 * string and ignores the wheel values it receives.
 */
package com.cybedor.konka.widget.wheel;

class HourChangeListener implements OnWheelChangedListener {
    final CustomAccurateWheel wheel;

    HourChangeListener(CustomAccurateWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.wheel.timeChangeListener.onTimeChanged(this.wheel.getCurrentTime());
    }

}
