package com.cybedor.konka.view;

/**
 * Told of PostsDetailsView size changes, from which an opened soft keyboard is seen.
 */
public interface KeyboardVisibilityListener {

    /**
     * Same arguments as View.onSizeChanged: new and old width and height in pixels.
     */
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
