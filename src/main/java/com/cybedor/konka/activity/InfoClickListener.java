package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.IntentUtil;

class InfoClickListener implements View.OnClickListener {

    final AudistyleInfoActivity activity;

    InfoClickListener(AudistyleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // AppInfo is initialised before any action is handled.
        AppInfo.init();

        switch (view.getId()) {
            // Subscribe and unsubscribe are sent as events, each with its own confirmation text.
            case R.id.subscript_button:
                activity.submitAction("event", "subscribe",
                        activity.getString(R.string.audistyle_subscript_text));
                break;
            case R.id.cancel_subscript_button:
                activity.submitAction("event", "unsubscribe",
                        activity.getString(R.string.audistyle_cancel_subscript_text));
                break;
            case R.id.info_member_card: {
                // The URL carries the current user number and the account number as query values,
                // added without encoding.
                StringBuffer finishRegisterUrl = new StringBuffer()
                        .append(
                                "http://api.portal.example/public-account/findUserMessageServlet?")
                        .append(
                                "c_user_no="
                                        + TApplication.getCurrentUser()
                                                .getUserNo() + "&").append(
                                "public_user_no=" + activity.audistyle.getNo());

                Bundle mBundle = new Bundle();
                mBundle.putString(activity.getString(R.string.web_url),
                        finishRegisterUrl.toString());
                IntentUtil.startActivityWithBundle(activity, AudistyleWebView.class,
                        mBundle);

                break;
            }
            case R.id.enable_checkbox:
                // The checkbox's new state is sent as "1" or "0" with the account number.
                if (activity.enableCheckBox.isChecked()) {
                    activity.updateAudistyle("1",
                            activity.audistyle.getNo());
                } else {
                    activity.updateAudistyle("0",
                            activity.audistyle.getNo());
                }
                break;
            case R.id.info_maintenance: {
                final FunctionBean function = new FunctionBean();
                Bundle mBundle = new Bundle();
                StringBuffer mFinishRegisterUrl = new StringBuffer();

                // The c_user_no value here is the account number, not the current user's number.
                mFinishRegisterUrl
                        .append("http://api.portal.example/public-account/maintenance")
                        .append("?")
                        .append(
                                "c_user_no=" + activity.audistyle.getNo());
                function.setUrl(mFinishRegisterUrl.toString());
                // The function is marked enabled before it is passed to the browser activity.
                function.setEnabled(true);
                mBundle.putSerializable(activity.getString(R.string.data),
                        function);
                IntentUtil.startActivityWithBundle(activity, WebBrowseActivity.class,
                        mBundle);
                break;
            }
            default:
                break;
        }
    }
}
