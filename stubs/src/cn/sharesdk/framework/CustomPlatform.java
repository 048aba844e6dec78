// Stand-in for ShareSDK's CustomPlatform (cn.sharesdk.framework.CustomPlatform).
// Not the real library: a platform an app adds itself, next to the ones ShareSDK serves.
package cn.sharesdk.framework;

public class CustomPlatform extends Platform {

	protected CustomPlatform(String name) {
		super(name);
	}
}
