/*
 * Records the tapped row as MemberAdapter's selected position, which the popup buttons later read.
 * It then places the popup menu to the left of the row's action icon.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

class PopupShowListener implements View.OnClickListener{

    final int position;
    final MemberAdapter host;

    PopupShowListener(MemberAdapter host, int position) {
        super();
        this.host = host;
        this.position = position;
        return;
    }

    public void onClick(android.view.View v) {
        this.host.selectedPosition = this.position;
        // showPopup replaces host.popup with a new window before the isShowing check below.
        this.host.showPopup(this.position);
        if(this.host.popup.isShowing() != false) {
            this.host.popup.dismiss();
        }
        else {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            PullToRefreshListView parent = this.host.listView;
            // 51 = Gravity.TOP | Gravity.LEFT
            int gravity = Gravity.TOP | Gravity.LEFT;
            int x = location[0];
            Context context = this.host.context;
            float widthDp = 220.0F;
            int width = DensityUtil.dip2px(context, widthDp);
            // The popup's left edge sits one popup width left of the icon and 22 pixels above it;
            // for example, if 220 dp converts to 660 pixels, an icon at x 900 puts it at x 240.
            this.host.popup.showAtLocation(parent,  gravity, x - width, location[1] - 22);
        }
    }
}
