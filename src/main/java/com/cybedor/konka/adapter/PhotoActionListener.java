/*
 * Callback fired when the delete button of a photo cell is tapped, receiving that cell's position.
 */
package com.cybedor.konka.adapter;

public interface PhotoActionListener {

	void onRemove(int position);

}
