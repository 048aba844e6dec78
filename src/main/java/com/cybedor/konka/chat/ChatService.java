/*
 * Runs in the background to keep an XMPP connection through XmppConnectionManager, and turns
 * incoming packets into stored chats, broadcasts, sounds and status-bar notifications through a
 * ChatDispatcher. onCreate loads the saved state and registers ActionReceiver for the app's own
 * actions and for connectivity changes. onStart calls reconnect, which queues a LoginRetryTask,
 * and registerConnectionListeners attaches the packet listeners and starts the contact sync once
 * the connection is open. Each outgoing request first checks the connection and then runs its task
 * on a new thread or an executor; if there is no connection, most of them broadcast a disconnect
 * and call reconnect instead. Incoming messages are routed by subject code. Delayed group messages
 * wait in delayedMessages until joinRoom replays them, and the static group name and portrait maps
 * are shared with listeners such as SubscriptionListener.
 */
package com.cybedor.konka.chat;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.activity.GroupChatActivity;
import com.cybedor.konka.activity.NotifacationTransitActivity;
import com.cybedor.konka.activity.PushMessageFontActivity;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.CancellableRunnable;
import com.cybedor.konka.task.SerialExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ChatMessageHandler;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.NotificationHelper;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONException;

public class ChatService extends Service {

	/**
	 * Maps a group id to its display name. Entries are filled on join, on invite and on rename,
	 * and the map is handed to ChatDispatcher with each message. Because it is static, every
	 * instance and the listener classes read the same map.
	 */
	public static HashMap<String, String> groupNames = new HashMap<String, String>();
	/**
	 * Maps a group id to its portrait value and has the same lifecycle as groupNames.
	 */
	public static HashMap<String, String> groupPortraits = new HashMap<String, String>();
	private BroadcastReceiver actionReceiver;
	/** 连接任务 */
	private static CancellableRunnable connectionListener;
	/** 已加入的群 */
	HashMap<String, MultiUserChat> roomChats = new HashMap<String, MultiUserChat>();
	/** 延迟到达的群消息 */
	ArrayList<Message> delayedMessages = new ArrayList<Message>();
	/** 提示音 */
	MediaPlayer notificationPlayer = null;
	/** 是否启用提示音 */
	String notificationSoundOn;
	/**
	 * Created in initServiceState. Listener classes reach it directly, for example
	 * SubscriptionListener stores friend messages through it.
	 */
	ChatDispatcher chatDataStore;
	/** 上一次同步时间 */
	String lastSyncTime;
	ChatMessageHandler serviceState;
	ArrayList<GroupBean2> friendList;
	/** 是否正在重连 */
	boolean reconnecting = false;

	/**
	 * Returns null, so this service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Loads the player, the dispatcher, the sync time and the alert setting before the
		// receiver starts delivering actions.
		initServiceState();
		registerActionReceiver();

	}

	/**
	 * 初始化服务状态
	 */
	void initServiceState() {
		initNotificationSound();
		serviceState = new ChatMessageHandler();
		chatDataStore = new ChatDispatcher();
		// Null until a group message time has been saved, and then handleChatMessage accepts every
		// group message.
		lastSyncTime = AccountStore.getAccountValue();
		// Read only here in this class, and playNotificationSound compares it with "1".
		notificationSoundOn = AppConfigStore.getAppConfig();
		friendList = new ArrayList<GroupBean2>();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Each start command asks for a reconnect, and the reconnecting flag turns repeated starts
		// into no-ops while an attempt is pending.
		reconnect();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the connection, clears the open chat in TApplication and unregisters the receiver
		// that onCreate registered.
		XmppConnectionManager.disconnect();
		TApplication.chatManager = null;
		unregisterReceiver(actionReceiver);
	}

	private void registerActionReceiver() {
		// Avoids registering a second receiver if this runs again. In onCreate the field is still
		// null.
		if (actionReceiver != null) {
			unregisterReceiver(actionReceiver);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cybedor.konka.service.ChatService.send_message");
		filter.addAction("com.cybedor.konka.service.ChatService.create_chat");
		filter.addAction("com.cybedor.konka.service.ChatService.addfriend");
		filter.addAction("com.cybedor.konka.service.ChatService.verifyfriend");
		filter.addAction("com.cybedor.konka.service.ChatService.creategroup");
		filter.addAction("com.cybedor.konka.service.ChatService.send_group_message");
		filter.addAction("com.cybedor.konka.service.ChatService.startgrouplisenter");
		filter.addAction("com.cybedor.konka.service.ChatService.addgroup");
		filter.addAction("com.cybedor.konka.service.ChatService.invitefriend");
		filter.addAction("com.cybedor.konka.service.ChatService.agreeaddgroup");
		filter.addAction("com.cybedor.konka.service.ChatService.receiveinvite");
		filter.addAction("com.cybedor.konka.service.ChatService.updategroup");
		filter.addAction("com.cybedor.konka.service.ChatService.destroygroup");
		filter.addAction("com.cybedor.konka.service.ChatService.leavegroup");
		filter.addAction("com.cybedor.konka.service.ChatService.removemember");
		filter.addAction("com.cybedor.konka.service.ChatService.deletefriend");
		filter.addAction("com.cybedor.konka.service.ChatService.setfriendtype");
		filter.addAction("com.cybedor.konka.service.ChatService.msgtip");
		// Connectivity changes and the screen being unlocked go to the same ActionReceiver as the
		// app's own actions.
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");  
		filter.addAction(Intent.ACTION_USER_PRESENT);

		actionReceiver = new ActionReceiver(this);
		registerReceiver(actionReceiver, filter);
	}

	/**
	 * 初始化消息提示音
	 */
	private void initNotificationSound() {
		try {
			notificationPlayer = new MediaPlayer();
			// Uses the system default notification sound. Any failure, such as a missing setting
			// or a source that cannot be prepared, falls through to the bundled R.raw.alert, which
			// MediaPlayer.create returns already prepared.
			String MEDIA_NOTIFICATION = Settings.System.getString(
					getContentResolver(), Settings.System.NOTIFICATION_SOUND);
			notificationPlayer.setDataSource(MEDIA_NOTIFICATION);
			notificationPlayer.prepare();
		} catch (Exception e) {
			notificationPlayer = MediaPlayer.create(this, R.raw.alert);
			e.printStackTrace();
		}
	}
	
	/**
	 * Connect to XMPP Server and login the user.
	 */
	final void openXmppConnection() {
		CrashLogger.trace("Open Xmpp Connect ===>"+XmppConnectionManager.isConnected());
		// When the link is already open, the only effect is to end the reconnecting state.
		if (XmppConnectionManager.isConnected()) {// 正常连接
			reconnecting = false;
		} else {//异常连接
			// Drops any half-open connection and cancels the previous retry task, so that one
			// LoginRetryTask is held in connectionListener at a time before the new one is queued.
			XmppConnectionManager.disconnect();
			if (connectionListener != null) {
				connectionListener.cancel();
				connectionListener = null;
			}
			connectionListener = new LoginRetryTask(this);
			SerialExecutor.execute(connectionListener);
		}
	}

	/**
	 * Returns current connection status
	 * 
	 * @return
	 */
	private boolean isConnected() {
		return XmppConnectionManager.isConnected();
	}

	/**
	 * Register connection listeners
	 */
	final void registerConnectionListeners() {
		// Does nothing unless connected. Each listener and filter holds this service so it can
		// call back into it.
		if (XmppConnectionManager.isConnected()) {
			XmppConnectionManager.addInvitationListener(new ChatInvitationListener(this));
			XmppConnectionManager.addChatListener(new ChatPacketListener(this), new MessageFilter(this));
			XmppConnectionManager.addPresenceListener(new SubscriptionListener(this), new PresenceFilter(this));
			XmppConnectionManager.addConnectionListener(new ChatConnectionListener(this));
			// handleChatMessage saves newer times only to AccountStore and leaves this field as it
			// was, so this re-read is where the field catches up.
			lastSyncTime = AccountStore.getAccountValue();
			startSyncThread();
		}
	}

	/**
	 * 同步
	 */
	private void startSyncThread() {
		// Each call starts a fresh thread, so every successful listener registration starts
		// another contact sync.
		new Thread(new LoadContactsTask(this)).start();
	}

	/**
	 * 接收的消息
	 * @param message
	 */
	final void handleIncomingMessage(Message message) {
		// Dispatches on the subject code string, and any subject not listed here is dropped. Codes
		// 6 and 7 are stored as new-friend and offline messages, 12 and 13 are group removal and
		// group dissolution, and 15 to 17 change or delete a chat.
		if (message.getSubject().equals("6")) {
			playNotificationSound();
			chatDataStore.receiveNewFriend(message);
		} else if (message.getSubject().equals("7")) {
			playNotificationSound();
			chatDataStore.receiveOfflineMessage(message);
		} else if (message.getSubject().equals("8")) {// 群消息
			// A group message that carries a jabber:x:delay extension is held until joinRoom runs;
			// any other group message goes straight to its own GroupMessageTask thread.
			if (message.getExtension("x", "jabber:x:delay") != null) {
				delayedMessages.add(message);
			} else {
				handleRoomMessage(message);
			}
		} else if ("13".equals(message
				.getSubject())) {// 解散群
			showGroupDestroyed(message);
		} else if ("12".equals(message
				.getSubject())) {
			showGroupRemoved(message);
		} else if ("15".equals(message.getSubject())) {
			// The chat id is the sender's bare address. For example, "a@host/res" becomes
			// "a@host". Code 15 sets the notice flag to "1" and code 16 sets it to "0".
			chatDataStore.changeNotice(message.getFrom().substring(0,
					message.getFrom().lastIndexOf("/")), "1");
		} else if ("16".equals(message.getSubject())) {
			chatDataStore.changeNotice(message.getFrom().substring(0,
					message.getFrom().lastIndexOf("/")), "0");
		} else if ("17".equals(message.getSubject())) {
			chatDataStore.deleteChat(message.getFrom().substring(0,
					message.getFrom().lastIndexOf("/")));
			// deleteChat gets the bare address, but the broadcast carries only the user part
			// before '@', so "a@host/res" gives "a".
			Intent intent = new Intent();
			intent.putExtra(getString(R.string.chat_deleted_id),
					message.getFrom().substring(0,message.getFrom().lastIndexOf("@")));
			intent.setAction("com.cybedor.konka.service.ChatService.deletenotice");
			sendBroadcast(intent);
		} else if (message.getSubject().equals("1")
				|| message.getSubject().equals("14")
				|| message.getSubject().equals("3")
				|| message.getSubject().equals("2")
				|| message.getSubject().equals("4")
				|| message.getSubject().equals("22")) {
			// The message is broadcast with "0" first and then stored with "1". Subjects 2 and 4
			// also start a download based on the message body.
			chatDataStore.broadcastChatMessage(message, "0");
			playNotificationSound();
			chatDataStore.receiveMessage(message, "1", groupNames,
					groupPortraits);
			showFriendNotification(message);
			if (message.getSubject().equals("2")
					|| message.getSubject().equals("4")) {
				chatDataStore.downloadFile(message.getSubject(),
						message.getBody());
			}
		}
	}
	/**
	 * 播放提示音
	 */
	final void playNotificationSound() {
		// Plays only when the setting is exactly "1" and the player is idle, so a burst of
		// messages does not restart the sound.
		if ("1".equals(notificationSoundOn)) {
			if (!notificationPlayer.isPlaying()) {
				notificationPlayer.start();
			}
		}
	}

	/**
	 * 当前聊天对象发来的系统提示
	 * @param message
	 */
	private void showFriendNotice(Message message) {
		// Shows a toast only when the sender's user part before '@' matches the chat that is open
		// in TApplication.chatManager.
		if (TApplication.chatManager != null
				&& TApplication.chatManager.getChatObjectId().equals(
						message.getFrom().substring(0,
								message.getFrom().lastIndexOf("@")))) {
			ToastUtil.show(TApplication.appContext, message.getBody());
		}
	}

	/**
	 * 接收到好友添加请求
	 * @param from
	 */
	void handleSubscribeRequest(String from) {
		// Hands the sender's full address to an AddFriendTask on TaskExecutor.
		TaskExecutor.execute(new AddFriendTask(this, from));
	}

	final void reconnect() {
		CrashLogger.trace("reconnecting..............");
		// Prevents overlapping reconnects. openXmppConnection clears the flag only when it finds
		// the link open, so after a retry task is queued, later calls do nothing until the flag is
		// cleared again.
		if (!reconnecting) {
			CrashLogger.trace("isReconnecting..............");
			XmppConnectionManager.disconnect();
			reconnecting = true;
			openXmppConnection();
		}
	}

	/**
	 * 处理群聊消息：来自服务的系统消息或群成员发来的消息
	 * @param message
	 */
	final void handlePresenceMessage(Message message) {
		// A sender address that ends with the server's service name marks a system message. Code
		// 11 shows a toast, 19 renames the group and reloads the group list, and 21 changes the
		// group portrait. The group id is the part before '@'.
		if (message.getFrom().endsWith(
				XmppConnectionManager.connection.getServiceName())) {// 系统消息
			if ("11".equals(message.getSubject())) {
				showFriendNotice(message);
			} else if ("19".equals(message.getSubject())) {// 修改群名称
				updateGroupName(
						message.getFrom().substring(0,
								message.getFrom().lastIndexOf("@")),
						message.getBody());
				loadGroupList();
			} else if ("21".equals(message.getSubject())) {// 修改群头像
				updateGroupPortrait(
						message.getFrom().substring(0,
								message.getFrom().lastIndexOf("@")),
						message.getBody());
			}
		} else {
			String userName = message.getFrom().substring(
					message.getFrom().lastIndexOf("/") + 1,
					message.getFrom().length());
			// The room echoes the user's own messages back, and those are skipped here.
			if (!TApplication.currentUser.getUserId().equals(userName)) {// 不是当前登录人发的
				if ("20".equals(message.getSubject())) {
					chatDataStore.addGroupMember(message.getBody(),
							message.getFrom().substring(0,
									message.getFrom().lastIndexOf("@")));
				} else {
					handleChatMessage(message);
				}
			}
		}
	}

	/**
	 * 群名称
	 * @param chatId
	 * @param newName
	 */
	private void updateGroupName(String chatId, String newName) {
		// Updates both the stored group and the shared map, so later notifications show the new
		// name.
		chatDataStore.renameGroup(chatId, newName);
		groupNames.remove(chatId);
		groupNames.put(chatId, newName);
	}

	/**
	 * 群头像
	 * @param chatId
	 * @param portrait
	 */
	private void updateGroupPortrait(String chatId, String portrait) {
		chatDataStore.updateGroupPortrait(chatId, portrait);
		groupPortraits.remove(chatId);
		groupPortraits.put(chatId, portrait);
	}

	/**
	 * 处理群成员发来的消息
	 * 
	 * @param message
	 */
	private void handleChatMessage(Message message) {
		// A message is handled when it is not delayed, when no sync time is known, or when its
		// send_time is later than lastSyncTime. The comparison must be strictly above 0, so a
		// delayed message with the same time as lastSyncTime counts as already seen.
		String messagePostTime = (String) message.getProperty("send_time");
		if (message.getExtension("x", "jabber:x:delay") == null
				|| lastSyncTime == null
				|| DateUtils.compare(messagePostTime, lastSyncTime) > 0) {// 不是离线消息或离线消息且为新消息
			// Only subjects 1, 14, 3, 2 and 4 are handled, and the message is both stored as a
			// group message and added to the chat list with "2".
			if ("1".equals(message.getSubject())
					|| "14"
							.equals(message.getSubject())
					|| message.getSubject().equals("3")
					|| message.getSubject().equals("2")
					|| message.getSubject().equals("4")) {
				playNotificationSound();
				chatDataStore.receiveGroupMessage(message, "0", groupNames,
						groupPortraits);
				chatDataStore.receiveMessage(message, "2", groupNames,
						groupPortraits);
				if (message.getSubject().equals("2")
						|| message.getSubject().equals(
								"4")) {
					chatDataStore.downloadFile(message.getSubject(),
							message.getBody());
				}
				showGroupNotification(message);
				// Saves only a send_time newer than the stored one, which is also the case for
				// messages that are not delayed. The field lastSyncTime itself keeps its old
				// value.
				if (lastSyncTime == null
						|| DateUtils.compare(messagePostTime, lastSyncTime) > 0) {
					AccountStore.setAccountValue(messagePostTime);
				}
			}
		}
	}

	/**
	 * When there is no connection, this does nothing and sends no disconnect broadcast.
	 */
	final void syncRoomMembers(String groupId, String roomId) {
		if (isConnected()) {
			new Thread(new SendVerifyResultTask(this, roomId, groupId)).start();
		}
	}

	/**
	 * This is the common pattern for requests: with a connection the task runs on a thread, and
	 * without one sendDisconnectBroadcast tells the UI and retries.
	 */
	final void sendRequest(String targetId, String content) {
		if (isConnected()) {
			new Thread(new SayHelloTask(this, content, targetId)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * 获取群列表
	 */
	private void loadGroupList() {
		CrashLogger.trace("get group List ================>");
		// Each call starts a new LoadMessageListTask thread.
		new Thread(new LoadMessageListTask(this)).start();
	}

	/**
	 * @param chatId
	 */
	void loadGroupInfo(String chatId) {
		if (isConnected()) {
			new Thread(new SendFriendRequestTask(this, chatId)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}
	
	/**
	 * 发送离线广播并重连
	 */
	private void sendDisconnectBroadcast(){
		// Sends the disconnect action without extras and then asks for a reconnect, which is
		// ignored if one is already pending.
		Intent intent = new Intent();
		intent.setAction("com.cybedor.konka.service.ChatService.disconnect");
		sendBroadcast(intent);
		reconnect() ;
	}

	void loadPageForGroup(String portrait, String nickName, int pageSize) {
		if (isConnected()) {
			new Thread(new VerifyFriendTask(this, nickName, portrait, pageSize))
					.start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * 加入已存在的群，然后处理延迟到达的群消息
	 * @param roomId
	 * @param roomNick
	 * @param portrait
	 */
	void joinRoom(String roomId, String roomNick, String portrait) {
		try {
			if (XmppConnectionManager.isConnected()) {
				MultiUserChat chat = new MultiUserChat(
						XmppConnectionManager.connection, roomId + "@groupservice."
								+ XmppConnectionManager.connection.getServiceName());
				// The room, name and portrait are recorded before the join, so they stay in the
				// maps even when join throws. The join uses the current user id as the nickname.
				roomChats.put(roomId, chat);
				groupNames.put(roomId, roomNick);
				groupPortraits.put(roomId, portrait);
				chat.join( TApplication.currentUser.getUserId());
			}
		} catch (XMPPException e) {
			CrashLogger.trace("进入群异常"+e.getMessage()+roomNick);
			e.printStackTrace();
		}
		// All held delayed messages are replayed after a join attempt, and the list is then
		// cleared, so each message is replayed once.
		for (int i = 0; i < delayedMessages.size(); i++) {
			handleRoomMessage(delayedMessages.get(i));
		}
		delayedMessages.clear();
	}
	void handleRoomMessage(Message message) {
		// Each message gets its own thread, so messages are not guaranteed to be processed in the
		// order they arrived.
		new Thread(new GroupMessageTask(this, message)).start();
	}

	/**
	 * @param name
	 * @param subject
	 * @param userIds
	 */
	void createGroup(String name, String subject,
			ArrayList<String> userIds) {
		if (isConnected()) {
			new Thread(new InviteFriendsTask(this, userIds, subject, name)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	void sendToMembers(List<String> members, String groupId, String content,
			String type) {
		if (isConnected()) {
			new BroadcastRequestThread(this, members, content, type, groupId).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * @param chatId 用户ID
	 * @param message
	 * @param pageSize
	 * @param userName
	 */
	void addFriendRequest(String chatId, String message, String pageSize,
			String userName) {
		if (isConnected()) {
			// This request and updateGroupMember run on PoolExecutor, while the other requests
			// start their own threads.
			PoolExecutor.execute(new SendMessageTask(this, chatId, pageSize,
					userName, message));
		} else {
			sendDisconnectBroadcast();
		}
	}

	void sendGroupRequest(String chatId, String pageSize, String size,
			int portraitType) {
		if (isConnected()) {
			new Thread(new SendGroupChatTask(this, chatId, pageSize, size,
					portraitType)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * @param groupId
	 * @param roomId
	 */
	final void sendFriendVerify(String groupId, String roomId) {
		if (isConnected()) {
			new DestroyGroupTask(this, groupId, roomId).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * 未连接时发送离线广播
	 * @param chatId
	 */
	void sendDisconnectNotice(String chatId) {
		// Unlike the other senders, when there is no connection this broadcasts the disconnect
		// action with the chat id attached and does not call reconnect.
		if (isConnected()) {
			new DeleteFriendTask(this, chatId).start();
		} else {
			Intent intent = new Intent();
			intent.putExtra(getString(R.string.chat_target_id), chatId);
			intent.setAction("com.cybedor.konka.service.ChatService.disconnect");
			sendBroadcast(intent);
		}
	}

	/**
	 * @param chatId
	 * @param roomId
	 * @param type
	 * @param message
	 */
	final void sendNotice(String chatId, String roomId, String type,
			String message, int portraitType, String groupPhotoPath) {
		if (isConnected()) {
			new Thread(new AgreeJoinGroupTask(this, chatId, type, message,
					roomId, groupPhotoPath, portraitType)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * @param type
	 * @param sendChatId
	 * @param size
	 * @param portraitType
	 * @param sendMessage
	 */
	final void sendChatRequest(String type, String sendChatId, String size,
			String portraitType, int sendMessage) {
		if (isConnected()) {
			new Thread(new SendPrivateMessageTask(this, type, size, portraitType,
					sendChatId, sendMessage)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * @param chatId
	 * @param message
	 * @param type
	 * @param sendMessage
	 */
	void sendMessageToGroup(String chatId, String message, String type,
			int sendMessage) {
		if (isConnected()) {
			new Thread(new SendChatTask(this, chatId, message, type,
					sendMessage)).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	final void sendLocationMessage(String sendChatId, String recieverChatId,
			String location, String address, double chatName, double type,
			String duration) {
		if (isConnected()) {
			new UpdateGroupTask(this, sendChatId, recieverChatId, location,
					address, chatName, type, duration).start();
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * @param subject
	 * @param name
	 * @param chatId
	 * @param userName
	 */
	void updateGroupMember(String subject, String name, String chatId,
			String userName) {
		if (isConnected()) {
			PoolExecutor.execute(new CreateGroupTask(this, subject, name,
					chatId, userName));
		} else {
			sendDisconnectBroadcast();
		}
	}

	/**
	 * 推送消息：有url时打开网页，否则显示文字消息
	 * @param message
	 */
	void handlePushMessage(Message message) {
		// The whole method is skipped when TApplication.notificationsEnabled is false.
		if (TApplication.notificationsEnabled) {
			Map pushData = new HashMap();
			playNotificationSound();
			try {
				// The body is parsed into a map. A missing or empty "url" shows a text notice that
				// opens PushMessageFontActivity, and a non-empty one opens WebBrowseActivity with
				// a FunctionBean built from the url and title.
				pushData = ParamParser.parseMap(message.getBody());
				if (TextUtils.isEmpty((CharSequence) pushData.get("url"))) {
					Intent intent = new Intent();
					intent.setClass(this, PushMessageFontActivity.class);
					intent.putExtra(TApplication.appContext.getString(R.string.intent_key_title),
							(String) pushData.get("title"));
					intent.putExtra(TApplication.appContext.getString(R.string.intent_key_content),
							(String) pushData.get("content"));
					new NotificationHelper().showNotificationSimple(this, 1,
							(String) pushData.get("title"),
							(String) pushData.get("content"), intent, 0);
				} else {
					Intent intent = new Intent();
					intent.setClass(this, WebBrowseActivity.class);
					FunctionBean functionBean = new FunctionBean();
					functionBean.setUrl((String) pushData.get("url"));
					functionBean.setName((String) pushData.get("title"));
					intent.putExtra(getString(R.string.web_bean), functionBean);
					new NotificationHelper().showNotificationSimple(this, 1,
							(String) pushData.get("title"),
							(String) pushData.get("content"), intent, 0);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs even after a JSONException, and in that case it receives the empty map created
			// above.
			chatDataStore.saveArticle(pushData);
		}
	}

	/**
	 * 接收到解散群通知
	 * @param message
	 */
	private void showGroupDestroyed(Message message) {
		CrashLogger.trace("解散群＝＝＝＝＝＝＝＝＝》");
		// Ignored when the sender's user part equals the current user, because that user dissolved
		// the group. The body holds the group id.
		if (!TApplication.currentUser.getUserId().equals(
				message.getFrom().substring(0, message.getFrom().lastIndexOf("@")))) {// 非本人解散
			// If the group chat screen is in front and showing this group, the screen is told by
			// broadcast. Otherwise the stored chat is updated and a toast names the group.
			if (GroupChatActivity.isForeground() && TApplication.chatManager != null
					&& TApplication.chatManager.getChatObjectId().equals(message.getBody())) {// 当前为该群聊天窗口
				Intent intent = new Intent();
				intent.putExtra(getString(R.string.chat_group_id),
						message.getBody());
				intent.setAction("com.cybedor.konka.service.ChatService.destroygroupnotice");
				sendBroadcast(intent);
			} else {
				chatDataStore.updateChatUi(message.getBody());
				ToastUtil.show(TApplication.appContext,
						getString(R.string.chat_group_destroy)
								+ (String) message.getProperty("group_name"));
			}
		}
	}

	/**
	 * 接收到被移出群的通知
	 * @param message
	 */
	private void showGroupRemoved(Message message) {
		// Unlike showGroupDestroyed, this checks only the open chat id and not whether
		// GroupChatActivity is in the foreground. The other branch also sends updateui.
		if (TApplication.chatManager != null
				&& TApplication.chatManager.getChatObjectId().equals(message.getBody())) {// 当前为该群聊天窗口
			Intent intent = new Intent();
			intent.putExtra(getString(R.string.chat_group_id),
					message.getBody());
			intent.setAction("com.cybedor.konka.service.ChatService.removednotice");
			sendBroadcast(intent);
		} else {
			chatDataStore.updateChatUi(message.getBody());
			ToastUtil.show(TApplication.appContext,
					getString(R.string.chat_group_remove)
							+ (String) message.getProperty("group_name"));
			Intent intent = new Intent();
			intent.setAction("com.cybedor.konka.service.ChatService.updateui");
			this.sendBroadcast(intent);
		}
	}

	/**
	 * 单聊消息的状态栏通知
	 * @param message
	 */
	private void showFriendNotification(Message message) {
		if (TApplication.loggedIn) {
			NotificationHelper helper = new NotificationHelper();
			// Single and group notifications share the id 19900523, so each one cancels the chat
			// notification posted under that id before it.
			helper.cancelNotification(this, 19900523);
			Intent intent = new Intent();
			// chat_id is the user part before '@' and becomes the conversation id, while the
			// support id is the bare address before '/'. The chat type "1" marks a single chat.
			String chat_id = message.getFrom().substring(0,
					message.getFrom().lastIndexOf("@"));
			intent.putExtra(
					getString(R.string.chat_object_support_id),
					message.getFrom().substring(0,
							message.getFrom().lastIndexOf("/")));
			intent.putExtra(getString(R.string.chat_object_id),
					(String) message.getProperty("username"));
			intent.putExtra(getString(R.string.chat_object_nick),
					(String) message.getProperty("chat_object_nick"));
			intent.putExtra(getString(R.string.chat_object_portrait),
					(String) message.getProperty("chat_object_portrait"));
			intent.putExtra(getString(R.string.chat_type), "1");
			intent.putExtra(getString(R.string.conversation_id), chat_id);
			intent.setClass(this, NotifacationTransitActivity.class);
			String conversationNotice = getString(R.string.chat_group_show);
			helper.showNotification(this, 19900523,
					(String) message.getProperty("chat_object_nick"),
					(String) message.getProperty("chat_object_nick"),
					conversationNotice, intent, chat_id.hashCode());
		}
	}

	/**
	 * 群消息的状态栏通知
	 * @param message
	 */
	private void showGroupNotification(Message message) {
		if (TApplication.loggedIn) {
			NotificationHelper helper = new NotificationHelper();
			helper.cancelNotification(this, 19900523);
			// Here chat_id is the group part before '@', and the support id is the same value. The
			// chat type "2" marks a group chat.
			String chat_id = message.getFrom().substring(0,
					message.getFrom().lastIndexOf("@"));
			Intent intent = new Intent();
			intent.putExtra(
					getString(R.string.chat_object_support_id),
					message.getFrom().substring(0,
							message.getFrom().lastIndexOf("@")));
			intent.putExtra(getString(R.string.chat_object_id), chat_id);
			intent.putExtra(getString(R.string.chat_object_nick),
					(String) message.getProperty("chat_group_name"));
			intent.putExtra(getString(R.string.chat_object_portrait),
					(String) message.getProperty("chat_group_portrait"));
			intent.putExtra(getString(R.string.chat_type), "2");
			intent.setClass(this, NotifacationTransitActivity.class);
			String conversationNotice = getString(R.string.chat_group_show);
			helper.showNotification(this, 19900523,
					(String) message.getProperty("chat_group_name"),
					(String) message.getProperty("chat_group_name"),
					conversationNotice, intent, chat_id.hashCode());
		}
	}

	void doNothing(Message message) {
	}

	/**
	 * Joins with the current user id as the nickname. The room, group_name and portrait are
	 * recorded only after the join succeeds. Subjects "0" and "1" also store a group event. It
	 * returns false and records nothing on XMPPException.
	 */
	boolean acceptGroupInvite(MultiUserChat chat, String subject,
			Message message) {
		try {
			chat.join( TApplication.currentUser.getUserId());
			roomChats.put(subject, chat);
			groupNames.put(subject, (String) message.getProperty("group_name"));
			groupPortraits.put(subject,
					(String) message.getProperty("portrait"));
			if (message.getSubject().equals("0")) {
				showGroupEvent(message, subject, 0);
			} else if (message.getSubject().equals("1")) {
				showGroupEvent(message, subject, 1);
			}
			return true;
		} catch (XMPPException e) {
			CrashLogger.trace("收到邀请后的加群异常==="+e);
		}
		return false;
	}

	/**
	 * 把群事件转为群消息
	 * @param message
	 * @param subject
	 * @param type
	 */
	private void showGroupEvent(Message message, String subject, int type) {
		// Rewrites the incoming message in place, so callers see the new subject "4", the group_id
		// property and the replaced body. Type 0 gives the nickname plus the accept text, and type
		// 1 gives the create text plus the group name.
		message.setSubject("4");
		message.setProperty("group_id", subject);
		if (0 == type) {
			message.setBody(message.getProperty("nickname")
					+ getString(R.string.chat_accept));
		} else if (1 == type) {
			message.setBody(getString(R.string.chat_group_create)
					+ message.getProperty("group_name"));
		}
		chatDataStore.receiveMessage(message, "4", groupNames, groupPortraits);
	}

}
