/*
 * Posts the edited share to the friend circle API on the pool executor. On success it shows a
 * toast and closes the page; on failure it shows the response's info text and leaves the page
 * open.
 */
package com.cybedor.konka.onekeyshare;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class ShareTask extends ProgressTask {
	final ShareEditPage page;
	final String content;
	final String imageUrl;
	final String text;
	final String url;

	ShareTask(ShareEditPage page, String content,
			String imageUrl, String text, String url) {
		this.page = page;
		this.content = content;
		this.imageUrl = imageUrl;
		this.text = text;
		this.url = url;
	}
	@Override
	public ResponseBean fetchResult() {
		// The fixed arguments "1" and "2" are sent with every post, whatever the share data holds.
		return new FriendCircleApi().publishFriendCircle(this.content, "1",this.imageUrl, "2", this.text, this.url);
	}

	@Override
	public void onSuccess(ResponseBean bean) {
		ToastUtil.show(page.getContext(), "分享成功");
		page.finish();
	}

	@Override
	public void onFailure(ResponseBean bean) {
		ToastUtil.show(page.getContext(), bean.getInfo());
	}

}
