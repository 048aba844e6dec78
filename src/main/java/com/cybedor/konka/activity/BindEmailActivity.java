/*
 * Prefills an editable field with the signed-in user's email and puts a confirm button on the
 * title bar, handled by BindEmailClickListener; bindEmail runs the binding as a BindEmailTask on
 * PoolExecutor.
 */
package com.cybedor.konka.activity;

import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity {

    private TitleView titleView;
    EditText emailInput;
    
    /**
     * Passes the given address and the loading-dialog text to the task, with this activity in both
     * of its first two arguments, and returns at once.
     */
    void bindEmail(String email) {
        PoolExecutor.execute(new BindEmailTask(this, this, getString(R.string.dialog_message_loading_null), true, email));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view_bind_email);
        emailInput = (EditText) findViewById(R.id.email_input);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_bind_email));
        // Needs a current user; a null email leaves the field empty.
        emailInput.setText(TApplication.getCurrentUser().getEmail());
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.capital_begin_text_ok), new BindEmailClickListener(this));
    }
}
