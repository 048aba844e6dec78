/*
 * Shows the disclaimer by loading disclaimers.html from the app's assets into a WebView, under a
 * title bar with a back button.
 */
package com.cybedor.konka.activity;

import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 免责声明
 */
public class DisclaimersActivity extends BaseActivity {

    private TitleView titleView;
    private WebView webView;    //加载免责声明页面

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_disclaimers;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        webView = (WebView) findViewById(R.id.web_content);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.title_disclaimers);
        webView.loadUrl("file:///android_asset/disclaimers.html");
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();    //返回
    }
}
