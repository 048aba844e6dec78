package com.cybedor.konka.activity.train;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

// Exposed to the page scripts under the name "JSListner".
class JsBridge {

    final TrainDetailsActivity activity;

    public JsBridge(TrainDetailsActivity activity) {
        this.activity = activity;
    }

    // The page hands over its attachment's address ("fujian" link); it opens in the viewer for it.
    @JavascriptInterface
    public void getAttachmentUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
