/*
 * Calls the user sign-in API with the given type and stores the returned sign status on the
 * fragment. It then posts message 0 to signHandler so the button redraws; failures show the
 * response's info text as a toast.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.R;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoadUserInfoTask extends ProgressTask {

    final UserCenterFragment fragment;
    final String type;

    LoadUserInfoTask(UserCenterFragment fragment, String type) {
        super();
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public ResponseBean fetchResult() {
        return new UserApi().userSignIn(type);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        JSONObject bean;
        try {
            bean = new JSONObject(response.getObject().toString());
            // optString yields an empty string when the key is absent, which SignStatusHandler
            // treats like any status other than "0".
            fragment.signStatus = bean.optString("isSing");
            fragment.signHandler.sendEmptyMessage(0);
            // Only type "1" shows the success toast; other types just refresh the status.
            if (type.equals("1")) {
                ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.signsuc));
            }

        } catch (JSONException e) {
            // A malformed body is only logged, leaving signStatus and the button untouched.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(fragment.getActivity(), response.getInfo());

    }

}
