/*
 * Complaint and suggestion form with a content box and a contact box. The submit and cancel
 * buttons share one SuggestClickListener. setupStatusBar checks both boxes, and submitSuggest
 * sends the form as a SubmitSuggestTask on PoolExecutor with the submitting message. initData
 * builds the two type labels and an AdviceApi instance.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.api.AdviceApi;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：投诉与建议页面
 */
public class SuggestActivity extends BaseActivity {

    String[] suggestTypes;

    EditText contentEdit;

    EditText contactEdit;

    Button submitButton;
    private Button cancelButton;

    private TitleView titleView;

    AdviceApi suggestModel;

    /**
     * Created in the field initializer, before any view exists; it holds the activity, not the
     * buttons.
     */
    private View.OnClickListener clickListener = new SuggestClickListener(SuggestActivity.this);

    // 校验输入信息
    final boolean setupStatusBar() {
        // Content is checked before contact, so when both are empty only the content prompt shows.
        // Text made only of spaces counts as empty after trim.
        boolean isValidated = false;

        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.show(SuggestActivity.this,
                    getString(R.string.input_content));
        } else if (TextUtils.isEmpty(contactEdit.getText().toString().trim())) {
            ToastUtil.show(SuggestActivity.this,
                    getString(R.string.input_contact));
        } else {

            isValidated = true;
        }

        return isValidated;
    }

    final void submitSuggest() {
        PoolExecutor.execute(new SubmitSuggestTask(this, this,
                getString(R.string.submitting_suggest), true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        contentEdit = (EditText) findViewById(R.id.suggest_edittext_content);
        submitButton = (Button) findViewById(R.id.suggest_button_submit);
        contactEdit = (EditText) findViewById(R.id.suggest_edittext_contact);
        cancelButton = (Button) findViewById(R.id.suggest_button_cancel);
    }

    @Override
    protected void initData() {
        // 0 投诉 1 建议
        suggestTypes = new String[]{
                getString(R.string.complain),
                getString(R.string.suggest)
        };

        suggestModel = new AdviceApi();

        titleView.setTitle(R.string.complain_and_suggest);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        submitButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

    }


}
