package com.cybedor.konka.widget;

/**
 * Shows the pressed state of a SlideLinearLayout shortly after the finger goes down.
 */
class PressFeedbackRunnable implements Runnable {

    final SlideLinearLayout layout;

    PressFeedbackRunnable(SlideLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // Only sets the pressed state; clearing it is left to the layout.
        layout.setPressed(true);
    }
}
