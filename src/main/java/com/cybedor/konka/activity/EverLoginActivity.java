/*
 * Re-login screen for a saved account. It reuses LoginActivity's fields (user, logoView,
 * passwordEdit, loginButton) and its listeners. Stored credentials are loaded into a read-only
 * account label, and the password field and portrait are prefilled. setupStatusBar does this
 * loading and is called from initData. The login button gets its own listener, and a title-bar
 * button switches to another account.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.EmailValidator;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.TitleView;

/**
 * 再次登录
 *
 */
public class EverLoginActivity extends LoginActivity {

    private TextView accountView;

    final boolean validateInput() {
        boolean validate = true;

        String email = accountView.getText().toString().trim().toLowerCase();
        String password = passwordEdit.getText().toString().trim();

        if (!email.equals(user.getAccount())) {
            logoView.setImageResource(R.drawable.kk_default_avatar);
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(EverLoginActivity.this, getString(R.string.enter_email));
            validate = false;

        } else if (TextUtils.isEmpty(password) || !EmailValidator.isValidPassword(password)) {
            ToastUtil.show(EverLoginActivity.this, getString(R.string.enter_password));
            validate = false;
        } else {
            user.setAccount(email);
            user.setPassword(password);
        }

        return validate;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ever_login_activity;
    }

    @Override
    protected void initViews() {
        // Hides the view with id left in this layout.
        findViewById(R.id.left).setVisibility(View.GONE);

        titleView = (TitleView) findViewById(R.id.title_view);
        logoView = (ImageView) findViewById(R.id.logo);
        accountView = (TextView) findViewById(R.id.account);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        loginButton = (Button) findViewById(R.id.ever_login);
        forgotPasswordView = (TextView) findViewById(R.id.forgotpassword_view);
        registerView = (TextView) findViewById(R.id.register_view);
    }

    @Override
    protected void initData() {
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        // The base listeners are attached first. This line then sets the login button's listener,
        // which replaces any listener the base class put on it.
        super.initListeners();

        loginButton.setOnClickListener(new EverLoginClickListener(EverLoginActivity.this));
        titleView.setRightButton(getString(R.string.switch_account), new OpenLoginListener(EverLoginActivity.this));
    }

    @Override
    protected void setupStatusBar() {
        // Replaces user with the stored credentials; validateInput compares against and writes
        // into this object.
        user = UserSession.loadCredentials();
        accountView.setText(user.getAccount());
        passwordEdit.setText(user.getPassword());
        CrashLogger.debug("loginbean=====>" + user.toString());
        ImageDisplay.showPlain(logoView, 0, user.getPortrait());
    }

}
