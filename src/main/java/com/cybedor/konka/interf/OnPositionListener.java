/*
 * Single-method callback interface that is passed one integer index.
 */
package com.cybedor.konka.interf;

public interface OnPositionListener {
	void onPosition(final int index);
}
