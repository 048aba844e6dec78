/*
 * Lets the user change the real name held on the shared TApplication.currentUser. The name from
 * the launching intent's true_name extra fills the edit box. Saving writes the new value onto
 * currentUser, then shows a progress dialog that runs EditRealNameThread; the response is handled
 * in handleSaveResponse. On a "10000" status currentUser is saved through LocalDao, the keyboard
 * is hidden and the screen closes; any other status restores the original name and shows the
 * server's message.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 修改真实姓名
 *
 */
public class EditRealNameActivity extends BaseActivity {

    private TitleView titleView;
    EditText realNameEdit;

    /**
     * The name the screen opened with, used to roll back currentUser when the save is rejected.
     */
    private String realName;

    Handler handler = new EditRealNameHandler(EditRealNameActivity.this);

    void handleSaveResponse(ResponseBean obj) {
        DialogUtil.dismissProgress();
        ResponseBean responseBean = obj;
        // Only "10000" is treated as success; on success currentUser already holds the new name,
        // so it is persisted as it stands.
        if (responseBean.getStatus().equals("10000")) {
            new LocalDao().saveUser(TApplication.currentUser);
            ToastUtil.show(EditRealNameActivity.this, getString(R.string.upload_success));
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(realNameEdit.getWindowToken(), 0); // 强制隐藏键盘
            finish();
        } else {
            // Restores the value overwritten in saveRealName, so currentUser does not keep a name
            // the server refused.
            TApplication.currentUser.setRealName(realName);
            ToastUtil.show(EditRealNameActivity.this, responseBean.getInfo());
        }
    }

    void saveRealName(String realName) {
        // currentUser is updated before the request, so it carries the unconfirmed name while the
        // dialog is up.
        TApplication.currentUser.setRealName(realName);
        DialogUtil.showProgress(EditRealNameActivity.this, getString(R.string.submitting), new EditRealNameThread(EditRealNameActivity.this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_real_name_activity;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        realNameEdit = (EditText) findViewById(R.id.edit);
    }

    @Override
    protected void initData() {
        titleView.setTitle(this.getString(R.string.real_name));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.save), new EditRealNameClickListener(EditRealNameActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        // Requires extras on the launching intent; without them this throws.
        realName = getIntent().getExtras().getString(getString(R.string.true_name));
        realNameEdit.setText(realName);
    }

}
