/*
 * Callback that receives the menu item a user picked from the category tabs or from their popups.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.bean.MenuBean;

/**
 * 选型卡点击回调方法
 */
public interface CategoryPickListener {
	public void onCategoryPicked(MenuBean item);
}
