/*
 * Front door for chat events: each public method wraps its arguments in a Runnable task and hands
 * it off, so the caller returns before the database writes and broadcasts happen. Most tasks go
 * through TaskExecutor.execute, while startUpdateTask and downloadFile start a new Thread on each
 * call. Every task receives this dispatcher, and IncomingFriendMessageTask calls back into it
 * through postChatRecord and receiveMessage to queue follow-up work. The class keeps no fields, so
 * one instance can be shared by all callers.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.task.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;

public class ChatDispatcher {
	/**
	 * Package-private; receiveOfflineMessage posts the user bean it builds through this method.
	 */
	void postChatObject(UserBean chatObject) {
		TaskExecutor.execute(new NewFriendNotifier(this, chatObject));
	}
	/**
	 * Package-private; IncomingFriendMessageTask posts its ContactBean3 record through this
	 * method.
	 */
	void postChatRecord(ContactBean3 chatRecord) {
		TaskExecutor.execute(new SaveChatRecordTask(this, chatRecord));
	}
	public void startUpdateTask(String url) {
		// Does not use TaskExecutor: each call starts its own thread, so repeated calls run in
		// parallel.
		new Thread(new FetchFriendInfoTask(this, url)).start();
	}
	public void sendFriendRequest(String Jid, String nickname) {
		TaskExecutor.execute(new FriendRequestTask(this, Jid, nickname));
	}
	public void postMessageWithExtras(String msgBody, String toJid, int msgType, HashMap<String, String> messageExtras, HashMap<String, String> friendRemarks) {
		TaskExecutor.execute(new SendChatMessageTask(this, msgBody, toJid, msgType, messageExtras, friendRemarks));
	}
	public void receiveFriendMessage(String fromJid, HashMap<String, String> friendRemarks, HashMap<String, String> friendNicknames) {
		TaskExecutor.execute(new IncomingFriendMessageTask(this,fromJid,friendRemarks,friendNicknames));
	}
	public void saveArticle(Map<String, String> articleData) {
		TaskExecutor.execute(new ArticleSaveTask(this,articleData));
	}
	public void receiveNewFriend(Message message) {
		TaskExecutor.execute(new NewFriendTask(this,message));
	}
	public void broadcastChatMessage(Message chatMessage, String isRead) {
		TaskExecutor.execute(new ChatMessageBroadcastTask(this,chatMessage,isRead));
	}
	public void receiveMessage(Message message, String messageSource, HashMap<String, String> friendRemarks, HashMap<String, String> friendNicknames) {
		TaskExecutor.execute(new MessageReceiveTask(this,message,messageSource,friendRemarks,friendNicknames));
	}
	
	public void deleteChat(String chatObjectId){
		TaskExecutor.execute(new ChatDeleteTask(this,chatObjectId));
	}
	public void renameGroup(String chatGroupId, String chatGroupName) {
		TaskExecutor.execute(new GroupNameChangeTask(this,chatGroupId,chatGroupName));
	}
	/**
	 * Builds the user bean on the calling thread and only then queues it. The body becomes the
	 * display name, and the chat_object_nick, group_name, portrait and username properties fill
	 * realName, nick, portrait and username.
	 */
	public void receiveOfflineMessage(Message message) {
		UserBean chatObject=new UserBean();
		chatObject.setDisplayName(message.getBody());
		chatObject.setRealName((String) message.getProperty("chat_object_nick"));
		chatObject.setNick((String) message.getProperty("group_name"));
		chatObject.setPortrait((String) message.getProperty("portrait"));
		chatObject.setUsername((String) message.getProperty("username"));
		// Fixed flag values for this path; signature "6" here, where NewFriendTask writes "5".
		chatObject.setSignature("6");
		chatObject.setExtraThird("0");
		chatObject.setExtraFirst("0");
		chatObject.setExtraSecond("1");
		chatObject.setEmployeeFlag("0");
		// The userNo is the sender address up to its last "@", e.g. "1001@host/res" gives "1001";
		// a sender with no "@" makes substring throw.
		chatObject.setUserNo(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
		postChatObject(chatObject);
		
}
	public void receiveGroupMessage(Message message, String messageSource, HashMap<String, String> chatGroupNames, HashMap<String, String> chatGroupPortraits) {
		TaskExecutor.execute(new GroupMessageBroadcastTask(this,message,chatGroupNames,chatGroupPortraits));
	}
	public void updateChatUi(String ChatObjectId) {
		TaskExecutor.execute(new ChatUiRefreshTask(this,ChatObjectId));
	}
	public void updateGroupPortrait(String chatGroupId, String newGroupPortrait) {
		TaskExecutor.execute(new GroupPortraitUpdateTask(this,chatGroupId,newGroupPortrait));
	
	}
	public void addGroupMember(String chatGroupId, String summary) {
		TaskExecutor.execute(new GroupMemberAddNotifier(this,chatGroupId,summary));
}
	public void changeNotice(String chatObjectId, String noticeType) {
		TaskExecutor.execute(new NoticeChangeTask(this,chatObjectId,noticeType));

	}
	public void downloadFile(String messageType, String singleMessageNote) {
		// The note is passed as the FileDownloadTask filePath and messageType as its fileType, the
		// reverse of this method's parameter order. Each call starts a new thread.
		new Thread(new FileDownloadTask(this,singleMessageNote,messageType)).start();
	}
}
