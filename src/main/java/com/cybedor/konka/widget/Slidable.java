package com.cybedor.konka.widget;

/**
 * A list row that can slide open; SlideListView resets the rows back to their first screen.
 */
public interface Slidable {

    /**
     * Returns the row to its first screen.
     */
    void reset();
}
