/*
 * Entry point for chat and menu packets. Each message is parsed and handed to a task, and the task
 * calls back into this handler's package-private methods. Those methods start further work either
 * on TaskExecutor or on new threads. Chat bodies go through handleChatMessage and menu packets
 * through handleMenuMessage.
 */
package com.cybedor.konka.util;

import android.content.Context;

import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.chat.ChatDispatcher;
import com.cybedor.konka.task.TaskExecutor;

import java.util.Map;
import java.util.UUID;

import org.jivesoftware.smack.packet.Message;

public class ChatMessageHandler {
	
	ChatDispatcher chatHelper = new ChatDispatcher();
	
	/**
	 * Builds a random UUID string with its hyphens removed, which leaves 32 hex characters.
	 */
	public static String generateId(){
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	private void dispatchChat(final Context ctx, final String id, final Map<String, Object> data){
		TaskExecutor.execute(new ChatDispatchTask(this, id, data, ctx));
	}
	
	
	/**
	 * Uses a new thread rather than TaskExecutor.
	 */
	void sendInBackground(final String from, final Map<String, Object> params){
		new Thread(new ContactCheckTask(this, from, params)).start();
	}
	
	void updateAsync(final Map<String, Object> params, final PublicAccountBean bean){
		TaskExecutor.execute(new IncomingMessageTask(this, params, bean));
	}
	
	
	final void refreshSession(){
		new Thread(new CacheRefreshTask(this)).start();
	}
	
	final void pushUpdate(final Map<String, Object> params, final PublicAccountBean bean){
		TaskExecutor.execute(new MessageStatusTask(this, params, bean));
	}
	
	public void handleChatMessage(final Context ctx, final Message message) {
		final Map<String ,Object> params = MessageXml.parseXmlToMap(message.getBody());
		// The parsed body must contain FromUserName, because its value selects the local account
		// record in ChatDispatchTask.
		final String id = params.get("FromUserName").toString();
		dispatchChat(ctx, id, params);
	}

	public void handleMenuMessage(Message message) {
		CrashLogger.trace(" responMenu", "====responMenu====");
		TaskExecutor.execute(new MenuTask(this, message));
	}


	
	
}
