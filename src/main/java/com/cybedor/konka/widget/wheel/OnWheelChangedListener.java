package com.cybedor.konka.widget.wheel;

/**
 * Told when a WheelView's current item changes (0-based item indexes).
 */
public interface OnWheelChangedListener {

    /**
     * oldValue and newValue are item indexes, not the items' numbers.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
