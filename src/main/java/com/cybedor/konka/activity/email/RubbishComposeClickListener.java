/*
 * Click handler tied to a RubbishAcitity. On a click it clears that screen's mail list, tells the
 * adapter so the list redraws empty, and resets the title's count argument to 0.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

import com.cybedor.konka.R;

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
        // Empties the trash list and its title count.
        rubbishActivity.mails.clear();
        rubbishActivity.adapter.notifyDataSetChanged();
        rubbishActivity.titleView.setTitle(rubbishActivity.getString(R.string.email_mail_rubbish, 0));

    }
}
