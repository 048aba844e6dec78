/*
 * Opens the account search screen from the list screen on click, whichever view was clicked.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class SearchClickListener implements View.OnClickListener
{
    final AudistyleListActivity activity;

    SearchClickListener(AudistyleListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        IntentUtil.startActivity(activity, AudistyleSearchActivity.class);
    }

}
