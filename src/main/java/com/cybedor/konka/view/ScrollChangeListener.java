/*
 * Callback receiving four scroll values in the order lastY, dx, lastX, dy.
 */
package com.cybedor.konka.view;

public interface ScrollChangeListener {

    void onScrollChanged(int lastY, int dx, int lastX, int dy);
}
