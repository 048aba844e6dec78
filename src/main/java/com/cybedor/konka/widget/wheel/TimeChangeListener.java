/*
 * Callback that receives the picker's time as a "year-month-day hour:minute:00" string.
 */
package com.cybedor.konka.widget.wheel;

public interface TimeChangeListener {

    public void onTimeChanged(String time);

}
