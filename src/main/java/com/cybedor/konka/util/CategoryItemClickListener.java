/*
 * Click handler for one submenu button: it closes the category popup, then hands the chosen
 * submenu item to the tab bar's pick listener.
 */
package com.cybedor.konka.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.bean.MenuBean;

class CategoryItemClickListener implements OnClickListener {
    final CategoryTabs menu;
    final MenuBean item;

    CategoryItemClickListener(CategoryTabs menu, MenuBean item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        menu.popup.dismiss();
        menu.listener.onCategoryPicked(item);
    }
}
