package com.cybedor.konka.activity;

import android.content.Context;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * Fetches account info for the given name/value pair. Focus status "1" removes the function by the
 * account number.
 * Any other status opens the info page.
 */
class AudistyleInfoLoadTask extends RequestTask {

	final String name;
	final String value;
	final MoreActivity activity;

	AudistyleInfoLoadTask(MoreActivity active, Context context, String msg, boolean canCancel,
						  String name, String value) {
		super(context, msg, canCancel);
		this.activity = active;
		this.name = name;
		this.value = value;
	}

	@Override
	public ResponseBean fetchResult() {
		return new PublicAccountApi().fetchUserInfo(name, value);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		PublicAccountBean item = (PublicAccountBean) response.getObject();
		// getFocusStatus() is compared as the receiver, so a null status throws NullPointerException.
		if (item.getFocusStatus().equals("1")) {
			activity.deleteFunction(item.getUserNo());
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable(activity.context.getString(R.string.common_dispacher), item);
			IntentUtil.startActivityWithBundle(activity.context, AudistyleInfoActivity.class, bundle);
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity.context, response.getInfo());
	}

}
