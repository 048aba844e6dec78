/*
 * Wraps a WebView and a progress indicator, both inflated from a layout, in one view. A
 * ProgressChromeClient built with this view is installed on the WebView. The visibility of the
 * progress view is exposed through setProgress and getProgress, and callers reach the WebView
 * through getWebView.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;

public class CustomWebView extends RelativeLayout {

    private Context context;
    private View rootView;
    private String url = "";

    private WebView webView;
    View progressView;

    public CustomWebView(Context context) {
        super(context);
        initView(context);
    }

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(2130903280, null);
        addView(rootView);
        // findViewById searches the tree added just above, so these lookups must come after
        // addView.
        webView = (WebView) findViewById(R.id.webView);
        progressView = findViewById(R.id.progress);

        // web chrome client for the web view
        ProgressChromeClient progressChromeClient = new ProgressChromeClient(this);
        webView.setWebChromeClient(progressChromeClient);

    }

    public int getProgress() {
        // Returns the progress view's visibility constant, such as View.VISIBLE or View.GONE, not
        // a load percentage.
        return progressView.getVisibility();
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Expects one of the View visibility constants.
     */
    public void setProgress(int visibility) {
        progressView.setVisibility(visibility);
    }

}
