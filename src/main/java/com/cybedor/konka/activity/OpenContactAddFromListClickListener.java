/*
 * Opens ContactAddActivity from ContactsActivity when the bound view is clicked, with no extras
 * and no result request.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class OpenContactAddFromListClickListener implements View.OnClickListener {

    final ContactsActivity activity;

    OpenContactAddFromListClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(activity, ContactAddActivity.class);
    }

}
