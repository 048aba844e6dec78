/*
 * Sends one exchange request on a pool thread and routes the outcome. fetchResult sends the item's
 * id and type with the quantity string. onSuccess pulls redeemCode from the response object and
 * opens ExchangeSuccessActivity with that code and the item type. onFailure shows the response's
 * info as a toast.
 */
package com.cybedor.konka.activity.integration;

import android.content.Context;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.api.RedeemApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeTask extends ProgressTask {

    final IntegralItem merchant;

    final String quantity;

    final Context context;

    ExchangeTask(final Context context, String hint, boolean dialog,
            IntegralItem merchantItem, String number, Context baseContext) {
        super(context, hint, dialog);
        merchant = merchantItem;
        quantity = number;
        this.context = baseContext;
    }

    @Override
    public ResponseBean fetchResult() {
        // merchant must be non-null here, or the getter call throws. quantity is sent exactly as
        // typed.
        return new RedeemApi().updateRedeemInfo(merchant.getMerchId(),
                merchant.getMerchType(), quantity);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // Stays empty if the response object's text is not JSON, and optString also gives an empty
        // string when redeemCode is absent. In both cases the success page shows an empty message
        // instead of failing.
        String redeemCode = "";

        try {
            redeemCode = new JSONObject(response.getObject().toString()).optString("redeemCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.message_entry), redeemCode);
        bundle.putString(context.getString(R.string.type_entry), merchant.getMerchType());

        IntentUtil.startActivityWithBundle(context, ExchangeSuccessActivity.class, bundle);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(context, response.getInfo());
    }

}
