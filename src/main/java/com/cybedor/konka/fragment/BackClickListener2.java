/*
 * Closes the host activity when the discover screen's title-bar left button is tapped, disabling
 * that button first.
 */
package com.cybedor.konka.fragment;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
   final DiscoverFragment fragment;

   BackClickListener2(DiscoverFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.titleView.setLeftButtonEnabled(false);
      this.fragment.getActivity().finish();
      // Called after finish() so the two given animation resources are used as the enter and exit
      // transition.
      this.fragment.getActivity().overridePendingTransition(2130968588, 2130968589);
   }
}
