/*
 * Collects a mail account and password, checks them, and runs a background task on PoolExecutor to
 * bind or log in to the account. validateInput stores the trimmed values in the account and
 * password fields, which callers can then pass to doBind or bindEmail. Both tasks receive this
 * activity, its context, a dialog tip text and the credentials. onAfterSetup records in sourceType
 * where the screen was opened from.
 */
package com.cybedor.konka.activity.email;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.EmailValidator;

public class EmailBindActivity extends BaseActivity {

    String account;
    String password;
    /**
     * Defaults to "0" and is replaced from the extras in onAfterSetup.
     */
    String sourceType = "0";
    private EditText accountInput, passwordInput;
    private Button bindButton;


    final void doBind(String account, String pwd) {
        PoolExecutor.execute(new EmailBindTask(this, this.context, getString(R.string.dialogTip), true, account, pwd));
    }

    /**
     * The checks run in order and stop at the first failure with a single toast: an empty account
     * first, then a password that is empty or rejected by EmailValidator. The account is only
     * tested for emptiness, and input of only spaces trims to empty and fails.
     */
    final boolean validateInput() {
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, getString(R.string.mail_hostcs));
            return false;
        }
        if (TextUtils.isEmpty(password) || !EmailValidator.isValidPassword(password)) {
            ToastUtil.show(this, getString(R.string.mail_psw));
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_email_bind;
    }

    public void bindEmail(String account, String pwd) {
        PoolExecutor.execute(new EmailLoginTask(this, this.context, getString(R.string.dialogTip), true, account, pwd));
    }

    @Override
    protected void initViews() {
        accountInput = (EditText) findViewById(R.id.email_address_input);
        passwordInput = (EditText) findViewById(R.id.email_password_input);
        bindButton = (Button) findViewById(R.id.email_bind_button);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.mail_title24);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        bindButton.setOnClickListener(new EmailBindClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras exist but lack this key, Bundle.getString returns null and the "0"
            // default is replaced by null.
            sourceType = bundle.getString(getString(R.string.key_source));
        }
    }
}
