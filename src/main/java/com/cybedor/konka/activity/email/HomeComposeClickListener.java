/*
 * Opens the compose screen, SendMailActivity, from the email home screen when the bound view is
 * clicked.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class HomeComposeClickListener implements View.OnClickListener
{
    final HomeEmailActivity homeActivity;

    HomeComposeClickListener(HomeEmailActivity activity)
    {
        homeActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        IntentUtil.startActivity(homeActivity.context, SendMailActivity.class);

    }

}
