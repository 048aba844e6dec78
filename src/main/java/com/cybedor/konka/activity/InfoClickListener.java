/*
 * Handles the buttons on an account's info screen. Subscribe and unsubscribe send an event
 * together with a confirmation text. Two buttons build web addresses from user numbers and open
 * them in a browser screen. The checkbox reports its new state to updateAudistyle.
 */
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
        // AppInfo.init runs on every click, before any branch.
        AppInfo.init();

        switch (view.getId()) {
            case R.id.common_detail_item_join:
                // Sends an "event" of kind "subscribe", with the string as submitAction's third
                // argument. Unsubscribe below follows the same form.
                activity.submitAction("event", "subscribe",
                        activity.getString(R.string.audistyle_subscript_text));
                break;
            case R.id.common_detail_item_reject:
                activity.submitAction("event", "unsubscribe",
                        activity.getString(R.string.audistyle_cancel_subscript_text));
                break;
            case R.id.common_detail_item_report: {
                // The query holds the current user's number and the account's number, as in
                // c_user_no=U&public_user_no=P. The values are appended as given, and the address
                // is opened in AudistyleWebView as a plain string.
                StringBuffer finishRegisterUrl = new StringBuffer()
                        .append(
                                "http://api.portal.example/public-account/findUserMessageServlet?")
                        .append(
                                "c_user_no="
                                        + TApplication.getCurrentUser()
                                                .getUserNo() + "&").append(
                                "public_user_no=" + activity.audistyle.getUserNo());

                Bundle mBundle = new Bundle();
                mBundle.putString(activity.getString(R.string.bundle_key_webview),
                        finishRegisterUrl.toString());
                IntentUtil.startActivityWithBundle(activity, AudistyleWebView.class,
                        mBundle);

                break;
            }
            case R.id.common_detail_item_chat_cb:
                // The checkbox has already switched when onClick runs, so checked sends "1" and
                // unchecked sends "0", each with the account's user number.
                if (activity.enableCheckBox.isChecked()) {
                    activity.updateAudistyle("1",
                            activity.audistyle.getUserNo());
                } else {
                    activity.updateAudistyle("0",
                            activity.audistyle.getUserNo());
                }
                break;
            case R.id.common_detail_item_map: {
                final FunctionBean function = new FunctionBean();
                Bundle mBundle = new Bundle();
                StringBuffer mFinishRegisterUrl = new StringBuffer();

                // Here c_user_no carries the account's user number, not the current user's. The
                // address goes inside an enabled FunctionBean, which is passed serialized to
                // WebBrowseActivity.
                mFinishRegisterUrl
                        .append("http://api.portal.example/public-account/maintenance")
                        .append("?")
                        .append(
                                "c_user_no=" + activity.audistyle.getUserNo());
                function.setUrl(mFinishRegisterUrl.toString());
                function.setEnabled(true);
                mBundle.putSerializable(activity.getString(R.string.intent_key_serializable),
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
