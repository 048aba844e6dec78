/*
 * Lets the user switch privacy options on and off, each saved to the server as soon as it is
 * tapped. setupStatusBar sets every checkbox from the current user's fields, or from
 * AppConfigStore for onlineCheck. confirmSave shows a progress dialog while
 * PrivateSettingSaveThread runs, and handleSaveResult applies the reply using the type code and
 * pendingValue. Type 2 is notifyCheck with the recommend flag, 3 is showPhoneCheck with the
 * share-site flag, and 4 is friendCheck with the photos flag.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.chat.AppConfigStore;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

public class PrivateSettingActivity extends BaseActivity
{
  private final int requestCode = 20;
  CheckBox showPhoneCheck;
  CheckBox notifyCheck;
  CheckBox friendCheck;
  CheckBox onlineCheck;
  private View saveButton;
  private TitleView titleView;
  /**
   * Holds the "1"/other value being saved. It must be set before a save of type 2, 3 or 4 returns,
   * because both result branches read it.
   */
  String pendingValue = null;
  Handler handler = new PrivateSettingResultHandler(this);

  void handleSaveResult(ResponseBean result, int type)
  {
    DialogUtil.dismissProgress();
    // On success the saved value is copied into TApplication.currentUser, so reopening the screen
    // shows it. A background task then runs PrivateSettingCacheClearRunnable.
    if ("10000".equals(result.getStatus()))
    {
      ToastUtil.show(this, getString(2131427748));
      if (type == 2)
        TApplication.currentUser.setIsAllowRecommend(this.pendingValue);
      else if (type == 3)
        TApplication.currentUser.setIsShareSite(this.pendingValue);
      else if (type == 4)
        TApplication.currentUser.setIsAllowPhotos(this.pendingValue);
      TaskExecutor.execute(new PrivateSettingCacheClearRunnable(this));
    }
    else
    {
      // Revert the switch that failed to save
      if (type == 2)
      {
        // A pending "1" means the box was just checked, so failure unchecks it, and the other way
        // round.
        if (this.pendingValue.equals("1"))
          this.notifyCheck.setChecked(false);
        else
          this.notifyCheck.setChecked(true);
      }
      else if (type == 3)
      {
        if (this.pendingValue.equals("1"))
          this.showPhoneCheck.setChecked(false);
        else
          this.showPhoneCheck.setChecked(true);
      }
      else if (type == 4)
      {
        if (this.pendingValue.equals("1"))
          this.friendCheck.setChecked(false);
        else
          this.friendCheck.setChecked(true);
      }
      ToastUtil.show(this, getString(2131427742));
    }
  }

  void confirmSave(boolean enabled, int type)
  {
    // The progress dialog is closed again at the top of handleSaveResult, on success and on
    // failure.
    DialogUtil.showProgress(this, getString(2131428321), new PrivateSettingSaveThread(this, enabled, type));
  }

  private void setupStatusBar()
  {
    // Only the exact string "1" counts as on; null or any other value leaves the box unchecked.
    if ("1".equals(TApplication.currentUser.getIsAllowRecommend()))
      this.notifyCheck.setChecked(true);
    else
      this.notifyCheck.setChecked(false);
    if ("1".equals(TApplication.currentUser.getIsShareSite()))
      this.showPhoneCheck.setChecked(true);
    else
      this.showPhoneCheck.setChecked(false);
    if ("1".equals(AppConfigStore.getAppConfig()))
      this.onlineCheck.setChecked(true);
    else
      this.onlineCheck.setChecked(false);
    if ("1".equals(TApplication.currentUser.getIsAllowPhotos()))
      this.friendCheck.setChecked(true);
    else
      this.friendCheck.setChecked(false);
  }

  @Override
  protected int getLayoutResId()
  {
    return 2130903144;
  }

  @Override
  protected void initViews()
  {
    this.titleView = ((TitleView)findViewById(2131296275));
    this.notifyCheck = ((CheckBox)findViewById(2131296753));
    this.showPhoneCheck = ((CheckBox)findViewById(2131296755));
    this.onlineCheck = ((CheckBox)findViewById(2131296757));
    this.friendCheck = ((CheckBox)findViewById(2131296759));
    this.saveButton = findViewById(2131296761);
  }

  @Override
  protected void initData()
  {
    this.titleView.setTitle(getString(2131427749));
    setupStatusBar();
  }

  @Override
  protected void initListeners()
  {
    this.titleView.showBackButton();
    this.showPhoneCheck.setOnClickListener(new PrivateSettingFirstSwitchListener(this));
    this.notifyCheck.setOnClickListener(new PrivateSettingSecondSwitchListener(this));
    this.friendCheck.setOnClickListener(new PrivateSettingThirdSwitchListener(this));
    this.onlineCheck.setOnClickListener(new PrivateSettingMsgTipClickListener(this));
    this.saveButton.setOnClickListener(new PrivateSettingBlackListClickListener(this));
  }
}
