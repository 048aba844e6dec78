// Stand-in for the WeChat message payload WXAppExtendObject (cn.sharesdk.wechat.utils.WXAppExtendObject).
// Not the real library: app-defined data carried in a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

	public String extInfo;
}
