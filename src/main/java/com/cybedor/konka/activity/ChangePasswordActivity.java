/*
 * Lets the signed-in user change their password. validateInput reads and trims the three fields
 * into this object's fields. It then checks them against the password held on
 * TApplication.currentUser and shows one toast for the first failure. submitChange checks nothing
 * itself and only submits a ChangePasswordTask to PoolExecutor, while ChangePasswordClickListener
 * on the submit button is built with this activity. userName is copied from the current user when
 * the screen starts.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    private TitleView titleView;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button submitButton;
    private String userId;
    String userName;
    String oldPassword = "";
    String newPassword = "";
    private String confirmPassword = "";

    /**
     * Checks run in a fixed order, and only the first failure is reported: empty old password, old
     * password differing from the stored one, empty new password, empty confirmation, then new and
     * confirmation differing. For example, with the right old password, new "abc" and confirmation
     * "abd", the mismatch toast is shown and false returned. Because of trimming, " abc " and
     * "abc" count as equal.
     */
    final boolean validateInput() {
        oldPassword = oldPasswordInput.getText().toString().trim();
        newPassword = newPasswordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.show(ChangePasswordActivity.this, getString(R.string.error_old_password));
        } else if (!oldPassword.equals(TApplication.currentUser.getPassword())) {
            ToastUtil.show(ChangePasswordActivity.this, getString(R.string.error_old_password_not_right));
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(ChangePasswordActivity.this, getString(R.string.error_new_password));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show(ChangePasswordActivity.this, getString(R.string.error_confirm_password));
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil.show(ChangePasswordActivity.this, getString(R.string.error_password_not_match));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Does no validation; the trimmed values it could use are those left by the last validateInput
     * call.
     */
    final void submitChange() {
        PoolExecutor.execute(new ChangePasswordTask(this, this, getString(R.string.dialog_message_loading_null), true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view_change_password);
        oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
        submitButton = (Button) findViewById(R.id.setting_change_password_submit_btn);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_change_password));
        // These are copies taken when the screen starts, so later changes to currentUser are not
        // seen here.
        userName = TApplication.currentUser.getUserName();
        userId = TApplication.currentUser.getUserId();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        ChangePasswordClickListener cpcl = new ChangePasswordClickListener(this);
        submitButton.setOnClickListener(cpcl);
    }
}
