package com.cybedor.konka.widget;

/**
 * Told the screen index a SlideLinearLayout has snapped to.
 */
public interface OnScreenChangeListener {

    /**
     * screen is the index of the screen now showing.
     */
    void onScreenChanged(int screen);
}
