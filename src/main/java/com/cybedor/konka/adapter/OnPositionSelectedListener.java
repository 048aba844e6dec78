/*
 * Callback that receives the position of an item whose selection was just toggled.
 */
package com.cybedor.konka.adapter;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
