package com.cybedor.konka.activity.integration;

import android.view.View;
import android.widget.RadioGroup;

import com.cybedor.konka.R;

/**
 * Switches the points page between its two tabs: the redemption codes (redeemTab with
 * integralList, which holds the coupons) and the points history (integralTab with redeemList,
 * which holds the point records).
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MyIntegralActivity activity;

    TabCheckedListener(MyIntegralActivity target) {
        activity = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.redeem_tag:
                activity.redeemTab.setVisibility(View.VISIBLE);
                activity.integralList.setVisibility(View.VISIBLE);
                activity.integralTab.setVisibility(View.GONE);
                activity.redeemList.setVisibility(View.GONE);
                break;
            case R.id.integral_tag:
                activity.integralTab.setVisibility(View.VISIBLE);
                activity.redeemList.setVisibility(View.VISIBLE);
                activity.redeemTab.setVisibility(View.GONE);
                activity.integralList.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
