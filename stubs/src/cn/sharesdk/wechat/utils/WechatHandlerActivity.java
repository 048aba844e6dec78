// Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils.WechatHandlerActivity).
// Not the real library: the Activity the WeChat client opens to hand a request to the app. There
// is no WeChat client beside the stand-in, so no request arrives and the screen closes at once;
// subclasses override the two request methods.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
