/*
 * Shows a web page inside a CustomWebView under a title bar whose right button is wired to a
 * full-screen share popup. onAfterSetup reads the URL, a marker, the share title and the share
 * icon from the intent extras. initData then builds the popup, fills the share panel and either
 * loads the URL or shows an error toast when it is empty. loadUrl turns on JavaScript, zoom and
 * DOM storage, disables caching and installs download, chrome and page clients before loading. The
 * back key walks the page history before falling back to the default key handling.
 */
package com.cybedor.konka.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.SharePanelView;
import com.cybedor.konka.view.ShareActionListener;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.CustomWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 美闻WebView
 *
 */
public class AudistyleWebView extends BaseActivity {

	TitleView titleView;
	CustomWebView webContainer;
	protected RelativeLayout containerLayout;
	WebView webView;
	SharePanelView shareDialog;
	String shareText = "";
	private String shareIcon = "";
	String hiddenMarker = "";
    private String url;
    
    /** 弹出窗口 */
    protected PopupWindow popupWindow;

    /**
     * Created along with the activity and attached to the share panel in initListeners.
     */
    private ShareActionListener shareClickListener = new PopupDismissListener(this);
    
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audistyle_webview;
    }

    @Override
    protected void initViews() {
    	titleView = (TitleView) findViewById(R.id.title_view_audistyle);
    	webContainer = (CustomWebView) findViewById(R.id.wv_audistyle);
    	containerLayout = (RelativeLayout) findViewById(R.id.layout_audistyle_view);
    	webView = webContainer.getWebView();
    	shareDialog = new SharePanelView(this);
    }

    @Override
    protected void initData() {
    	setupStatusBar();
    	titleView.setRightButtonEnabled(false);
    	shareDialog.setShareText(shareText);
    	// Any non-empty marker starts the WebView invisible, but the page is still loaded below.
    	if (!TextUtils.isEmpty(hiddenMarker)) {
			webView.setVisibility(View.INVISIBLE);
		}
        // An empty or absent URL loads nothing and only shows the error toast.
        if(!TextUtils.isEmpty(url)) {
        	shareDialog.setShareUrl(url);
        	loadUrl(url);
        } else {
        	titleView.setRightButtonEnabled(false);
        	ToastUtil.show(AudistyleWebView.this, getString(R.string.error_url));
        }
    }

    @Override
    protected void initListeners() {
        titleView.setLeftButton(R.drawable.btn_close_webview, new WebViewFinishListener(this));
        titleView.setRightButton(R.drawable.btn_share_normal, new ShowPopupListener(this));
        shareDialog.setOnclick(shareClickListener);
        webView.setWebViewClient(new UrlOverrideClient(AudistyleWebView.this));
    }

    @Override
    protected void onAfterSetup() {
    	// shareDialog must already exist here, since setShareIcon is called on it. The URL, marker
    	// and share title read here are what initData uses, so they must be read before initData
    	// runs. A missing key gives null, which the isEmpty checks in initData treat like an empty
    	// string.
    	Bundle bundle = getIntent().getExtras();
    	if (null != bundle) {
    		url = bundle.getString(getString(R.string.bundle_key_webview));
    		hiddenMarker = bundle.getString(getString(R.string.bundle_key_marker));
    		shareText = bundle.getString(getString(R.string.bundle_key_share_title));
    		shareIcon = bundle.getString(getString(R.string.bundle_key_share_icon));
    		shareDialog.setShareIcon(shareIcon);
    	}
    	super.onAfterSetup();
    }
    
    /**
     * Called first in initData. It wraps shareDialog in a popup that matches the parent in both
     * directions, so shareDialog from initViews must exist by then. The popup is focusable and
     * accepts outside touches.
     */
    @SuppressLint("InlinedApi")
	private void setupStatusBar() {
		// 实例化
        popupWindow = new PopupWindow(shareDialog, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A drawable made from a null bitmap gives the popup a background without any visible
        // image.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
	}
    
    int loadCount = 0;
    boolean loading = false;
    
    /**
     * Settings and clients are applied on every call, and an empty URL makes the whole method a
     * no-op.
     */
    private void loadUrl(String loadUrl) {
		if (!TextUtils.isEmpty(loadUrl)) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			CookieManager.getInstance().getCookie(loadUrl);
			// LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setDownloadListener(new DownloadStarter(AudistyleWebView.this));
			webView.setWebChromeClient(new ProgressChromeClient(AudistyleWebView.this));
			// Set again on each load here; whichever of this call and the one in initListeners
			// runs later decides the client.
			webView.setWebViewClient(new AudistyleWebClient(AudistyleWebView.this));
			
			// 公开页面附带openid请求头加载
			if(loadUrl.endsWith("#public_view")) {
				Map<String, String> query = new HashMap<String, String>();
				// The map is sent as extra HTTP request headers, so the page gets an openid header
				// holding the current user's number; getCurrentUser must return a user here.
				query.put("openid", TApplication.getCurrentUser().getUserNo());
				webView.loadUrl(loadUrl, query);
			} else {
				webView.loadUrl(loadUrl);
			}
		}
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { // 表示按返回键
            webView.goBack(); // 后退
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
