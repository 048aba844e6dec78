/*
 * Closes the web screen when the attached view is clicked, ending the activity instead of stepping
 * back through the page history.
 */
package com.cybedor.konka.activity;

import android.view.View;

class WebViewFinishListener implements View.OnClickListener
{
    final AudistyleWebView activity;

    WebViewFinishListener(AudistyleWebView activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
