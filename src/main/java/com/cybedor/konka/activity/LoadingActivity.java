package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.LoginBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.service.ContacterSyncService;
import com.cybedor.konka.service.LocationService;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.AccountUtils;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.UserSession;

/**
 * 
 * ClassName:LoadingActivity
 * @Description: 加载界面
 *
 */
public class LoadingActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * This is set in onCreate and cleared in onDestroy, so finishLoading() can close the loading
	 * screen from outside. It is null whenever no instance is alive.
	 */
	private static BaseActivity activeActivity;
	
	private LoginBean userInfo;
	
	ImageView logoView;
	
	Handler handler = new Handler();
	
	public static void setupStatusBar() {
		PoolExecutor.execute(new ListCacheRequest());
    }
	
	public static void finishLoading() {
	    if (activeActivity != null) {
	    	activeActivity.finish();
	    }
	}
	
	/**
	 * 登录处理
	 */
	private void checkLoginState() {
		// The contact sync service is started before the login decision, so it runs whichever
		// branch is taken.
		startService(new Intent().setClass(LoadingActivity.this, ContacterSyncService.class));
		userInfo = UserSession.loadCredentials();
		// Auto-login with both account and password stored goes straight to login. Stored
		// credentials without auto-login, or missing credentials, both fall back to a tourist
		// session and move on after 1000 ms, each through its own runnable.
		if (userInfo.isAutoLogin() && !TextUtils.isEmpty(userInfo.getAccount()) && !TextUtils.isEmpty(userInfo.getPassword())) {
			login(userInfo.getAccount(), userInfo.getPassword());
		} else if (!TextUtils.isEmpty(userInfo.getAccount()) && !TextUtils.isEmpty(userInfo.getPassword())) {
			UserSession.loginAsTourist();
			handler.postDelayed(new LoadingGoMainRunnable(this), 1000);
		} else {
			UserSession.loginAsTourist();
			handler.postDelayed(new LoadingGoMainDelayRunnable(this), 1000);
		}
	}
	
	final void showHelpIfFirstRun() {
		// Help is shown whenever the stored help version differs from the current version name. A
		// missing entry reads as the default "".
		if (!CacheManager.getValue(this, getString(R.string.help_key), 0, getString(R.string.key_help_version), "").equals(AccountUtils.getVersionName())) {
			IntentUtil.startActivity(this, HelpActivity.class);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_loadingpage;
	}
	
	protected void login(String account, String password) {
		PoolExecutor.execute(new LoadingLoginRequest(this, account, password));
	}
	
	@Override
	protected void initViews() {
		logoView = (ImageView) findViewById(R.id.logoview);
	}

	@Override
	protected void initData() { }

	@Override
	protected void initListeners() { }
	
	/**
	 * This uses userInfo, which checkLoginState assigns. Call it only after that has run.
	 */
	protected void initAppConfig() {
		// 用户数据处理
		TApplication.getCurrentUser().setPassword(userInfo.getPassword());
		new LocalDao().saveUser(TApplication.getCurrentUser());
		CacheManager cacheManager = CacheManager.getInstance(getString(R.string.key_settings), 0);
        cacheManager.putString(getString(R.string.key_user_logo), TApplication.getCurrentUser().getPortrait());
        cacheManager.putString(getString(R.string.key_user_no), TApplication.getCurrentUser().getUserNo());
        cacheManager.putBoolean(getString(R.string.key_settings_sound), true);	
        cacheManager.putBoolean(getString(R.string.key_settings_vibrate), true);
	}
	
	public void loadUserData(){
		PoolExecutor.execute(new LoadingPrefetchRunnable(this));
	}

	@Override
	protected boolean useStatusBarTint() { return false; }
	
	/**
	 * 按屏幕宽度和剩余高度加载启动页
	 */
	public void updateLayoutMetrics() {
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = DensityUtil.getScreenHeight(this);
		// The imageView1 height is subtracted from the screen height. For example, 1920 minus 60
		// requests a page 1860 pixels tall at full screen width.
		int statusHeight = findViewById(R.id.imageView1).getHeight();
		PoolExecutor.execute(new LoadingPageRequest(this, screenWidth, screenHeight - statusHeight));
	}

	@Override
	public void onClick(View v) {

	}
	
	@Override
    protected void onStart() {
		// onStart order: request the splash image, start location, prefetch list cache, decide
		// login, then prefetch user data.
		updateLayoutMetrics();
		startService(new Intent().setClass(LoadingActivity.this, LocationService.class));
		setupStatusBar();
        checkLoginState();
        loadUserData();
        super.onStart();
    }
	
	@Override
    protected void onResume() {
		super.onResume();
    }
	
	@Override
    protected void onCreate(Bundle icicle) {
	    activeActivity = this;
	    super.onCreate(icicle);
    }
	
	@Override
    protected void onDestroy() {
	    activeActivity = null;
	    super.onDestroy();
    }
	
}
