/*
 * Sends the function order for the given content id in a progress task. Success does nothing
 * further here, and failure toasts the server's message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class MoreContentLoadTask extends ProgressTask {
	
	final MoreActivity owner;
	final String contentId;
	
	MoreContentLoadTask(MoreActivity owner, String contentId) {
		this.owner = owner;
		this.contentId = contentId;
	}

	@Override
	public ResponseBean fetchResult() {
		return new InformationApi().updateFunOrder(contentId);
	}

	@Override
	public void onSuccess(ResponseBean response) {
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(owner.context, response.getInfo());
	}

}
