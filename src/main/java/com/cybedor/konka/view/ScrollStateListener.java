/*
 * Callback with four int values describing a scroll state change.
 */
package com.cybedor.konka.view;

public interface ScrollStateListener {

    void onScrollStateChanged(int what, int state, int howFar, int from);
}
