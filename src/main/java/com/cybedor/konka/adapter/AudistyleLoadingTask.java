/*
 * Asks PublicAccountApi for a public account's details by product id and type. On success it
 * either loads that account's content through the owning EightGridAdapter or opens the account
 * info screen. RequestTask drives the calls: fetchResult supplies the ResponseBean, and onSuccess
 * or onFailure receives it.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleInfoActivity;
import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

	class AudistyleLoadingTask extends RequestTask {
		final EightGridAdapter menu;
		final String productId;
		final String productType;
		AudistyleLoadingTask(EightGridAdapter menu, Context context, String message, boolean cancelable, String productId, String productType) {
			super(context,message, cancelable);
			this.menu = menu;
			this.productId = productId;
			this.productType = productType;
		}
		@Override
		public ResponseBean fetchResult() {
			PublicAccountApi api = new PublicAccountApi();
            return api.fetchUserInfo(productId, productType);
		}
		@Override
		public void onSuccess(ResponseBean result) {
			// The result object is cast to PublicAccountBean. A focus status of "1" hands only the
			// user number to menu.executeLoad; any other value passes the whole bean to
			// AudistyleInfoActivity under the common_dispacher key.
			PublicAccountBean bean = (PublicAccountBean) result.getObject();
            if (bean.getFocusStatus().equals("1")) {
                menu.executeLoad(bean.getUserNo());
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(menu.context.getString(R.string.common_dispacher), bean);
                IntentUtil.startActivityWithBundle(menu.context, AudistyleInfoActivity.class, bundle);
            }
		}
		@Override
		public void onFailure(ResponseBean result) {
			// On failure the response's info text is shown as a toast on the adapter's context.
			ToastUtil.show(menu.context, result.getInfo());
		}
	}
