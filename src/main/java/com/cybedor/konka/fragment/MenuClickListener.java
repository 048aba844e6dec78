/*
 * Routes taps on the discover screen's menu buttons by view id. Four of them open plain
 * activities, and the scan button opens CaptureActivity for a result. Any other id is ignored.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.CircleActivity;
import com.cybedor.konka.activity.NearGroupActivity;
import com.cybedor.konka.activity.NearPeopleActivity;
import com.cybedor.konka.activity.RockActivity;
import com.cybedor.konka.util.IntentUtil;
import com.zxing.CaptureActivity;

class MenuClickListener implements View.OnClickListener {
   final DiscoverFragment fragment;

   MenuClickListener(DiscoverFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.fdBtnCircle:
         IntentUtil.startActivity(this.fragment.getActivity(), CircleActivity.class);
         return;
      case R.id.fdBtnNearGroup:
         IntentUtil.startActivity(this.fragment.getActivity(), NearGroupActivity.class);
         return;
      case R.id.fdBtnNearPeople:
         IntentUtil.startActivity(this.fragment.getActivity(), NearPeopleActivity.class);
         return;
      case R.id.fdBtnRock:
         IntentUtil.startActivity(this.fragment.getActivity(), RockActivity.class);
         return;
      case R.id.fdBtnScan:
         // Started for a result, and request code 1 identifies that result when it comes back to
         // the activity.
         IntentUtil.startActivityForResult(this.fragment.getActivity(), CaptureActivity.class, 1);
         return;
      default:
      }
   }
}
