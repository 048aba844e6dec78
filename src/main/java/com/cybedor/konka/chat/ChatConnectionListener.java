/*
 * Reacts to Smack connection events for the chat service. A normal close clears the shared static
 * XmppConnectionManager.connection. An error close either ends the session or asks the service to
 * reconnect. A successful automatic reconnect refreshes the service's lastSyncTime, and the
 * remaining callbacks only log.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.UserSession;

import org.jivesoftware.smack.ConnectionListener;

/**
 * @ClassName: ChatConnectionListener
 * @Description: openfire 连接监听
 * 
 */
class ChatConnectionListener implements ConnectionListener {

	final ChatService service;

	ChatConnectionListener(ChatService service) {
		this.service = service;
	}

	@Override
	public void connectionClosed() {
		XmppConnectionManager.connection = null;
		System.gc();
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		CrashLogger.trace("debug", "异常关闭" + e);
		// The literal is on the left, so a null exception message takes the reconnect branch
		// instead of throwing. On a conflict the session is disconnected and logged out before the
		// broadcast, and no reconnect is attempted.
		if ("stream:error (conflict)".equals(e.getMessage())) {// 被挤掉线
			XmppConnectionManager.disconnect();
			UserSession.logout();
			CrashLogger.trace("debug", "被迫下线啦" + System.currentTimeMillis());
			Intent intent = new Intent();
			intent.putExtra(service.getString(R.string.request_address), TApplication.serverAddress);
			intent.setAction("com.cybedor.konka.service.ChatService.warning_out_login");
			service.sendBroadcast(intent);
		} else {
			service.reconnect();
		}
	}

	@Override
	public void reconnectingIn(int seconds) {
		CrashLogger.trace("debug", "openfire 正在重启" + seconds);
	}

	@Override
	public void reconnectionFailed(Exception e) {
		CrashLogger.trace("debug", "openfire重启失败" + e);
	}

	@Override
	public void reconnectionSuccessful() {
		CrashLogger.trace("debug", "openfire重启成功");
		service.lastSyncTime = AccountStore.getAccountValue();
	}

}
