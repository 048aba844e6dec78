/*
 * Shows a title and a preview text taken from two intent extras, and sends the user back to
 * MainActivity when they press back or tap the title's back button. setupStatusBar performs that
 * return: it clears the activities above MainActivity, finishes this one and plays a custom
 * transition.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cybedor.konka.view.TitleView;

public class PushMessageFontActivity extends BaseActivity
{
  private String fontSizeValue;
  private String fontSizeLabel;
  private TitleView titleView;
  private TextView previewText;

  final void setupStatusBar()
  {
    Intent intent = new Intent();
    intent.setClass(this, MainActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and closes whatever sits
    // above it.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
    overridePendingTransition(2130968588, 2130968589);
  }

  @Override
  protected int getLayoutResId()
  {
    return 2130903145;
  }

  @Override
  protected void initViews()
  {
    this.titleView = ((TitleView)findViewById(2131296275));
    this.previewText = ((TextView)findViewById(2131296762));
  }

  @Override
  protected void initData()
  {
    // Both fields are filled from the intent in onAfterSetup and are null before that runs.
    this.titleView.setTitle(this.fontSizeValue);
    this.previewText.setText(this.fontSizeLabel);
  }

  @Override
  protected void initListeners()
  {
    this.titleView.setBackBtn(new PushMessageFontClickListener(this));
  }

  @Override
  protected void onAfterSetup()
  {
    Intent intent = getIntent();
    this.fontSizeValue = intent.getStringExtra(getString(2131428227));
    this.fontSizeLabel = intent.getStringExtra(getString(2131428155));
    super.onAfterSetup();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first key-down event of a back press navigates, so holding the key does not start
    // MainActivity again and again.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      setupStatusBar();
    return super.onKeyDown(keyCode, event);
  }
}
