/*
 * Handles a tab tap: the tab id minus 1000 gives the category index, e.g. 1003 selects
 * categories[3]. A category with submenus opens its popup; any other category goes straight to the
 * pick listener.
 */
package com.cybedor.konka.util;

import android.view.View;
import android.view.View.OnClickListener;

class TabClickListener implements OnClickListener {
    final CategoryTabs menu;

    TabClickListener(CategoryTabs menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (menu.categories.get(v.getId() - 1000).getSubMenus().size() > 0) {
            menu.showPopup(v);
        } else {
            menu.listener.onCategoryPicked(menu.categories.get(v.getId() - 1000));
        }
    }
}
