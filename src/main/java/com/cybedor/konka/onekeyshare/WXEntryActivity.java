/*
 * Receives WeChat client callbacks through ShareSDK's handler activity. A message request
 * relaunches the app's own launcher activity and shows a success toast. A show request toasts any
 * app-extend info first and then shows its own toasts.
 */
package com.cybedor.konka.onekeyshare;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.cybedor.konka.util.ToastUtil;

/** 微信客户端回调activity示例 */
public class WXEntryActivity extends WechatHandlerActivity {
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		Intent iLaunchMyself = getPackageManager()
						.getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
		ToastUtil.show(this, "分享微信成功");
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
			ToastUtil.show(this, "分享微信成功222");
		}
		// Shown for every show request, after the extend-info toasts when those apply.
		ToastUtil.show(this, "分享微信成功33");
	}
}
