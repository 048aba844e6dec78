/*
 * Shows the web screen's popup centred over its container layout on click; the popup must already
 * be created, since it is used without a null check.
 */
package com.cybedor.konka.activity;

import android.view.Gravity;
import android.view.View;

class ShowPopupListener implements View.OnClickListener
{
    final AudistyleWebView webView;

    ShowPopupListener(AudistyleWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public void onClick(View v)
    {
        webView.popupWindow.showAtLocation(webView.containerLayout,
            Gravity.CENTER, 0, 0);
    }
}
