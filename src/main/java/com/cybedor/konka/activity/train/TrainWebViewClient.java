/*
 * Intercepts every navigation in the details WebView and dispatches on the URL's host. "liji"
 * opens the join confirm dialog, "quxiao" opens the cancel dialog, and "fujian" makes the page
 * pass its attachment URL to JsBridge. Because the method always returns true, the WebView never
 * follows a link itself, including links with any other host.
 */
package com.cybedor.konka.activity.train;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

import java.net.URI;
import java.net.URISyntaxException;

class TrainWebViewClient extends WebViewClient {

    final TrainDetailsActivity activity;

    TrainWebViewClient(TrainDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        try {

            // A URL that cannot be parsed is logged and dropped, just like a URL whose host
            // matches none of the cases.
            URI uri = new URI(url);

            // 立即参加弹出提示框
            if ("liji".equals(uri.getHost())) {
                // The empty title leaves only the body text; confirming goes to
                // QuitConfirmListener.
                DialogHelper.showMessageDialog(
                        this.activity.context,
                        "",
                        this.activity.getString(R.string.TRAIN_TEXT_JOIN_DIALOG_BODY),
                        new QuitConfirmListener(this));
            }

            // 取消弹出提示框
            else if ("quxiao".equals(uri.getHost())) {
                // Confirming this dialog goes to CancelConfirmListener, which starts
                // CancelTrainTask.
                DialogHelper.showMessageDialog(
                        this.activity.context,
                        "",
                        this.activity.getString(R.string.TRAIN_TEXT_CANCEL_DIALOG_BODY),
                        new CancelConfirmListener(this));
            }

            // 附件
            else if ("fujian".equals(uri.getHost())) {
                // attachmentUrl() must be defined by the page. Its return value goes to
                // JsBridge.getAttachmentUrl, which opens it with ACTION_VIEW.
                this.activity.webView.loadUrl("javascript:window.JSListner.getAttachmentUrl(attachmentUrl());");
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return true;
    }
}
