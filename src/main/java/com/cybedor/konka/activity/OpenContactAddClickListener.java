/*
 * Opens ContactAddActivity from ContactNewActivity when the bound view is clicked, with no extras
 * and no result request.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class OpenContactAddClickListener implements View.OnClickListener {

    final ContactNewActivity activity;

    OpenContactAddClickListener(ContactNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(activity, ContactAddActivity.class);
    }

}
