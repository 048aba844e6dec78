/*
 * Shows a web page described by a FunctionBean taken from the launch Intent. onAfterSetup reads
 * the bean into pageInfo, and initData sets the title from it and loads its URL, or shows a toast
 * when the bean is missing. The back key walks back through the WebView history before it leaves
 * the screen.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.CustomWebView;

public class WebBrowseActivity extends BaseActivity {
    private TitleView titleView;
    private CustomWebView customWebView;
    private WebView webView;
    private FunctionBean pageInfo;

    private void loadPage(String url) {
        // A blank URL loads nothing. Wide viewport and zoom support depend on pageInfo.isEnabled,
        // while built-in zoom controls, JavaScript, DOM storage and database storage are turned on
        // for every page. Caching is off, so content is loaded from the network.
        if (!TextUtils.isEmpty(url)) {
            if (pageInfo.isEnabled()) { // 支持放大缩小
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
            }
            webView.getSettings().setJavaScriptEnabled(true);//设置支持js运行
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Downloads started by the page go to WebDownloadListener.
            webView.setDownloadListener(new WebDownloadListener(this));
            webView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2130903171;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(2131296275);
        customWebView = (CustomWebView) findViewById(R.id.web_view);
        webView = customWebView.getWebView();
    }

    @Override
    protected void initData() {
        if (pageInfo != null) {
            titleView.setTitle(pageInfo.getName());
            loadPage(pageInfo.getUrl());
        } else {
            ToastUtil.show(this, getString(2131428125));
        }
    }

    @Override
    protected void initListeners() {
        // With this boolean extra set, the title shows a right button handled by
        // WebBrowseBackListener; otherwise it shows the plain back button.
        if (getIntent().getBooleanExtra(getString(2131428139), false)) {
            titleView.setRightButton(2130838152, new WebBrowseBackListener(this));
        } else {
            titleView.showBackButton();
        }
        webView.setWebViewClient(new BrowserWebViewClient(this));
    }

    @Override
    protected void onAfterSetup() {
        pageInfo = null;
        // A missing extra leaves pageInfo null, which initData reports with a toast.
        pageInfo = (FunctionBean) getIntent().getSerializableExtra(getString(2131428217));
        super.onAfterSetup();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back goes to the previous page while there is history; only after that does the activity
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
