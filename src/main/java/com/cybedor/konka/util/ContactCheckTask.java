/*
 * Runnable that looks up user info for a phone number under the current user's number through
 * PublicAccountApi, and on status "0" hands the returned PublicAccountBean and the params map to
 * the owner, first through updateAsync and then through pushUpdate.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;

import java.util.Map;

class ContactCheckTask implements Runnable {
	final ChatMessageHandler owner;
	final String phoneNumber;
	final Map params;

	ContactCheckTask(final ChatMessageHandler owner, final String phoneNumber, final Map params) {
		this.owner = owner;
		this.phoneNumber = phoneNumber;
		this.params = params;
	}

	@Override
	public void run() {
		PublicAccountApi api = new PublicAccountApi();
		String userNo = TApplication.getCurrentUser().getUserNo();
		ResponseBean msg = api.fetchUserInfo(userNo, phoneNumber);
		// Any other status is dropped without notice; a null status throws NullPointerException.
		if (msg.getStatus().equals("0")) {
			PublicAccountBean sender = (PublicAccountBean) msg.getObject();
			owner.updateAsync(params, sender);
			owner.pushUpdate(params, sender);
		}
	}
}
