package com.cybedor.konka.widget;

/**
 * Fires the long click of a SlideLinearLayout once the finger has stayed down long enough.
 */
class LongPressRunnable implements Runnable {

    final SlideLinearLayout layout;

    LongPressRunnable(SlideLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // Nothing here checks that the finger is still down; that is left to whoever posts it.
        layout.dispatchLongClick();
    }
}
