/*
 * Single-method callback interface whose one method takes no arguments and returns nothing.
 */
package com.cybedor.konka.interf;

public interface OnRefreshListener {
	void onRefresh();
}
