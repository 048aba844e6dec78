/*
 * Item click callback reporting row, column, position, the clicked view and its data.
 */
package com.cybedor.konka.interf;

import android.view.View;

/**
 * <ul>
 * <li>界面逻辑:自定义ITEM点击事件</li>
 * </ul>
 * 
 */
public interface OnItemClickListener {
	void onItemClick(int row, View view, int column, int position, Object data);
}
