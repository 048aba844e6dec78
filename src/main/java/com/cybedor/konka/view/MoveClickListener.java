package com.cybedor.konka.view;

/**
 * Click on the draggable button of an ImageMoveView (a touch that did not move it).
 */
public interface MoveClickListener {

    /**
     * Called on ACTION_UP when the finger stayed within touch slop of where it went down.
     */
    void onClick();
}
