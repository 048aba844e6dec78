/*
 * Passes any second-wheel change to the picker's TimeChangeListener as the full getCurrentTime
 * string and ignores the wheel values it receives.
 */
package com.cybedor.konka.widget.wheel;

class SecondChangeListener implements OnWheelChangedListener {

    final CustomAccurateWheel wheel;

    SecondChangeListener(CustomAccurateWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.wheel.timeChangeListener.onTimeChanged(this.wheel.getCurrentTime());
    }

}
