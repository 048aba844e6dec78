/*
 * Callback receiving scroll offsets in the order lastY, dy, lastX, dx.
 */
package com.cybedor.konka.view;

public interface ScrollOffsetListener {

    void onScrollOffsetChanged(int lastY, int dy, int lastX, int dx);
}
