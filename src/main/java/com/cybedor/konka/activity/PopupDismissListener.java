/*
 * Handles a choice from the web screen's share popup: the "flush" action reloads the page, and
 * every action then closes the popup if it exists.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.view.ShareActionListener;

class PopupDismissListener implements ShareActionListener
{
    final AudistyleWebView webView;

    PopupDismissListener(AudistyleWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public void onShareAction(View v, String action)
    {
        if ("flush".equals(action))
        {
            webView.webView.reload();
        }
        if (webView.popupWindow != null)
        {
            webView.popupWindow.dismiss();
        }
    }
}
