package com.cybedor.konka.activity.email;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class RubbishComposeClickListener implements View.OnClickListener
{
    final RubbishAcitity rubbishActivity;

    RubbishComposeClickListener(RubbishAcitity activity)
    {
        rubbishActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Opens a blank compose screen, with no mail bean or mode extras.
        IntentUtil.startActivity(rubbishActivity.context, SendMailActivity.class);

    }
}
