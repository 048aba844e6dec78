/*
 * Receives the points result on the handler's thread and writes it into CurrentIntegralActivity's
 * views. Only what 0 is handled: the ResponseBean is taken from the message bundle under the
 * id_entry key, and its object's text is parsed as JSON. Each field is then copied by key into its
 * view. Other what values are ignored.
 */
package com.cybedor.konka.activity.integration;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;

import org.json.JSONException;
import org.json.JSONObject;

class IntegralInfoHandler extends Handler {

    final CurrentIntegralActivity activity;

    IntegralInfoHandler(CurrentIntegralActivity target) {
        activity = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The key must match the one IntegralInfoTask uses when it puts the response into
                // the bundle.
                ResponseBean response = (ResponseBean) msg.getData().getSerializable(activity.getString(R.string.id_entry));
                try {
                    // If the object's text is not JSON, the exception is printed and no view
                    // changes. A key missing from valid JSON just shows an empty string, because
                    // optString returns "" for it.
                    JSONObject data = new JSONObject(response.getObject().toString());
                    activity.integralView.setText(data.optString("integral"));
                    activity.getStudyScoreView.setText(data.optString("get_study_score"));
                    activity.baseStudyScoreView.setText(data.optString("base_study_score"));
                    activity.getLecturedScoreView.setText(data.optString("get_lectured_socre"));
                    activity.baseLecturedScoreView.setText(data.optString("base_lectured_socre"));
                    activity.scoreView.setText(data.optString("score"));
                    activity.usedScoreView.setText(data.optString("used_score"));
                    activity.otherIntegralView.setText(data.optString("otherIntegral"));
                    // The two exchange-rate values get unit text around them. For example,
                    // redeem_score 100 and redeem_integral 10 show as "100学分" and "=10积分".
                    activity.redeemScoreView.setText(data.optString("redeem_score") + "学分");
                    activity.redeemIntegralView.setText("=" + data.optString("redeem_integral") + "积分");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

}
