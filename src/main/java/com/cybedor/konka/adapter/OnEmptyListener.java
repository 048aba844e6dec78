/*
 * Callback that DeleteTask runs after removing a top-level comment.
 */
package com.cybedor.konka.adapter;

public interface OnEmptyListener {

    public void onEmpty();
}
