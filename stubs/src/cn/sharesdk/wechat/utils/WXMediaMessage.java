// Stand-in for the WeChat message WXMediaMessage (cn.sharesdk.wechat.utils.WXMediaMessage).
// Not the real library: a message whose payload is one media object such as WXAppExtendObject.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	public Object mediaObject;
}
