package com.cybedor.konka.view;

/**
 * Asks the owner to close its sliding side panel.
 */
public interface SlidingPanelCollapseListener {

    /**
     * Called after a menu entry has started its screen.
     */
    void onHideRequested();
}
