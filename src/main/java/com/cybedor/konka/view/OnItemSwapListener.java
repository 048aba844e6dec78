/*
 * Callback reporting that the item dragged from one position was dropped at another.
 */
package com.cybedor.konka.view;

public abstract interface OnItemSwapListener {

    public abstract void onItemSwap(int dragPosition, int dropPosition);
}
