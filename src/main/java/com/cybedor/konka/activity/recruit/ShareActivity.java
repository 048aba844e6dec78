/*
 * Shows a job's detail page in a WebView and lets the user share it through a full-screen popup
 * panel. onAfterSetup reads the job from the intent, loads its detail URL and builds the
 * SharePanelView with the user's portrait, the job name, share URL and id. initData then wraps
 * that panel in sharePopup and adds a title button that shows it. ShareWebViewClient routes links
 * in the page to shareHandler, which opens the apply or recommend screen with the same job.
 */
package com.cybedor.konka.activity.recruit;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.view.SharePanelView;
import com.cybedor.konka.view.ShareActionListener;

/**
 * 职位信息分享界面
 */
public class ShareActivity extends BaseActivity {

	/** 分享页面的视图 */
	protected SharePanelView shareView;
	/** 生成分享样式位置的容器 */
    protected PopupWindow sharePopup;
	/** 分享面板回调 */
	protected ShareActionListener shareCallback = new ShareButtonListener(this);
	/** 网页视图 */
	WebView webView;
	/** 职位数据 */
	JobApplication job;
	/**
	 * Created with no looper argument, the handler binds to the thread that constructs the
	 * activity, the main thread, so its messages run there.
	 */
	Handler shareHandler = new ShareHandler(this);

	/**
	 * 初始化分享弹窗
	 */
	@SuppressLint("InlinedApi")
	private void setupStatusBar() {
        sharePopup = new PopupWindow(shareView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// PopupWindow needs a background, even an empty one, to close on outside touches and the
		// back key.
		sharePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		sharePopup.setFocusable(true);
		sharePopup.setTouchable(true);
		sharePopup.setOutsideTouchable(true);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_new_job_share;
	}

	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.wvw_action_info);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.jobs_title_detail);
		// onAfterSetup has already created shareView, so the popup wraps it.
		setupStatusBar();
		titleView.setRightButton(getString(R.string.icon_fenxiang), new ShareShowListener(this));
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
	}

	@Override
	protected void onAfterSetup() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			job = (JobApplication) bundle.getSerializable(getString(R.string.key_share));
			/* 加载网页 */
			/* 支持JavaScript */
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDomStorageEnabled(true);// 允许加载DOM缓冲
			webView.getSettings().setDatabaseEnabled(true);// 允许加载数据库
			webView.getSettings().setAllowFileAccess(true);// 允许存取文件操作
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// js可以自动打开窗口
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);// 启用或禁用插件
			webView.getSettings().setLoadWithOverviewMode(true);// 设置可显示内容是否缩放至与屏幕匹配
			webView.getSettings().setUseWideViewPort(true);// 将图片调整到适合webview的大小
			webView.loadUrl(job.getDetailUrl());
			/* 指定WebViewClient类 */
			webView.setWebViewClient(new ShareWebViewClient(this));
			shareView = new SharePanelView(ShareActivity.this);
			/* 传入参数 */
			shareView.setShareIcon(TApplication.currentUser.getPortrait());
			shareView.setOnclick(shareCallback);
			shareView.setShareText(job.getName());
			shareView.setShareUrl(job.getShareUrl());
			shareView.setShareId(job.getJobId());
		}
	}
}
