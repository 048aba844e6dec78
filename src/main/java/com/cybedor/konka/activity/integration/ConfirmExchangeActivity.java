/*
 * Shows one exchangeable item's icon, name and description, and lets the user confirm an exchange
 * with a typed quantity. The item is read from the launching intent in onAfterSetup, and initData
 * fills the views only if merchant is set by then. The confirm button leads through a confirmation
 * dialog to startExchange, which runs an ExchangeTask on the pool executor. countInput and
 * merchant are package-visible so the listeners in this package can read them when the dialog is
 * confirmed.
 */
package com.cybedor.konka.activity.integration;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ImageDisplay;

/**
 * 从兑换列表点击某个商品进入后确定兑换页面
 */
public class ConfirmExchangeActivity extends BaseActivity {

    private ImageView merchantIcon;

    private TextView merchantName;

    private TextView merchantDesc;

    private Button confirmButton;

    /**
     * Read as text only when the dialog is confirmed, and passed to the task unparsed, so the
     * quantity is whatever string the user typed.
     */
    EditText countInput;

    IntegralItem merchant;

    /**
     * Static so the dialog listener can call it with the activity as context. The same context is
     * given both to the task's progress setup and as the context it later uses for strings, toasts
     * and the next activity.
     */
    public static void startExchange(final Context context, IntegralItem item, String number) {
        PoolExecutor.execute(new ExchangeTask(context, context.getString(R.string.process_wait),
                true, item, number, context));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.confirm_exchange_page;
    }

    @Override
    protected void initViews() {
        merchantIcon = (ImageView) findViewById(R.id.merchant_icon);
        merchantName = (TextView) findViewById(R.id.merchant_name);
        merchantDesc = (TextView) findViewById(R.id.merchant_desc);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        countInput = (EditText) findViewById(R.id.count_input);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.hint_exchange_account);
        if (merchant != null) {
            ImageDisplay.showThumbnail(merchantIcon, 0, merchant.getIco(), ImageView.ScaleType.FIT_XY, false);
            merchantName.setText(merchant.getMerchName());
            merchantDesc.setText(merchant.getDescription());
        }
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * The merchant arrives as a Serializable extra under the intent_serializable_key key. If there are no extras,
     * merchant stays null, and confirming would then pass a null item to the exchange task.
     */
    @Override
    protected void onAfterSetup() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            merchant = (IntegralItem) extras.getSerializable(getString(R.string.intent_serializable_key));
        }
    }

}
