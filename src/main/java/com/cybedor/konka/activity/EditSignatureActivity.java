/*
 * Lets the user edit the personal signature held on the shared TApplication.currentUser, with a
 * counter of remaining characters. The signature from the intent's sign extra fills the edit box,
 * and initCounter attaches EditSignatureTextWatcher to keep the counter in step with typing.
 * Saving writes the text onto currentUser, then runs EditSignatureThread under a progress dialog.
 * In handleSaveResponse, "10000" persists currentUser through LocalDao, hides the keyboard and
 * closes the screen; any other status restores the original signature and shows the server's
 * message.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 修改个人签名
 *
 */
public class EditSignatureActivity extends BaseActivity {

    private TitleView titleView;
    EditText signatureEdit;
    TextView countView;

    /**
     * The signature the screen opened with, used to undo the change when the save fails.
     */
    private String signature;

    /**
     * Signature length limit; the counter's starting text "30" in initCounter matches it and must
     * change with it.
     */
    final int maxLength = 30;

    Handler handler = new EditSignatureHandler(EditSignatureActivity.this);

    void handleSaveResponse(ResponseBean obj) {
        DialogUtil.dismissProgress();
        ResponseBean responseBean = obj;
        if (responseBean.getStatus().equals("10000")) {
            new LocalDao().saveUser(TApplication.currentUser);
            ToastUtil.show(EditSignatureActivity.this, getString(R.string.upload_success));
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(signatureEdit.getWindowToken(), 0); // 强制隐藏键盘
            finish();
        } else {
            // Puts back the signature replaced in saveSignature, so the shared user still matches
            // what was last saved.
            TApplication.currentUser.setSignature(signature);
            ToastUtil.show(EditSignatureActivity.this, responseBean.getInfo());
        }
    }

    void saveSignature(String signature) {
        // currentUser changes before the request runs, so it holds the unconfirmed signature until
        // the response arrives.
        TApplication.currentUser.setSignature(signature);
        DialogUtil.showProgress(EditSignatureActivity.this, getString(R.string.submitting), new EditSignatureThread(EditSignatureActivity.this));
    }

    // 剩余字数提示
    private void initCounter() {
        // The counter starts at the full 30 remaining; the watcher is attached only after this,
        // from initListeners.
        countView.setText("30");
        signatureEdit.addTextChangedListener(new EditSignatureTextWatcher(EditSignatureActivity.this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_signature_activity;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        signatureEdit = (EditText) findViewById(R.id.signature_edit);
        countView = (TextView) findViewById(R.id.count);
    }

    @Override
    protected void initData() {
        titleView.setTitle(this.getString(R.string.signature));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.save), new EditSignatureClickListener(EditSignatureActivity.this));
        initCounter();
    }

    @Override
    protected void onAfterSetup() {
        // The launching intent must carry extras, or this line throws.
        signature = getIntent().getExtras().getString(getString(R.string.sign));
        signatureEdit.setText(signature);
    }

}
