/*
 * Lets the user change the nickname held on the shared TApplication.currentUser. The name passed
 * in the launching intent fills the edit box. Saving writes the new value onto currentUser first,
 * then shows a progress dialog that runs EditNickNameThread; the response is handled in
 * handleSaveResponse. A "10000" status persists currentUser through LocalDao, hides the keyboard
 * and closes the screen; any other status puts the original name back and shows the server's
 * message.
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
 * 修改昵称
 *
 */
public class EditNickNameActivity extends BaseActivity {

    private TitleView titleView;
    EditText nickNameEdit;

    /**
     * Name received from the intent, kept so that a rejected save can restore it.
     */
    private String nickName;

    Handler handler = new EditNickNameHandler(EditNickNameActivity.this);

    void handleSaveResponse(ResponseBean obj) {
        DialogUtil.dismissProgress();
        ResponseBean responseBean = obj;
        // Only the status "10000" counts as success; every other status goes to the failure
        // branch.
        if (responseBean.getStatus().equals("10000")) {
            new LocalDao().saveUser(TApplication.currentUser);
            ToastUtil.show(EditNickNameActivity.this, getString(R.string.upload_success));
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(nickNameEdit.getWindowToken(), 0); // 强制隐藏键盘
            finish();
        } else {
            // Undoes the change made in saveNickName, so currentUser again holds the name the
            // screen was opened with.
            TApplication.currentUser.setNickName(nickName);
            ToastUtil.show(EditNickNameActivity.this, responseBean.getInfo());
        }
    }

    void saveNickName(String nickName) {
        // currentUser is changed before the request starts, so until the response arrives it holds
        // an unconfirmed value.
        TApplication.currentUser.setNickName(nickName);
        DialogUtil.showProgress(EditNickNameActivity.this, getString(R.string.submitting), new EditNickNameThread(EditNickNameActivity.this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_nick_name_activity;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        nickNameEdit = (EditText) findViewById(R.id.edit);
    }

    @Override
    protected void initData() {
        titleView.setTitle(this.getString(R.string.nick_name));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.save), new EditNickNameClickListener(EditNickNameActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        // The launching intent must carry extras, or this line throws.
        nickName = getIntent().getExtras().getString(getString(R.string.data));
        nickNameEdit.setText(nickName);
    }

}
