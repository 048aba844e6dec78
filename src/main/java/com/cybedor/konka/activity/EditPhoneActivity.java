/*
 * Shows one editable field holding the signed-in user's phone number or user name, chosen by an
 * int bind type, and submits the entered value through a background task. onAfterSetup reads the
 * bind type from the launch intent and fills the field from TApplication's current user. initData
 * uses the same type to pick the title and whether the tip is shown. The Save button in the title
 * bar is handled by EditPhoneClickListener.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;

/**
 * 修改电话号码
 *
 */
public class EditPhoneActivity extends BaseActivity {

    TitleView titleView;
    EditText phoneEdit;
    private TextView tipView;

    String phone;

    /**
     * 0 means editing the phone number; any other value means binding, which shows the user name
     * and the tip.
     */
    public int type = 0;

    /**
     * Wraps the number in an EditPhoneSaveTask with the "submitting" text and runs it on
     * PoolExecutor, passing this activity twice.
     */
    void sendVerifyCode(String phone) {

        // 初始化加载条
        EditPhoneSaveTask task = new EditPhoneSaveTask(EditPhoneActivity.this, EditPhoneActivity.this, getString(R.string.submitting), true, phone);
        PoolExecutor.execute(task);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.edit_phone_activity;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        tipView = (TextView) findViewById(R.id.tip);
    }

    @Override
    protected void initData() {
        if (type == 0) {
            titleView.setTitle(R.string.phone);
            tipView.setVisibility(View.GONE);
        } else {
            titleView.setTitle(R.string.bind_phone);
            tipView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.save), new EditPhoneClickListener(EditPhoneActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        // getExtras() must not be null here, or this line throws; if the bind type key is absent,
        // getInt returns 0 and the screen uses phone mode.
        type = getIntent().getExtras().getInt(getString(R.string.bundle_key_bind_type));
        if (type == 0) {
            phone = TApplication.getCurrentUser().getPhoneNum();
        } else {
            phone = TApplication.getCurrentUser().getUserName();
        }
        phoneEdit.setText(phone);
    }

}
