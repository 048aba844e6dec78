/*
 * Builds a row of equal-width tabs, one per top-level category. Any tab whose category has
 * submenus shows a popup of submenu buttons above it. Each tab gets id 1000 plus its index, which
 * TabClickListener subtracts to find the category. Tabs without submenus report straight to the
 * pick listener, while popup buttons report through CategoryItemClickListener after closing the
 * popup. createTabBar must run before any click, and setListener before the first pick.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.view.TabButton;

import java.util.ArrayList;

public class CategoryTabs {
    /**
     * Each showPopup call replaces it; CategoryItemClickListener dismisses whichever one is
     * current.
     */
    PopupWindow popup;
    ArrayList<MenuBean> categories;
    CategoryPickListener listener;

    private Context context;
    private TabButton[] tabs;

    private OnClickListener tabClickListener = new TabClickListener(this);

    public CategoryTabs(Context context, ArrayList<MenuBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Inflates one popup button per submenu of categories[parentPosition] and wraps them in a new
     * PopupWindow; the caller sizes and shows it.
     */
    private LinearLayout createPopupMenu(int count, int parentPosition) {
        LinearLayout popupLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_tab_popup, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        for (int i = 0; i < count; i++) {
            View btnLayout = LayoutInflater.from(context).inflate(
                    R.layout.button_popup, null);
            Button menuItem = (Button) btnLayout
                    .findViewById(R.id.button_popup);
            menuItem.setText(categories.get(parentPosition).getSubMenus()
                    .get(i).getMenuName());
            MenuBean item = categories.get(parentPosition).getSubMenus().get(i);
            menuItem.setOnClickListener(new CategoryItemClickListener(this,
                    item));
            popupLayout.addView(btnLayout, params);
        }

        popup = new PopupWindow(popupLayout);
        popup.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                (Bitmap) null));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.AnimationPreview);

        return popupLayout;
    }

    void showPopup(View v) {
        // Tab ids are 1000 plus the category index, so id 1002 selects categories[2].
        int count = categories.get(v.getId() - 1000).getSubMenus().size();
        LinearLayout layout = createPopupMenu(count, v.getId() - 1000);

        int[] location = new int[2];
        v.getLocationInWindow(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + v.getWidth(), location[1] + v.getHeight());
        // Measured first so its height is known before the window is placed.
        layout.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int popupHeight = layout.getMeasuredHeight();
        // Puts the popup's bottom edge on the tab's top edge, e.g. a tab at y 1800 with a 300 px
        // popup gives y 1500.
        int y = anchorRect.top - popupHeight;

        popup.setWidth(v.getWidth());
        popup.setHeight(LayoutParams.WRAP_CONTENT);
        // The window is as wide as the tab and shifted 5 px left of it.
        popup.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - 5, y);
    }

    public View createTabBar() {
        LinearLayout parent = new LinearLayout(context);
        parent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        parent.setOrientation(LinearLayout.HORIZONTAL);

        tabs = new TabButton[categories.size()];

        for (int i = 0; i < categories.size(); i++) {
            tabs[i] = new TabButton(context);
            tabs[i].setId(1000 + i);
            tabs[i].setText(categories.get(i).getMenuName());
            if (categories.get(i).getSubMenus().size() > 0) {
                // Marks tabs that open a submenu popup instead of reporting the pick directly.
                tabs[i].setLeftImage(R.drawable.icon_sub_menu);
            }

            // Zero width with weight 1 splits the bar's width evenly among all tabs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    LayoutParams.FILL_PARENT, 1f);
            parent.addView(tabs[i], lp);
            tabs[i].setOnClickListener(tabClickListener);
        }

        return parent;
    }

    public void setListener(CategoryPickListener listener) {
        this.listener = listener;
    }
}
