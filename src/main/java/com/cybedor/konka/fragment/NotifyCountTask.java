/*
 * Fetches the user's notification counts and writes them into two text views of the user center
 * fragment. A failed fetch shows the server's message as a toast.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class NotifyCountTask extends ProgressTask {
	final UserCenterFragment fragment;

	NotifyCountTask(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public ResponseBean fetchResult() {
		return new UserApi().findNotifications();
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// A body that is not JSON, or a missing key, ends in the catch below. The catch runs after
		// any text already set.
		try {
			JSONObject jsonObject = new JSONObject(response.getObject()
					.toString());
			// The value is compared as a string, so the text is only replaced for counts other
			// than "0". For example, trainNotify 3 sets contactText to "3", and 0 leaves that text
			// as it was.
			if (!"0".equals(jsonObject.get("trainNotify").toString())) {
				fragment.contactText.setText(jsonObject.get("trainNotify")
						.toString());
			}
			if (!"0".equals(jsonObject.get("jobApplyNotify").toString())) {
				fragment.detailText.setText(jsonObject.get("jobApplyNotify")
						.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(fragment.getActivity(), response.getInfo());
	}
}
