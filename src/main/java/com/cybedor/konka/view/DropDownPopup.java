/*
 * A popup as wide as the screen and match-parent high. It opens below an anchor and closes on a
 * second toggle or on an outside touch.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cybedor.konka.util.DensityUtil;

public class DropDownPopup extends PopupWindow {

  public DropDownPopup(Context context, View contentView) {
    super(context);
    setContentView(contentView);
    setWidth(DensityUtil.getScreenWidth(context));
    setHeight(ViewGroup.LayoutParams.FILL_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    update();
    // The transparent background lets outside touches close the popup while drawing nothing behind
    // the content.
    setBackgroundDrawable(new ColorDrawable(0x00000000));
  }
  
  public void toggle(View anchor) {
    if (!isShowing()) {
      showAsDropDown(anchor);
    } else {
      dismiss();
    }
  }

}
