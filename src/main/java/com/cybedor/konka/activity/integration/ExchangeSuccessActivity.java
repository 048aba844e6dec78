/*
 * Shows the result of a successful exchange. onAfterSetup reads a message and a type string from
 * the intent extras, which ExchangeTask fills with the redeem code and the item's merchant type.
 * The message goes into the text view. The code panel is shown only for type "0".
 */
package com.cybedor.konka.activity.integration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;

/**
 * 兑换帐号并积分成功页，根据类型判断是显示兑换编码还是只有提示信息
 */
public class ExchangeSuccessActivity extends BaseActivity {

    private TextView messageView;

    private String message;

    private String status;

    private View resultPanel;

    @Override
    protected int getLayoutResId() {
        return R.layout.exchange_success_page;
    }

    @Override
    protected void initViews() {
        messageView = (TextView) findViewById(R.id.result_message);
        resultPanel = findViewById(R.id.code_panel);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.redeem_success_title);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
    }

    @Override
    protected void onAfterSetup() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            message = bundle.getString(getString(R.string.message_entry));
            status = bundle.getString(getString(R.string.type_entry));

            // Writing the test as "0".equals(status) keeps a missing type (null) from throwing.
            // Any value other than "0", null included, hides the panel.
            if ("0".equals(status)) {
                resultPanel.setVisibility(View.VISIBLE);
            } else {
                resultPanel.setVisibility(View.GONE);
            }

            messageView.setText(message);
        }
    }

}
