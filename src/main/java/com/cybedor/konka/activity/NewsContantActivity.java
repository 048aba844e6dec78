/*
 * Shows one news article in a WebView with like, collect, share and comment controls, plus
 * full-screen video and volume-key handling. onAfterSetup reads the NewsDetailBean from the intent
 * and builds the share panel from its fields. initData configures the WebView, wraps the panel in
 * a full-screen PopupWindow and starts NewsDetailsLoadTask. The web and chrome clients are set in
 * onResume. Back, pause and destroy clear or pause the page. The comment button's count grows from
 * results returned under request code 27.
 */
package com.cybedor.konka.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.NewsContentBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.ShareActionListener;
import com.cybedor.konka.view.SharePanelView;
import com.cybedor.konka.view.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 新闻内容界面
 */
public class NewsContantActivity extends BaseActivity {
	
	protected TitleView titleBar;

	protected LinearLayout bottomBar;
	protected WebView webView;
	protected SharePanelView sharePanel;
	
	protected int pageIndex;
	NewsDetailBean news;
	protected InformationApi dataService;
	
	protected NewsContentBean articleInfo;
	protected Button firstButton;

	protected WebChromeClient.CustomViewCallback customViewCallback;

	protected PopupWindow popupWindow;
	
	protected RelativeLayout rootLayout;
	
	protected int commentCount;
	protected CheckBox firstCheckBox;
	protected CheckBox secondCheckBox;
	protected Button secondButton;
	/**
	 * Non-null while the page shows a full-screen custom view. The back key checks it to choose
	 * between hiding that view and leaving the screen.
	 */
	protected View customView = null;
	protected String newsId;
	/**
	 * The share fields start empty and are replaced from the news bean only when the intent has
	 * extras.
	 */
	public String shareUrl = "";
	public String shareIcon = "";
	public String shareText  = "";
	FrameLayout videoContainer;
	private AudioManager audioManager;

	protected ShareActionListener shareListener = new NewsDialogActionListener(
			this);
	/**
	 * One client instance is kept for the life of the activity and set again on each resume.
	 */
	private WebViewClient webViewClient = new ContentWebViewClient(this);

	/**
	 * Both counters start at zero. commentCount changes only through results for request 27.
	 */
	public NewsContantActivity() {
		articleInfo = new NewsContentBean();
		pageIndex = 0;
		commentCount = 0;
	}

	@SuppressLint("InlinedApi")
	private void initPopupWindow() {
		// sharePanel is created in onAfterSetup, and only when the intent has extras. It is the
		// content of this popup.
		popupWindow = new PopupWindow(sharePanel, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_new_contant_layout;
	}

	protected void loadHtmlContent(String id) {
		PoolExecutor.execute(new NewsCollectTask(NewsContantActivity.this,id));
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webview);
		bottomBar = (LinearLayout) findViewById(R.id.bottombar);
		firstCheckBox = (CheckBox) findViewById(R.id.button_praise);
		secondCheckBox = (CheckBox) findViewById(R.id.button_collect);
		firstButton = (Button) findViewById(R.id.button_share);
		secondButton = (Button) findViewById(R.id.button_comment);
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		videoContainer = (FrameLayout) findViewById(R.id.playerContainer);
		bottomBar.setVisibility(View.VISIBLE);
		firstButton.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}
	
	protected void loadContent(String id) {
		PoolExecutor.execute(new NewsLikeTask(NewsContantActivity.this,id));
	}
	
	ProgressBar progressBar;

	@Override
	protected void initData() {
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		initPopupWindow();
		dataService = new InformationApi();
		titleBar.setTitle(getString(R.string.news_details_title));
		titleBar.setLoading(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		// Appends a fixed suffix to the default user agent with no separating space.
		webView.getSettings().setUserAgentString(
				webView.getSettings().getUserAgentString()
						+ "Konka");
		
		webView.setDownloadListener(new NewsDownloadListener(this));
		
		setupStatusBar();
	}

	/**
	 * Writes body to a file whose path is cacheDir and newsId joined directly, with no separator
	 * added. Every backslash is removed first, so <p class=\"x\"> is written as <p class="x">. A
	 * null or empty body writes an empty file. An existing file is deleted and recreated first,
	 * and opening the stream truncates it in any case. IO errors are only printed.
	 */
	protected void writeHtmlFile(String body) {
		if (TextUtils.isEmpty(body)){
			body = "";
		}
		File file = null;
		FileOutputStream out = null;
		try {
			file = new File(AppPaths.cacheDir + newsId + ".html");
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
			out = new FileOutputStream(file);
			// getBytes uses the platform default charset.
			out.write(body.replace("\\", "").getBytes());
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream may already be closed in the try block, and closing a FileOutputStream
			// again has no effect.
			if (out != null) {
				try {
					out.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();

		NewsContantClickListener clickListener = new NewsContantClickListener(
				NewsContantActivity.this);
		firstCheckBox.setOnClickListener(clickListener);
		secondCheckBox.setOnClickListener(clickListener);
		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onAfterSetup() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// When extras exist, the data extra must hold a NewsDetailBean, since news is
			// dereferenced at once.
			news = (NewsDetailBean) extras.getSerializable(getString(R.string.intent_key_data));
			newsId = news.getInformationId();
			shareUrl = news.getShareUrl();
			shareIcon = news.getTitleImg();
			shareText = news.getTitle();
			sharePanel = new SharePanelView(NewsContantActivity.this);
			sharePanel.setOnclick(shareListener);
			sharePanel.setShareIcon(shareIcon);
			sharePanel.setShareText(shareText);
			sharePanel.setShareUrl(shareUrl);
			sharePanel.setShareId(newsId);
		}
		super.onAfterSetup();
	}
	
	protected void setupStatusBar() {
		PoolExecutor.execute(new NewsDetailsLoadTask(NewsContantActivity.this,NewsContantActivity.this,
				getString(R.string.waiting_message), true));
	}

	
	/**
	 * 隐藏自定义视图.
	 */
	public void hideCustomView() {
		// A fresh NewsWebChromeClient is built with this activity just to call its
		// onHideCustomView. It is not the instance set on the WebView in onResume.
		NewsWebChromeClient chromeClient = new NewsWebChromeClient(this);
		chromeClient.onHideCustomView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Only request code 27 is handled. Its extra is added to the running count. For example, a
		// count of 4 plus an extra of 2 shows the comment label followed by (6), and a total of 0
		// shows the label alone.
		case 27:
			if ((resultCode == RESULT_OK) && (data != null)) {
				commentCount += data.getIntExtra(getString(R.string.extra_selected_index), 0);
				String text = "";
				if (commentCount > 0) {
					text = "(" + commentCount + ")";
				}
				secondButton.setText(getString(R.string.navigation_bar_comment) + text);
			}
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
    protected void onDestroy() {
        // Replaces the page with empty content before the base class tears down.
        webView.loadData("", "text/html; charset=UTF-8", null);
        super.onDestroy();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is consumed, since the method returns true. A volume key first adjusts the
		// stream once with the volume UI shown. The stream is then set to the value read before
		// the key, plus or minus one, kept between 0 and the maximum; at volume 5, down sets 4.
		// Any other key sets the volume back to the value it already had. Back either hides the
		// custom view or clears the page and finishes.
		int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (customView != null) {
				hideCustomView();
			} else {
				webView.loadData("", "text/html; charset=UTF-8", null);
				finish();
			}
		}
		
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			currVolume--;
			if (currVolume < 0) currVolume = 0;
		}
		
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			currVolume++;
			int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
			if (currVolume > max) currVolume = max;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, 0);
				
		return true;
	}
	
	@Override
	protected void onPause() {
		// WebView pause and resume follow the activity's own lifecycle.
		webView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		webView.onResume();
		// The clients are reattached on every resume, with a new chrome client each time.
		webView.setWebViewClient(webViewClient);
		// Set new web chrome client.
		webView.setWebChromeClient(new NewsWebChromeClient(this));
		super.onResume();
	}
}
