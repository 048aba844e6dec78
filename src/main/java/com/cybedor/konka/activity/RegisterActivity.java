/*
 * Registration form. validateInput copies five trimmed fields into a reused RegisterBean and
 * checks them in a fixed order, stopping at the first problem with a toast. setupStatusBar starts
 * RegisterTask on the pool. saveUser writes the registered password onto the application's current
 * user and stores that user locally. It also saves login credentials built from the form and from
 * userInfo, and writes the avatar, user number and two true flags to a private preferences file.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.LoginBean;
import com.cybedor.konka.bean.RegisterBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.TitleView;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：注册界面 <br>
 *
 */
public class RegisterActivity extends BaseActivity {
    private TitleView titleView;

    private EditText usernameEdit; // 用户名编辑框
    /**
     * Its text is stored as the phone value.
     */
    private EditText passwordEdit; // 手机号码编辑框
    /**
     * Its text is stored as the password.
     */
    private EditText confirmEdit;
    /**
     * Its text is stored as the repeated password.
     */
    private EditText nicknameEdit;
    private EditText codeEdit; // 验证码编辑框

    private Button submitButton; // 提交按钮

    /**
     * Created on the first validateInput call and reused, so every later submit overwrites its
     * fields.
     */
    RegisterBean registerInfo; // 注册信息
    /**
     * saveUser reads the user number and portrait from it, so it must be set before saveUser runs.
     */
    UserInfoBean userInfo; // 用户信息

    /**
     * Checks run in this order: account, password, repeated password, whether the two match,
     * verify code, phone. Values are trimmed first, so "  " counts as empty. For example, "abc"
     * against "abd" shows pwd_no_match and returns false before the verify code is looked at.
     */
    final boolean validateInput() {
        if (registerInfo == null)
            registerInfo = new RegisterBean();

        registerInfo.setAccount(usernameEdit.getText().toString().trim());
        registerInfo.setPhone(passwordEdit.getText().toString().trim());
        registerInfo.setPassword(confirmEdit.getText().toString().trim());
        registerInfo.setRepeatPassword(nicknameEdit.getText().toString().trim());
        registerInfo.setVerifyCode(codeEdit.getText().toString().trim());

        // 对所有项进行非空校验
        if (TextUtils.isEmpty(registerInfo.getAccount())) {
            ToastUtil.show(this, getString(R.string.no_username));
            return false;
        } else if (TextUtils.isEmpty(registerInfo.getPassword())) {
            ToastUtil.show(this, getString(R.string.no_password_confirm));
            return false;

        } else if (TextUtils.isEmpty(registerInfo.getRepeatPassword())) {
            ToastUtil.show(this, getString(R.string.no_repeat));
            return false;
        }  else if (!registerInfo.getPassword().equals(
                registerInfo.getRepeatPassword())) {
            ToastUtil.show(this, getString(R.string.pwd_no_match));
            return false;
        }  else if (TextUtils.isEmpty(registerInfo.getVerifyCode())) {
            ToastUtil.show(this, getString(R.string.no_confirm));
            return false;
        } else if (TextUtils.isEmpty(registerInfo.getPhone())) {
            ToastUtil.show(this, getString(R.string.no_role));
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        usernameEdit = (EditText) findViewById(R.id.username_edit); // 用户名编辑框
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        confirmEdit = (EditText) findViewById(R.id.confirm_edit);
        nicknameEdit = (EditText) findViewById(R.id.nickname_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        submitButton = (Button) findViewById(R.id.submit_button);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.register);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton(); // 设置标题栏返回按钮
        submitButton.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * 开始注册
     */
    protected void setupStatusBar() {
        // Registration runs on the pool, with the hold-on text and the flag passed to the task.
        RegisterTask registerTask = new RegisterTask(this, this,
                getString(R.string.hold_on), true);
        PoolExecutor.execute(registerTask);
    }

    /**
     * 保存用户信息
     */
    protected void saveUser() {
        // The application's current user must already exist. Only its password comes from the form
        // before it is saved locally.
        TApplication.getCurrentUser().setPassword(registerInfo.getPassword());
        new LocalDao().saveUser(TApplication.getCurrentUser());

        // The stored credentials combine the account and password typed here with the user number
        // and portrait from userInfo.
        LoginBean loginInfo = new LoginBean();
        loginInfo.setAccount(registerInfo.getAccount());
        loginInfo.setPassword(registerInfo.getPassword());
        loginInfo.setUserNo(userInfo.getUserNo());
        loginInfo.setPortrait(userInfo.getPortrait());
        UserSession.saveCredentials(loginInfo);

        // Preferences are written to the file named by file_data in MODE_PRIVATE, so only this app
        // can read them.
        CacheManager cacheManager = CacheManager.getInstance(
                getString(R.string.file_data), Context.MODE_PRIVATE);
        cacheManager.putString(getString(R.string.pref_avatar), TApplication
                .getCurrentUser().getPortrait());
        cacheManager.putString(getString(R.string.pref_uno), TApplication
                .getCurrentUser().getUserNo());
        // Both flags are set to true for a newly registered user.
        cacheManager.putBoolean(getString(R.string.pref_display_avatar), true);
        cacheManager.putBoolean(getString(R.string.pref_rock_to_confirmed), true);

    }

}
