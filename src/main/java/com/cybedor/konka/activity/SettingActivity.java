/*
 * Settings screen that shows the version and the cache size, with nine buttons and a new-message
 * checkbox. All nine buttons share one SettingClickListener. initData fills in the cache size and
 * the version. A change to the notification setting goes through updateNotifySetting, which shows
 * a progress dialog tied to SettingPushThread. Clearing the cache first asks for confirmation, and
 * clearCache runs its work as a CheckVersionTask on PoolExecutor with the clearing-cache message.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.AccountUtils;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：设置页面
 */
public class SettingActivity extends BaseActivity {

    private final int maxCount = 20;

    Handler handler = new SettingHandler(SettingActivity.this);

    private Button accountButton, passwordButton, feedbackButton, shareButton,
            helpButton, clearCacheButton, aboutButton, updateButton,
            logoutButton;
    private TextView versionText, cacheText;
    private TitleView titleView;
    CheckBox notifyCheckBox;
    /**
     * Filled from the application-wide TApplication.notificationsEnabled flag in showVersion, not
     * from the checkbox.
     */
    boolean notifyEnabled;

    /**
     * Hands the requested on or off state to SettingPushThread, which runs under a progress dialog
     * showing the loading message.
     */
    final void updateNotifySetting(final boolean enabled) {

        DialogUtil.showProgress(SettingActivity.this,
                getString(R.string.login_loading),
                new SettingPushThread(SettingActivity.this, enabled));
    }

    /**
     * 确认清空缓存
     */
    final void setupStatusBar() {

        // ClearCacheDialogListener receives the user's answer; this call only shows the dialog.
        DialogHelper.showMessageDialog(SettingActivity.this, getString(R.string.sure_clear_cache), getString(R.string.tips), new ClearCacheDialogListener(SettingActivity.this));
    }

    /**
     * 显示版本号
     */
    private void showVersion() {
        // The development-version label is appended only when the API address string contains the
        // marker text; otherwise the text is just V followed by the version name.
        if ("http://appapi.example/router/rest".contains("examplesoft")) {
            versionText.setText("V" + AccountUtils.getVersionName() + "("
                    + getString(R.string.develop_version) + ")");
        } else {
            versionText.setText("V" + AccountUtils.getVersionName());
        }
        notifyEnabled = TApplication.notificationsEnabled;
    }

    final void clearCache() {
        PoolExecutor
                .execute(new CheckVersionTask(SettingActivity.this, this,
                        getString(R.string.clearing_cache), true));
    }

    /**
     * 显示当前缓存大小
     */
    final void showCacheSize() {
        // Measures AppPaths.cacheDir as a float and lets DateUtils.formatSize turn it into display
        // text.
        float size = DirectoryUtils.getDirSize(AppPaths.cacheDir);
        cacheText.setText(DateUtils.formatSize(size));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        versionText = (TextView) findViewById(R.id.tv_setting_currentversion);//版本号
        cacheText = (TextView) findViewById(R.id.tv_setting_cachesize);
        logoutButton = (Button) findViewById(R.id.btn_setting_logout);//退出登录
        accountButton = (Button) findViewById(R.id.btn_setting_account);//账号
        passwordButton = (Button) findViewById(R.id.btn_setting_modifypassword);
        feedbackButton = (Button) findViewById(R.id.btn_setting_feedback);
        aboutButton = (Button) findViewById(R.id.btn_setting_about);//关于我们
        shareButton = (Button) findViewById(R.id.btn_setting_share);//推荐
        clearCacheButton = (Button) findViewById(R.id.btn_setting_clearcache);
        helpButton = (Button) findViewById(R.id.btn_setting_help);
        updateButton = (Button) findViewById(R.id.btn_setting_update);//检测新版本
        notifyCheckBox = (CheckBox) findViewById(R.id.cb_setting);//新消息提醒
        notifyCheckBox.setChecked(TApplication.notificationsEnabled);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.settings);//设置

        showCacheSize();
        showVersion();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();


        // One listener instance serves all nine buttons and gets the clicked view to tell them
        // apart.
        SettingClickListener clickListener = new SettingClickListener(SettingActivity.this);
        accountButton.setOnClickListener(clickListener);
        passwordButton.setOnClickListener(clickListener);
        feedbackButton.setOnClickListener(clickListener);
        aboutButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        updateButton.setOnClickListener(clickListener);
        helpButton.setOnClickListener(clickListener);
        clearCacheButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
        notifyCheckBox.setOnCheckedChangeListener(new SettingCheckedListener(SettingActivity.this));

    }


}
