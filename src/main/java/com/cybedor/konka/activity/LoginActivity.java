package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.bean.LoginBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.EmailValidator;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.TitleView;

/**
 * 
 * ClassName: LoginActivity
 * @Description: 登录
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	
	protected TitleView titleView;
	
	protected ImageView logoView;
	
	protected EditText accountEdit, passwordEdit;
	
	protected Button loginButton;

	protected TextView forgotPasswordView, registerView;
	
	protected UserInfoBean account;
	
	protected LoginBean user;
	
	/**
	 * This returns true only when the account is non-empty and the password passes
	 * isPasswordValid. The account is trimmed and lowercased; the password is only trimmed. user
	 * is written only on success.
	 */
	private boolean validateInput() {
		boolean rs = false;
		    String account = accountEdit.getText().toString().trim().toLowerCase();
		    String password = passwordEdit.getText().toString().trim(); 
		    if (TextUtils.isEmpty(account)) {
		    	ToastUtil.show(this, getString(R.string.account_can_not_empty));
		    } else if (TextUtils.isEmpty(password) || !EmailValidator.isValidPassword(password)) {
		    	ToastUtil.show(this, getString(R.string.password_format_error));
		    } else {
		    	rs = true;
		    	// login() later reads these normalized values from user, not from the edit fields.
		    	user.setAccount(account);
		    	user.setPassword(password);
		    }
	    return rs;
	}
	
	@Override
	protected int getLayoutResId() { return R.layout.activity_login; }
	
	protected void login(String account, String password) {
		PoolExecutor.execute(new LoginRequest(this, this, getString(R.string.login_text), true, account, password));
	}
	
	@Override
	protected void initViews() { 
		titleView = (TitleView) findViewById(R.id.titleview);
		((TextView) findViewById(R.id.region_text)).setText(R.string.konka_login);
		logoView = (ImageView) findViewById(R.id.login_logo_view);
		accountEdit = (EditText) findViewById(R.id.account_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		loginButton = (Button) findViewById(R.id.login_btn);
		forgotPasswordView = (TextView) findViewById(R.id.forgotpassword_view);
		registerView = (TextView) findViewById(R.id.register_view);
	}

	@Override
	protected void initData() { 
		// This loads user before any click can reach validateInput, which writes into it.
		setupStatusBar();
		titleView.setTitle(getString(R.string.konka_login));
	}

	@Override
	protected void initListeners() {
		titleView.setBackBtn("");
		loginButton.setOnClickListener(this);
		forgotPasswordView.setOnClickListener(this);
		registerView.setOnClickListener(this);
	}
	
	protected void setupStatusBar() {
		user = UserSession.loadCredentials();
	}
	
	/**
	 * This needs account to be non-null and holding portrait and user number; nothing in this
	 * class assigns it. The merged user is saved to the session, and account to the local
	 * database.
	 */
	protected void saveUserAndNavigate() {
    	user.setPortrait(account.getPortrait());
    	user.setUserNo(account.getUserNo());
    	TApplication.getCurrentUser().setPassword(user.getPassword());
    	UserSession.saveCredentials(user);
    	new LocalDao().saveUser(account);
    	// Sound and vibrate are switched back on at every successful save.
    	CacheManager cacheManager = CacheManager.getInstance(getString(R.string.key_settings), 0);
        cacheManager.putBoolean(getString(R.string.key_settings_sound), true);
        cacheManager.putBoolean(getString(R.string.key_settings_vibrate), true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// back_view is not registered in initListeners; this case fires only if a click on it
		// reaches this listener.
		case R.id.back_view:
			IntentUtil.goBack(this);
			break;
		case R.id.login_btn:
			if (validateInput()) {
				login(user.getAccount(), user.getPassword());
			}
			break;
		case R.id.register_view:
			IntentUtil.startActivity(this, RegisterActivity.class);
			break;
		case R.id.forgotpassword_view:
			Bundle bundle = new Bundle();
			FunctionBean function = new FunctionBean();
			function.setName(getString(R.string.forget_password_text));
			function.setUrl("http://portal.example:8080/manage/esb/jsp/user/forgotPass.jsp");
			function.setEnabled(false);
			bundle.putSerializable(getString(R.string.intent_key_serializable), function);
			IntentUtil.startActivityWithBundle(this, WebBrowseActivity.class, bundle);
			break;
		default:
			break;
		}
	}
	
}
