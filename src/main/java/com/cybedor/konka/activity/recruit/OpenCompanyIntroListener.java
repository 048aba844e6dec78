/*
 * Click handler that opens CompanyIntroducedActivity with the current job page's company URL in a
 * bundle; it does nothing while jobPage is null.
 */
package com.cybedor.konka.activity.recruit;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class OpenCompanyIntroListener implements View.OnClickListener {

    final RecruitListActivity activity;

    OpenCompanyIntroListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.jobPage == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle key comes from the intent_data string resource, so the receiving activity
        // must read the URL under that same resource.
        bundle.putString(this.activity.getString(R.string.intent_data), this.activity.jobPage.getCompanyUrl());
        IntentUtil.startActivityWithBundle(this.activity.context, CompanyIntroducedActivity.class, bundle);
    }

}
