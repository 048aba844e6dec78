/*
 * Closes the web screen when the back view is tapped, without going back through the page history.
 */
package com.cybedor.konka.activity;

import android.view.View;

class WebBrowseBackListener implements View.OnClickListener {
    final WebBrowseActivity activity;

    WebBrowseBackListener(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
