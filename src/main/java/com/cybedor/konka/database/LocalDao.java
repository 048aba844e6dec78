/*
 * Reads and writes the SQLite tables behind one-to-one and group chat, the conversation list,
 * friends, friend requests, groups and their members, nearby "rock" members, followed public
 * accounts with their menus and chat, push messages and question types. Most methods get their
 * helper from DatabaseSchema.switchDatabase with the current user's number; loadUser and saveUser
 * use TApplication.getDatabaseHelper, and the question-type methods take the user number as a
 * parameter. Many values pass through CryptoUtil keyed by the current user's number, so lookups
 * encrypt their keys the same way before comparing. Saves either query first and then insert or
 * update, or clear a table and reinsert a whole list. Several methods also keep tb_chat_list in
 * step with message, name and portrait changes.
 */
package com.cybedor.konka.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupMemberBean;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.bean.PushMessage;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.SerializableStringBean;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.bean.ChatBean;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.bean.GroupChatBean;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.sort.ChineseTitleComparator;
import com.cybedor.konka.sort.GroupOrderComparator;
import com.cybedor.konka.sort.TopFlagComparator;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.AppDatabaseHelper;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.PinyinUtil;
import com.cybedor.konka.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Has no fields; every public method except deleteQuestionType obtains its database helper inside
 * the call, so the only shared state is the database itself and TApplication's current user.
 */
public class LocalDao {

	/**
	 * Reads the top-level menu rows (parent_menu_id "root") of one public account through the
	 * caller's helper and leaves that helper open, because saveAudistyleMenus keeps inserting
	 * through it afterwards. Returns an empty list, never null, when no root rows exist, unlike
	 * getAudistyleMenus which returns null in that case.
	 */
	private ArrayList<MenuBean> loadRootMenus(String authorNo,
			AppDatabaseHelper dbHelper) {
		ArrayList<MenuBean> arrMenuBean = new ArrayList<MenuBean>();
		// No order clause is given, so rows come back in the order the query produces them;
		// saveAudistyleMenus pairs them with its input list by position and depends on that order.
		Cursor cursor = dbHelper.queryRows("tb_adusityle_menu",
				new String[] { "*" }, "audistyle_no=? and parent_menu_id=?",
				new String[] { authorNo, "root" }, null, null, null, null);

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				MenuBean menu = new MenuBean();
				// The account number is taken from the argument rather than the row, since every
				// row matched carries that same number.
				menu.setAudistyleNo(authorNo);
				menu.setMenuId(cursor.getString(cursor
						.getColumnIndex("menu_id")));
				menu.setEncryptedMenuKey(cursor.getString(cursor
						.getColumnIndex("menu_key")));
				menu.setEncryptedMenuType(cursor.getString(cursor
						.getColumnIndex("menu_type")));
				menu.setEncryptedMenuName(cursor.getString(cursor
						.getColumnIndex("name")));
				menu.setCreatTime(cursor.getString(cursor
						.getColumnIndex("creat_time")));
				menu.setEncryptedUrl(cursor.getString(cursor
						.getColumnIndex("menu_url")));
				arrMenuBean.add(menu);
			}
		}
		cursor.close();
		return arrMenuBean;
	}

	/**
	 * 读取当前用户信息
	 * 
	 * @return
	 */
	public UserInfoBean loadUser(String username) {

		// Looks the user up by userNo in the shared helper rather than a per-user database. Never
		// returns null: when no row matches, the caller gets a freshly constructed UserInfoBean
		// with nothing loaded from the cursor.
		AppDatabaseHelper dbHelper = TApplication.getDatabaseHelper();
		Cursor cursor = dbHelper.queryRows("tb_user", new String[] { "*" },
				"userNo =? ", new String[] { username }, null, null, "", null);
		UserInfoBean userBean = new UserInfoBean();
		if (cursor.moveToNext()) {
			userBean.loadFromCursor(cursor);
		}
		cursor.close();
		return userBean;
	}

	/**
	 * 插入聊天信息
	 * 
	 * @return
	 */
	public String insertChatMessage(ChatBean chatBean) {
		// Inserts one row into tb_chat and returns the new row's id as a string, or null if the id
		// query yields no row. The columns written here are the ones getChatMessages later reads
		// and decrypts, so a column added or renamed here must be changed there as well.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());

		dbHelper.insertRow(false,
				"tb_chat", new String[] {
						"message_type",
						"chat_object_id",
						"chat_object_username",
						"chat_object_nick",
						"chat_object_portrait",
						"message",
						"is_mine", "is_read",
						"send_status",
						"send_time",
						"message_source",
						"employeeFlag",
						"userNo",
						"content" }, new String[] {
						chatBean.getMessageType(), chatBean.getChatObjectId(),
						chatBean.getDecryptedChatObjectUsername(),
						chatBean.getDecryptedChatObjectNick(),
						chatBean.getDecryptedPortrait(),
						chatBean.getDecryptedChatMessage(),
						chatBean.getIsMine(), chatBean.getIsRead(),
						chatBean.getSendStatus(), chatBean.getSendTime(),
						chatBean.getMessageSource(), chatBean.getEmployeeFlag(),
						chatBean.getDecryptedChatObjectDixunNum(),
						chatBean.getDecryptedMessageNote() });

		// The id is read with a separate query on the writable database after the insert, so it
		// depends on the insert and this query running on the same connection.
		SQLiteDatabase sql = dbHelper.writableDb();

		StringBuilder sb = new StringBuilder();
		// SQLite's last_insert_rowid() reports the rowid of the most recent insert on its
		// connection; with a FROM clause it repeats that value once per row, and only the first
		// row is read below.
		sb.append("select last_insert_rowid() from ").append(
				"tb_chat");

		Cursor c = sql.rawQuery(sb.toString(), null);

		// The int is turned into text by concatenation, e.g. rowid 57 becomes "57".
		String index = c.moveToFirst() ? c.getInt(0) + "" : null;
		c.close();
		dbHelper.close();
		return index;
	}

	/**
	 * 插入群组聊天信息
	 * 
	 * @return
	 */
	public String insertChatGroupMessage(GroupChatBean chatBean) {
		// Group counterpart of insertChatMessage: inserts one row into tb_chat_group and returns
		// its rowid as text, or null if the id query returns no row. getGroupChatMessages reads
		// these rows back by chat_group_id.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.writableDb();
		dbHelper.insertRow(false,
				"tb_chat_group", new String[] {
						"message_type",
						"chat_object_id",
						"chat_object_username",
						"chat_object_nick",
						"chat_object_portrait",
						"chat_group_id",
						"chat_group_name",
						"chat_group_portrait",
						"message",
						"is_mine",
						"is_read",
						"send_status",
						"send_time",
						"remark",
						"userNo",
						"content"}, new String[] {
						chatBean.getMessageType(),
						chatBean.getDecryptedChatObjectId(),
						chatBean.getDecryptedChatObjectUsername(),
						chatBean.getDecryptedChatObjectNick(),
						chatBean.getDecryptedChatObjectPortrait(),
						chatBean.getChatGroupId(),
						chatBean.getDecryptedChatGroupName(),
						chatBean.getDecryptedChatGroupPortrait(),
						chatBean.getDecryptedChatMessage(),
						chatBean.getIsMine(), chatBean.getIsRead(),
						chatBean.getSendStatus(), chatBean.getSendTime(),
						chatBean.getDecryptedNoteName(),
						chatBean.getDecryptedChatObjectDixunNum(),
						chatBean.getDecryptedEncryptedPortrait()});

		// As in insertChatMessage, the rowid is fetched afterwards on the writable database, so
		// the insert and this query must share a connection.
		SQLiteDatabase sql = dbHelper.writableDb();

		StringBuilder sb = new StringBuilder();
		sb.append("select last_insert_rowid() from ").append(
				"tb_chat_group");

		Cursor c = sql.rawQuery(sb.toString(), null);

		String index = c.moveToFirst() ? c.getInt(0) + "" : null;
		c.close();
		dbHelper.close();
		return index;
	}

	/**
	 * 获取用户的对话列表
	 * 
	 * @return
	 */
	public ArrayList<ContactBean2> getChatList() {
		// Loads every conversation-list row, newest last_time first. Columns are copied into
		// ContactBean2 setters whose names differ from the columns; saveChatListItem writes the
		// same pairing in reverse (getContactId to message_type, getFirstLetter to chat_type and
		// so on), so the two methods must be changed together.
		ArrayList<ContactBean2> arrChat = new ArrayList<ContactBean2>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.readableDb();
		Cursor cursor = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, null, null, null, null,
				"last_time desc", null);
		while (cursor.moveToNext()) {
			ContactBean2 contactBean = new ContactBean2();
			contactBean.setContactId(cursor.getString(cursor
					.getColumnIndex("message_type")));
			contactBean.setFirstLetter(cursor.getString(cursor
					.getColumnIndex("chat_type")));
			contactBean.setPortrait(cursor.getString(cursor
					.getColumnIndex("chat_id")));

			contactBean.setDixunNumber(cursor.getString(cursor
					.getColumnIndex("chat_object_id")));
			contactBean
					.setEncryptedName(cursor.getString(cursor
							.getColumnIndex("remark")));// 接收信息的对象备注名称
			contactBean
					.setEncryptedUsername(cursor.getString(cursor
							.getColumnIndex("chat_object_username")));// 接收信息的对象用户名
			contactBean
					.setEncryptedRemarkName(cursor.getString(cursor
							.getColumnIndex("chat_object_nick")));// 接收信息的对象昵称
			contactBean
					.setEncryptedPhoneNumber(cursor.getString(cursor
							.getColumnIndex("chat_object_portrait")));
			contactBean
					.setEncryptedEmail(cursor.getString(cursor
							.getColumnIndex("last_chat_message")));
			contactBean
					.setDepartment(cursor.getString(cursor
							.getColumnIndex("last_time")));
			contactBean.setSortLetter(cursor.getString(cursor
					.getColumnIndex("employeeFlag")));
			// not_read goes through Integer.parseInt, so a null or non-numeric value throws
			// NumberFormatException and stops the whole load.
			contactBean
					.setIndex(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex("not_read"))));
			contactBean
					.setEncryptedJobTitle(cursor.getString(cursor
							.getColumnIndex("userNo")));
			arrChat.add(contactBean);
		}
		cursor.close();
		return arrChat;
	}

	/**
	 * 获取好友申请列表
	 * 
	 * @return
	 */
	public ArrayList<UserBean> getNewFriends(int page) {
		// Returns one page of friend requests whose friend_type is one of four values, newest id
		// first and not reversed, unlike the chat readers.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		// The four placeholders take the four entries of the types array in order; adding a type
		// means adding both a placeholder and a value.
		String seletion = "friend_type =? or friend_type =? or friend_type =? or friend_type =? ";
		String types[] = new String[] { "2", "3", "5", "6" };
		// The limit string is "offset,count": page 0 gives "0,10", page 3 gives "30,10", so pages
		// are fixed at ten rows.
		Cursor cursor = dbHelper
				.queryRows("tb_new_friend",
						new String[] { "*" }, seletion, types, null, null,
						"id desc", page * 10 + "," + 10);
		ArrayList<UserBean> arrUser = new ArrayList<UserBean>();
		while (cursor.moveToNext()) {
			UserBean user = new UserBean();
			user.setNoteNameEncrypted(cursor.getString(cursor
					.getColumnIndex("friend_id")));
			user.setDisplayNameEncrypted(cursor.getString(cursor
					.getColumnIndex("")));
			user.setNickEncrypted(cursor.getString(cursor
					.getColumnIndex("friend_nick")));
			user.setRealNameEncrypted(cursor.getString(cursor
					.getColumnIndex("friend_name")));
			user.setPortraitEncrypted(cursor.getString(cursor
					.getColumnIndex("friend_portrait")));
			user.setSex(cursor.getString(cursor
					.getColumnIndex("friend_sex")));
			user.setStatusEncrypted(cursor.getString(cursor
					.getColumnIndex("friend_sign")));
			user.setSignature(cursor.getString(cursor
					.getColumnIndex("friend_type")));
			user.setUsernameEncrypted(cursor.getString(cursor
					.getColumnIndex("friend_username")));
			// userNo and c_employee_flag are copied as stored; the other columns go into setters
			// named as encrypted values, matching how saveNewFriend writes them.
			user.setUserNo(cursor.getString(cursor
					.getColumnIndex("userNo")));
			user.setEmployeeFlag(cursor.getString(cursor
					.getColumnIndex("c_employee_flag")));
			arrUser.add(user);
		}
		cursor.close();
		return arrUser;
	}

	/**
	 * 获取聊天记录列表
	 * 
	 * @return
	 */
	public ArrayList<ChatShowBean> getChatMessages(String chatObjectId,
			int page) {
		// Returns one page of ten one-to-one messages for a chat object, oldest first within the
		// page. Pages are counted from the newest end, so page 0 is the latest ten messages and
		// page 1 the ten before them.
		ArrayList<ChatShowBean> arrChatShow = new ArrayList<ChatShowBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.readableDb();
		// Ordered by id descending and limited to "page*10,10"; for page 2 this reads rows 20 to
		// 29 counting from the newest.
		Cursor cursor = dbHelper.queryRows("tb_chat",
				new String[] { "", "message",
						"message_type", "is_mine",
						"send_status",
						"chat_object_portrait",
						"chat_object_username",
						"userNo",
						"content", "send_time" },
				"chat_object_id = ? ",
				new String[] { chatObjectId }, null, null, "id desc", page
						* 10 + "," + 10);
		while (cursor.moveToNext()) {
			ChatShowBean chatShow = new ChatShowBean();
			chatShow.setChatId(cursor.getString(cursor.getColumnIndex("")));
			// message, portrait, username and userNo are decrypted with the current user's number;
			// is_mine, message_type, send_status and send_time are returned as stored.
			chatShow.setMessage(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(),
					cursor.getString(cursor
							.getColumnIndex("message"))));
			chatShow.setMine(cursor.getString(cursor
					.getColumnIndex("is_mine")));
			chatShow.setMessageType(cursor.getString(cursor
					.getColumnIndex("message_type")));
			chatShow.setSendStatus(cursor.getString(cursor
					.getColumnIndex("send_status")));
			chatShow.setPortrait(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("chat_object_portrait"))));
			chatShow.setUsername(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("chat_object_username"))));
			chatShow.setUserNo(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("userNo"))));
			chatShow.setSendTime(cursor.getString(cursor
					.getColumnIndex("send_time")));
			// content is read and decrypted only for message types "3" and "2"; for every other
			// type the image notes stay unset.
			if ("3".equals(chatShow.getMessageType())
					|| "2".equals(chatShow.getMessageType())) {
				chatShow.setImgNotes(CryptoUtil.decrypt(TApplication.currentUser
						.getUserNo(), cursor.getString(cursor
						.getColumnIndex("content"))));
			}
			arrChatShow.add(chatShow);
		}
		cursor.close();
		// The descending page is reversed so the caller gets it in ascending id order, e.g. ids
		// 30,29,28 come back as 28,29,30.
		Collections.reverse(arrChatShow);
		return arrChatShow;
	}

	/**
	 * 保存新的朋友
	 * 
	 * @param friend
	 */
	public void saveNewFriend(UserBean friend) {
		// Upserts a friend request. It looks for an existing row by user_jid, friend_type and
		// friend_username and inserts when none is found; when one is found it runs an update with
		// the same columns and values.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String[] insertColumns = new String[] {
				"friend_id",
				"", "friend_nick",
				"friend_username",
				"friend_name", "friend_sex",
				"friend_portrait",
				"friend_sign", "friend_type",
				"source",
				"is_mine",
				"is_read",
				"userNo",
				"c_employee_flag", };
		// Values pair with insertColumns by position, fourteen each; note that source, is_mine and
		// is_read take getExtraSecond, getExtraThird and getExtraFirst in that order, and
		// friend_type takes getSignature, which getNewFriends reads back with setSignature.
		String[] insertValues = new String[] {
				friend.getNoteNameDecrypted(),
				friend.getDisplayNameDecrypted(),
				friend.getNickDecrypted(),
				friend.getUsernameDecrypted(),
				friend.getRealNameDecrypted(),
				friend.getSex(),
				friend.getPortraitDecrypted(),
				friend.getStatusDecrypted(),
				friend.getSignature(),
				friend.getExtraSecond(),
				friend.getExtraThird(),
				friend.getExtraFirst(), friend.getUserNoDecrypted(),
				friend.getEmployeeFlag(), };
		// The lookup arguments are the display name, signature and username in the same order as
		// the three placeholders.
		Cursor cursor = dbHelper.queryRows("tb_new_friend",
				new String[] { "*" },
				"user_jid = ? and friend_type = ? and friend_username = ? ",
				new String[] {
						friend.getDisplayNameDecrypted(),
						friend.getSignature(), friend.getUsernameDecrypted() },
				null, null, null, null);
		// A count of zero means insert; otherwise the first row is moved to and the update branch
		// runs.
		if (cursor.getCount() <= 0) {
			dbHelper.insertRow(true, "tb_new_friend",
					insertColumns, insertValues);
		} else if (cursor.moveToNext()) {
			dbHelper.updateRows(true, "tb_new_friend",
					insertColumns, insertValues, "",
					new String[] { friend.getDisplayName() });
		}
		return;
	}

	/**
	 * Appends one push message without checking for an existing message_id, so saving the same
	 * message twice leaves two rows unless the table itself rejects it.
	 */
	public void savePushMessage(PushMessage pushMessage) {
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.insertRow(true, "tb_push_message",
				new String[] { "message_id",
						"title",
						"message_type",
						"message",
						"path",
						"images",
						"is_read",
						"send_time", },
				new String[] { pushMessage.getMessageId(), pushMessage.getTitle(),
						pushMessage.getMessageType(), pushMessage.getMessage(),
						pushMessage.getPath(), pushMessage.getImages(),
						pushMessage.getIsRead(), pushMessage.getSendTime() });
		dbHelper.close();
	}

	/**
	 * 存储用户信息
	 * 
	 * @param user
	 */
	public void saveUser(UserInfoBean user) {
		// Upserts the current user's profile in the shared helper, keyed by userNo; the column
		// names and values both come from the bean, so their order is defined by UserInfoBean.
		AppDatabaseHelper dbHelper = TApplication.getDatabaseHelper();
		String[] insertColumns = user.getColumnNames();
		String[] insertValues = user.getColumnValues();
		Cursor cursor = dbHelper.queryRows("tb_user", new String[] { "*" },
				"userNo =? ", new String[] { user.getUserNo() }, null, null,
				null, null);

		// No row for this userNo means insert; any existing row is overwritten with the bean's
		// values.
		if (cursor.getCount() <= 0) {
			dbHelper.insertRow(true, "tb_user", insertColumns, insertValues);
		} else {
			dbHelper.updateRows(true, "tb_user", insertColumns, insertValues,
					"userNo =? ", new String[] { user.getUserNo() });
		}
		return;
	}

	/**
	 * 存储关注的公众账号
	 * 
	 * @return
	 */
	public void saveFocusedAudistyle(PublicAccountBean account) {
		// Upserts one followed public account keyed by audistyle_no, which is taken from
		// account.getUserNo(). The same column list appears in saveFocusedAudistyles and is read
		// back by getFocusedAudistyles and getAudistyle.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String[] insertColumns = new String[] {
				"audistyle_no",
				"img_logo",
				"name",
				"introduce",
				"auth_state",
				"is_receive",
				"forcus_state",
				"lcation_state", };
		String[] insertValues = new String[] {
				account.getUserNo(), account.getDecryptedPublicLogo(),
				account.getDecryptedPublicName(),
				account.getDecryptedPublicIntroduce(),
				account.getDecryptedCertificationStatus(),
				account.getDecryptedReceiveStatus(),
				account.getDecryptedFocusStatus(),
				account.getReportedLocationStatus() };
		Cursor cursor = dbHelper.queryRows(
				"tb_audistyle_forcus",
				new String[] { "*" },
				"audistyle_no =? ",
				new String[] { account.getUserNo() }, null, null, null, null);
		// When the account is already stored, every listed column is overwritten; otherwise a new
		// row is added.
		if (cursor.getCount() > 0) {
			dbHelper.updateRows(false,
					"tb_audistyle_forcus", insertColumns,
					insertValues, "audistyle_no = ? ",
					new String[] { account.getUserNo() });
		} else {
			dbHelper.insertRow(false,
					"tb_audistyle_forcus", insertColumns,
					insertValues);
		}
		cursor.close();
		dbHelper.close();
		return;
	}

	/**
	 * 佐客聊天记录
	 * 
	 * @param message
	 */
	public void saveAudistyleChatMessage(SerializableStringBean message) {

		// Appends one public-account chat message as given, with no lookup first;
		// getAudistyleChatMessages reads these rows back without decrypting them.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.getCurrentUser().getUserNo());
		String[] insertColumns = new String[] {
				"portrait", "",
				"name",
				"message_type",
				"message",
				"message_note",
				"is_mine",
				"is_read",
				"send_status",
				"send_time", };
		String[] insertValues = new String[] { message.getPortrait(),
				message.getUserNo(), message.getName(), message.getMessageType(),
				message.getMessage(), message.getMessageNote(), message.getIsMine(),
				message.getIsRead(), message.getSendStatus(), message.getSendTime() };
		dbHelper.insertRow(false, "tb_audistyle_chat",
				insertColumns, insertValues);
		dbHelper.close();
		return;
	}

	/**
	 * 保存聊天列表
	 * 
	 * @param item
	 */
	public void saveChatListItem(ContactBean2 item) {
		String[] insertColumns; // 列名
		String[] insertValues; // 列值
		// Upserts the conversation-list entry keyed by chat_object_id, which comes from
		// item.getDixunNumber(). A new entry stores the item's unread count as is; an existing
		// entry has every column overwritten except that the unread count is added to the stored
		// one.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		insertColumns = new String[] { "message_type",
				"chat_type",
				"chat_id", "chat_object_id",
				"chat_object_username",
				"chat_object_nick",
				"chat_object_portrait",
				"last_chat_message",
				"last_time", "not_read",
				"employeeFlag", "remark",
				"userNo" };
		// Values pair with insertColumns by position; the unread count is the item's index turned
		// into text, e.g. 2 becomes "2".
		insertValues = new String[] {
				item.getContactId(),
				item.getFirstLetter(),
				item.getPortrait(),
				item.getDixunNumber(),
				item.getDecryptedUsername(),
				item.getDecryptedRemarkName(),
				item.getDecryptedPhoneNumber(),
				item.getDecryptedEmail(),
				item.getDepartment(),
				String.valueOf(item.getIndex()),
				item.getSortLetter(),
				item.getDecryptedName(),
				item.getDecryptedJobTitle()};
		Cursor cursor = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, "chat_object_id = ? ",
				new String[] { item.getDixunNumber() },
				null, null, null, null);
		// A count of zero inserts the full row; otherwise the first matching row supplies the
		// current not_read value.
		if (cursor.getCount() <= 0) {
			dbHelper.insertRow(false, "tb_chat_list",
					insertColumns, insertValues);
		} else if (cursor.moveToNext()) {
			// 未读数在已有的基础上累加
			int index = Integer.valueOf(cursor.getString(cursor
					.getColumnIndex("not_read")));
			// Example: a stored not_read of "3" and an item index of 2 are written back as "5".
			dbHelper.updateRows(false, "tb_chat_list",
					insertColumns,
					new String[] {
							item.getContactId(),
							item.getFirstLetter(),
							item.getPortrait(),
							item.getDixunNumber(),
							item.getDecryptedUsername(),
							item.getDecryptedRemarkName(),
							item.getDecryptedPhoneNumber(),
							item.getDecryptedEmail(),
							item.getDepartment(),
							String.valueOf(index + item.getIndex()),
							item.getSortLetter(), item.getDecryptedName(),
							item.getDecryptedJobTitle(), },
					"chat_object_id = ? ",
					new String[] { item.getDixunNumber() });
		}
		cursor.close();
		dbHelper.close();
		return;
	}

	/**
	 * 存储好友列表
	 * 
	 * @param friend
	 */
	public void saveFriend(ContactBean3 friend) {
		// Adds a friend only if no tb_friend row has the same username; an existing friend is left
		// untouched, so this never refreshes changed details.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String[] insertColumns = new String[] {
				"user_id",
				"user_info_id", "",
				"remark", "nickname",
				"username", "realname", "",
				"portrait",
				"signature", "userNo",
				"state", };
		Cursor cursor = dbHelper.queryRows("tb_friend",
				new String[] { "*" }, "username = ? ",
				new String[] { friend.getDecodedUserJid() }, null, null, null,
				null);
		// The insert is the only body of the if, so nothing happens when the username already
		// exists.
		if (cursor.getCount() <= 0)
			dbHelper.insertRow(true, "tb_friend",
					insertColumns,
					new String[] { friend.getUserId(), friend.getUserInfoId(),
							friend.getNoteName(),
							friend.getDecodedNoteName(),
							friend.getDecodedNickName(),
							friend.getDecodedUserJid(),
							friend.getDecodedRealName(), friend.getSex(),
							friend.getDecodedPortrait(),
							friend.getDecodedSignature(),
							friend.getDecodedUserNo(), friend.getState() });
	}

	/**
	 * 存储好友群组
	 * 
	 * @param group
	 */
	public void saveGroup(GroupBean2 group) {
		// Inserts one group row with no existence check; group_id is filled from getGroupName, the
		// same pairing getGroups reads back with setGroupName.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.writableDb();
		dbHelper.insertRow(true, "tb_group", new String[] {
				"group_id", "group_name",
				"portrait", "group_describe",
				"group_max", "member_counts",
				"group_notice", "is_owner",
				"group_official" }, new String[] {
				group.getGroupName(), group.getDecodedNaturalName(),
				group.getDecodedPortrait(), group.getDecodedDescription(),
				group.getMaxUsers(), group.getGroupNumbers(),
				group.getDecodedNotice(), group.getAffiliation(),
				group.getOfficialFlag() });
	}

	/**
	 * 删除问题类型
	 * 
	 * @param typeId
	 */
	public void deleteQuestionType(String typeId, AppDatabaseHelper dbHelper) {
		// Deletes a question type by question_id through the caller's helper, which it leaves open
		// for the caller's next steps; saveQuestionTypes relies on this before reinserting the
		// same id.
		Cursor cursor = dbHelper.queryRows(
				"tb_question_type", new String[] { "*" },
				"question_id = ? ",
				new String[] { typeId }, null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(false,
					"tb_question_type",
					"question_id = ? ",
					new String[] { typeId });
		}
		cursor.close();
		return;
	}

	/**
	 * 更新对话列表昵称
	 * 
	 * @param dixunNumber
	 * @param nick
	 */
	public void updateChatListNick(String dixunNumber, String nick) {
		// Writes the new nickname, encrypted with the current user's number, onto the
		// conversation-list entry for that chat object, but only when such an entry exists.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, "chat_object_id = ? ", new String[] { dixunNumber }, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.updateRows(true, "tb_chat_list",
					new String[] { "chat_object_nick" },
					new String[] { CryptoUtil.encrypt(TApplication.currentUser
							.getUserNo(), nick) },
					"chat_object_id = ? ",
					new String[] { dixunNumber });
		}
		return;
	}

	/**
	 * 更新好友申请状态
	 * 
	 * @param dixunNumber
	 * @param username
	 * @param friend_status
	 */
	public void updateNewFriendType(String dixunNumber, String username,
			String friend_status) {
		// Sets friend_type on requests matching both user_jid and userNo; both keys are encrypted
		// with the current user's number before comparing, and the status itself is stored
		// unencrypted.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.updateRows(true, "tb_new_friend",
				new String[] { "friend_type" },
				new String[] { friend_status }, "user_jid = ? and userNo = ? ",
				new String[] {
						CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
								dixunNumber),
						CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
								username) });
		return;
	}

	/**
	 * 更新群组信息
	 * 
	 * @param groupId
	 * @param groupName
	 * @param description
	 * @param notice
	 */
	public void updateGroupInfo(String groupId, String groupName,
			String description, String notice) {
		// Writes encrypted name, description and notice onto the group row, then copies the new
		// name into the matching conversation-list entry so the chat list shows it. The group id
		// is compared in plain form in both tables.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String[] values = new String[] {
				CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), groupName),
				CryptoUtil
						.encrypt(TApplication.currentUser.getUserNo(), description),
				CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), notice) };
		dbHelper.updateRows(false, "tb_group",
				new String[] { "group_name",
						"group_describe",
						"group_notice" }, values,
				"group_id = ? ", new String[] { groupId });
		// The conversation list is touched only when an entry for this group exists; otherwise
		// just tb_group changes.
		Cursor c = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, "chat_object_id = ? ", new String[] { groupId }, null, null,
				null, null);
		if (c.getCount() > 0) {
			c.moveToNext();
			dbHelper.updateRows(true,
					"tb_chat_list",
					new String[] { "chat_object_nick" },
					new String[] { CryptoUtil.encrypt(
							TApplication.currentUser.getUserNo(), groupName) },
					"chat_object_id = ? ",
					new String[] { groupId });
		}
		return;
	}

	/**
	 * 存储好友列表
	 * 
	 * @param friends
	 */
	public void saveFriends(ArrayList<ContactBean3> friends) {
		// Replaces the whole friend table with the given list. The table is emptied first, so an
		// empty list leaves no friends stored.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String[] insertColumns = new String[] {
				"user_id",
				"user_info_id", "",
				"remark", "nickname",
				"username", "realname", "",
				"portrait",
				"signature",
				"userNo",
				"is_allow_recommend",
				"type", "weight",
				"employeeFlag", "state", };
		// 清空表的内容
		dbHelper.clearTable(false, "tb_friend");
		for (ContactBean3 friend : friends) {
			// Entries whose signature is "newfriend" or "robot" are skipped; getSignature() must
			// not return null, or equals throws NullPointerException.
			if (friend.getSignature().equals("newfriend")
					|| friend.getSignature().equals("robot")) {
				continue;
			}
			dbHelper.insertRow(false, "tb_friend",
					insertColumns,
					new String[] { friend.getUserId(),
							friend.getUserInfoId(),
							friend.getNoteName(),
							friend.getDecodedNoteName(),
							friend.getDecodedNickName(),
							friend.getDecodedUserJid(),
							friend.getDecodedRealName(), friend.getSex(),
							friend.getDecodedPortrait(),
							friend.getDecodedSignature(),
							friend.getDecodedUserNo(), friend.getAccount(),
							friend.getType(), friend.getWeight(),
							friend.getEmployeeFlag(), friend.getState() });

		}
		dbHelper.close();
		return;
	}

	/**
	 * 存储群组成员列表
	 * 
	 * @param members
	 * @param groupId
	 */
	public void saveGroupMembers(ArrayList<GroupMemberBean> members,
			String groupId) {
		// Replaces the stored members of one group: existing rows for the group are deleted and
		// each member in the list is inserted.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.writableDb();
		String[] insertColumns = new String[] {
				"group_id",
				"user_id",
				"username", "",
				"signature",
				"portrait",
				"nickname",
				"userNo",
				"employeeFlag", };
		// The group id is encrypted with the current user's number for the delete, the same form
		// getGroupMembers and deleteGroupMembers use to find these rows.
		dbHelper.deleteRows(false,
				"tb_group_members",
				"group_id = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), groupId) });
		for (GroupMemberBean member : members) {
			dbHelper.insertRow(
					false,
					"tb_group_members",
					insertColumns,
					new String[] { member.getGroupIdDecrypted(),
							member.getUserIdDecrypted(),
							member.getUserNameDecrypted(), member.getSex(),
							member.getSignatureDecrypted(),
							member.getPortraitDecrypted(),
							member.getUserNickDecrypted(),
							member.getDixunNumDecrypted(),
							member.getEmployeeFlag() });
		}
		dbHelper.close();
		return;
	}

	/**
	 * 存储问题列表类型
	 * 
	 * @param questionTypes
	 */
	public void saveQuestionTypes(ArrayList<QuestionTypeBean> questionTypes,
			String state, String userNo) {
		// Stores question types in list order. An existing row for a type is deleted and
		// reinserted, so position and forcus_state reflect this call: the first type gets position
		// "0", the next "1", and all get the given state.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(userNo);
		String[] insertColumns = new String[] {
				"name",
				"img_logo",
				"question_id",
				"forcus_state",
				"position" };
		for (int i = 0; i < questionTypes.size(); i++) {
			Cursor cursor = dbHelper.queryRows(
					"tb_question_type",
					new String[] { "*" }, "question_id=?",
					new String[] { questionTypes.get(i).getTypeId() }, null,
					null, null, null);
			// The existing row is removed through deleteQuestionType with this same helper before
			// the insert below adds the fresh one.
			if (cursor.getCount() > 0) {
				deleteQuestionType(questionTypes.get(i).getTypeId(), dbHelper);
				cursor.close();
			}
			// position is the loop index as text, which getQuestionTypes sorts on.
			dbHelper.insertRow(false,
					"tb_question_type", insertColumns,
					new String[] { questionTypes.get(i).getTypeName(),
							questionTypes.get(i).getImg(),
							questionTypes.get(i).getTypeId(), state,
							String.valueOf(i) });
		}
		dbHelper.close();
		return;
	}

	/**
	 * 保存聊天消息
	 * 
	 * @param msg
	 */
	public boolean saveChatMessage(RobotChatBean msg) {
		// Stores a robot chat message in tb_chat and returns whatever insertRow reports. Fixed
		// values fill several columns, and getChatMessageRecords depends on them when it reads the
		// rows back.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		// message holds the text and encrypted path joined by "@!@" (a null path becomes the text
		// "null"); message_time is "0", is_mine is "1" for own messages and "2" otherwise, is_read
		// is "2" and message_source is "1".
		boolean success = dbHelper.insertRow(false,
				"tb_chat",
				new String[] { "message_type",
						"chat_object_id",
						"chat_object_username",
						"chat_object_nick",
						"chat_object_portrait",
						"message",
						"message_time ", "is_mine",
						"is_read",
						"send_status",
						"send_time",
						"message_source",
						"userNo" }, new String[] {
						String.valueOf(msg.getMessageType()), msg.getId(),
						msg.getUsername(), msg.getNick(), msg.getPortrait(),
						msg.getMessage() + "@!@" + msg.getEncryptedPath(),
						"0", msg.isMine() ? "1" : "2", "2",
						String.valueOf(msg.getStatus()),
						msg.getSendTime(), "1", msg.getNumber() });
		dbHelper.close();
		return success;
	}

	/**
	 * 删除聊天消息和相关的对话列表
	 * 
	 * @param messageId
	 * @param dixunNumber
	 * @param flag
	 * @return
	 */
	public boolean deleteChatMessage(String messageId, String dixunNumber,
			boolean flag) {
		// Deletes one message and returns true if it was found, false otherwise. When flag is set,
		// the conversation-list entry is then pointed at the newest remaining message for that
		// chat object.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat",
				new String[] { "*" }, "", new String[] { messageId }, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(false, "tb_chat", "",
					new String[] { messageId });
			// Only after the delete does the newest remaining message get looked up, so the
			// deleted one can never be chosen.
			if (flag) {
				cursor = dbHelper.queryRows("tb_chat",
						new String[] { "*" },
						"chat_object_id = ? ",
						new String[] { dixunNumber }, null, null, "id desc",
						null);
				// If no messages remain, the conversation list keeps its previous last message.
				if (cursor.moveToNext()) {
					String msg = cursor.getString(cursor
							.getColumnIndex("message"));
					String msgType = cursor.getString(cursor
							.getColumnIndex("message_type"));
					Cursor chatListcursor = dbHelper.queryRows(
							"tb_chat_list",
							new String[] { "*" },
							"chat_object_id = ? ",
							new String[] { dixunNumber }, null, null, null,
							null);
					if (chatListcursor.getCount() > 0) {
						// The stored message and type are copied as they are in tb_chat, without
						// decrypting or re-encrypting.
						dbHelper.updateRows(
								true,
								"tb_chat_list",
								new String[] {
										"last_chat_message",
										"message_type" },
								new String[] { msg, msgType },
								"chat_object_id = ? ",
								new String[] { dixunNumber });
					}
				}
			}
			cursor.close();
			dbHelper.close();
			return true;
		} else {
			cursor.close();
			dbHelper.close();
			return false;
		}
	}

	/**
	 * 获取新的朋友申请状态
	 * 
	 * @param userJid
	 * @param dixunNumber
	 * @param type
	 * @return
	 */
	public String findNewFriendType(String userJid, String dixunNumber, String type) {
		// Returns friend_type of the first request matching user_jid, type and userNo, or null
		// when none matches. Because the query already filters on friend_type = type, a non-null
		// result always equals type.
		String status = null;
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_new_friend",
				new String[] { "*" }, "user_jid = ? and friend_type = ? and userNo = ? ",
				new String[] {
						CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
								userJid), type, CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), dixunNumber) }, null, null,
				null, null);
		// The cursor is closed inside this branch only.
		if (cursor.getCount() > 0) {
			cursor.moveToNext();
			status = cursor.getString(cursor
					.getColumnIndex("friend_type"));
			cursor.close();
		}
		return status;
	}

	/**
	 * 获取好友列表
	 * 
	 * @return
	 */
	public ArrayList<ContactBean3> getFriends() {
		// Loads friends for the contact list, works out their pinyin and section header, keeps
		// only states "1" and "3", and sorts them with GroupOrderComparator.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_friend",
				new String[] { "user_id",
						"nickname",
						"username",
						"portrait",
						"signature", "",
						"remark", "",
						"is_allow_recommend",
						"type",
						"weight",
						"state",
						"employeeFlag", "userNo"},
				null, null, null, null, null, null);
		ArrayList<ContactBean3> arrFriend = new ArrayList<ContactBean3>();
		while (cursor.moveToNext()) {
			ContactBean3 friend = new ContactBean3();
			friend.setUserId(cursor.getString(cursor
					.getColumnIndex("user_id")));// id
			friend.setEncodedUserJid(cursor.getString(cursor
					.getColumnIndex("username")));
			friend.setEncodedNoteName(cursor.getString(cursor
					.getColumnIndex("remark")));// 备注
			friend.setType(cursor.getString(cursor
					.getColumnIndex("type")));
			friend.setEncodedNickName(cursor.getString(cursor
					.getColumnIndex("nickname")));// 昵称
			friend.setEncodedPortrait(cursor.getString(cursor
					.getColumnIndex("portrait")));
			friend.setEncodedSignature(cursor.getString(cursor
					.getColumnIndex("signature")));
			friend.setAllowRecommend(cursor.getString(cursor
					.getColumnIndex("is_allow_recommend")));
			friend.setEncodedUserJid(cursor.getString(cursor
					.getColumnIndex("")));
			friend.setEmployeeFlag(cursor.getString(cursor.getColumnIndex("")));
			friend.setState(cursor.getString(cursor
					.getColumnIndex("state")));
			friend.setWeight(cursor.getString(cursor
					.getColumnIndex("weight")));
			friend.setEmployeeFlag(cursor.getString(cursor
					.getColumnIndex("employeeFlag")));
			friend.setEncodedUserNo(cursor.getString(cursor
					.getColumnIndex("userNo")));
			// Pinyin comes from the note name when one is set, otherwise from the nickname; both
			// the full and the head pinyin are upper-cased.
			if (TextUtils.isEmpty(friend.getNoteName())) {
				friend.setPinyin(PinyinUtil.toPinyin(friend.getNickName())
						.toUpperCase());
				friend.setHeadPinyin(PinyinUtil.toHeadPinyin(friend.getNickName())
						.toUpperCase());
			} else {
				friend.setPinyin(PinyinUtil.toPinyin(friend.getNoteName())
						.toUpperCase());
				friend.setHeadPinyin(PinyinUtil.toHeadPinyin(friend.getNoteName())
						.toUpperCase());
			}
			// Type "2" friends get the R.string.contacts_google header instead of a letter;
			// getType() must not be null here.
			if (friend.getType().equals("2")) {
				friend.setHeadChar(TApplication.appContext
						.getString(R.string.contacts_google));
			} else {
				// Example: pinyin "ZHANG" gives header "Z", while empty pinyin or a first
				// character outside A-Z such as "8" gives "#".
				char firstChar = TextUtils.isEmpty(friend.getPinyin()) ? '#' : friend.getPinyin().charAt(0);// 分类字符（A-Z）
				if (!(firstChar >= 'A' && firstChar <= 'Z')) {
					firstChar = '#';
				}
				friend.setHeadChar(firstChar + "");
			}
			// The filter runs after all fields are set, so friends in other states are built and
			// then dropped.
			if ("1".equals(friend.getState()) || "3".equals(friend.getState())) {
				arrFriend.add(friend);
			}
		}
		// Sorting happens after filtering, so the comparator only sees state "1" and "3" friends.
		Collections.sort(arrFriend, new GroupOrderComparator());
		cursor.close();
		return arrFriend;
	}

	/**
	 * 获取群组聊天记录列表
	 * 
	 * @param chatGroupId
	 * @return
	 */
	public ArrayList<ChatShowBean> getGroupChatMessages(String chatGroupId,
			int page) {
		// Group counterpart of getChatMessages: one page of ten messages for a group, ordered by
		// id descending in SQL and reversed to ascending before returning.
		ArrayList<ChatShowBean> arrChatShow = new ArrayList<ChatShowBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.readableDb();
		Cursor cursor = dbHelper.queryRows(
				"tb_chat_group",
				new String[] { "chat_object_nick",
						"chat_object_portrait",
						"message",
						"message_type",
						"is_mine",
						"send_status",
						"remark", "",
						"chat_object_username",
						"userNo",
						"content",
						"send_time" }, "chat_group_id = ? ", new String[] { chatGroupId }, null,
				null, "id desc ", page * 10 + "," + 10);
		while (cursor.moveToNext()) {
			ChatShowBean chatShow = new ChatShowBean();
			chatShow.setNick(CryptoUtil.decrypt(
					TApplication.currentUser.getUserNo(), cursor
							.getString(cursor
									.getColumnIndex("chat_object_nick"))));
			chatShow.setPortrait(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("chat_object_portrait"))));
			// remark is passed through as stored, while nick, portrait, message, username and
			// userNo are decrypted.
			chatShow.setNoteName(cursor.getString(cursor
					.getColumnIndex("remark")));// 备注
			chatShow.setMessage(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("message"))));
			chatShow.setMessageType(cursor.getString(cursor
					.getColumnIndex("message_type")));
			chatShow.setMine(cursor.getString(cursor
					.getColumnIndex("is_mine")));
			chatShow.setSendStatus(cursor.getString(cursor
					.getColumnIndex("send_status")));
			chatShow.setChatId(cursor.getString(cursor.getColumnIndex("")));
			chatShow.setUsername(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("chat_object_username"))));
			chatShow.setUserNo(CryptoUtil.decrypt(TApplication.currentUser
					.getUserNo(), cursor.getString(cursor
					.getColumnIndex("userNo"))));
			chatShow.setSendTime(cursor.getString(cursor
					.getColumnIndex("send_time")));
			// content is decrypted into image notes only for message types "3" and "2".
			if ("3".equals(chatShow.getMessageType()) || "2".equals(chatShow.getMessageType())) {
				chatShow.setImgNotes(CryptoUtil.decrypt(TApplication.currentUser
						.getUserNo(), cursor.getString(cursor
						.getColumnIndex("content"))));
			}
			arrChatShow.add(chatShow);
		}
		Collections.reverse(arrChatShow);
		cursor.close();
		return arrChatShow;
	}

	/**
	 * 更新聊天列表
	 * 
	 * @param msg
	 */
	public void updateChatList(RobotChatBean msg) {
		String[] insertColumns; // 列名
		String[] insertValues; // 列值
		// Upserts the conversation-list entry for a robot chat message, keyed by msg.getId().
		// Unlike saveChatListItem, an existing entry has not_read reset to "0" rather than
		// accumulated, and remark is cleared to "".
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String lastMessage;
		insertColumns = new String[] { "message_type",
				"chat_type",
				"chat_id",
				"chat_object_id",
				"chat_object_username",
				"chat_object_nick",
				"chat_object_portrait",
				"last_chat_message",
				"last_time",
				"not_read", "remark",
				"userNo", };
		// For message type 6 the last message becomes the R.string.chat_picture text; every other
		// type uses the message's encrypted text, and either way the result is encrypted again
		// below.
		if (6 == msg.getMessageType()) {
			lastMessage = TApplication.appContext.getString(R.string.chat_picture);
		} else {
			lastMessage = msg.getEncryptedMessage();
		}
		// chat_type is fixed at "6" and both chat_id and chat_object_id take msg.getId(). The send
		// time is parsed with Long.valueOf, so a null or non-numeric value throws
		// NumberFormatException, and it is stored formatted as "yyyy-MM-dd HH:mm:ss".
		insertValues = new String[] {
				String.valueOf(msg.getMessageType()),
				"6",
				msg.getId(),
				msg.getId(),
				msg.getUsername(),
				msg.getNick(),
				msg.getPortrait(),
				CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), lastMessage),
				DateUtils.format(Long.valueOf(msg.getSendTime()).longValue(),
						"yyyy-MM-dd HH:mm:ss"), "0", "", msg.getNumber() };
		Cursor cursor = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, "chat_object_id = ? ", new String[] { msg.getId() }, null,
				null, null, null);
		if (cursor.getCount() <= 0) {
			dbHelper.insertRow(false, "tb_chat_list",
					insertColumns, insertValues);
		} else if (cursor.moveToNext()) {
			// The update repeats the same values as insertValues; a change to one array must be
			// made to the other.
			dbHelper.updateRows(
					false,
					"tb_chat_list",
					insertColumns,
					new String[] { String.valueOf(msg.getMessageType()),
							"6", msg.getId(), msg.getId(),
							msg.getUsername(), msg.getNick(),
							msg.getPortrait(),
							CryptoUtil.encrypt(TApplication.currentUser
									.getUserNo(), lastMessage),
							DateUtils.format(Long.valueOf(msg
									.getSendTime()).longValue(),
									"yyyy-MM-dd HH:mm:ss"), "0", "",
							msg.getNumber() }, "chat_object_id = ? ",
					new String[] { msg.getId() });
		}
		cursor.close();
		dbHelper.close();
	}

	/**
	 * 标记聊天列表信息已读
	 * 
	 * @param chatId
	 */
	public void markChatRead(String chatId) {
		// Sets the unread count of one conversation-list entry to "0" when that entry exists.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, "chat_object_id =? ",
				new String[] { chatId }, null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToNext();
			dbHelper.updateRows(true, "tb_chat_list",
					new String[] { "not_read" },
					new String[] { "0" }, "chat_object_id = ? ",
					new String[] { chatId });
		}
		return;
	}

	/**
	 * @param friendId
	 * @param state
	 */
	public void updateFriendState(String friendId, String state) {
		String[] insertColumns = new String[] { "state" };
		String[] insertValues = new String[] { state };
		// Looks up the friend by the id encrypted with the current user's number and, only when a
		// row comes back, writes the new state unencrypted.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_friend", insertColumns, "", new String[] { CryptoUtil
				.encrypt(TApplication.currentUser.getUserNo(), friendId) }, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.updateRows(true, "tb_friend",
					insertColumns, insertValues, "",
					new String[] { CryptoUtil.encrypt(
							TApplication.currentUser.getUserNo(), friendId) });
		}
		return;
	}

	/**
	 * 存储群组列表
	 * 
	 * @param myGroups
	 */
	public void saveGroups(ArrayList<GroupBean2> myGroups) {
		// Replaces the whole group table with the given list; an empty list leaves no groups
		// stored. Column pairing matches saveGroup.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.writableDb();
		String[] insertColumns = new String[] {
				"group_id",
				"group_name",
				"portrait",
				"group_describe",
				"group_max",
				"member_counts",
				"group_notice",
				"is_owner",
				"group_official",
		};
		// 清空表的内容
		dbHelper.clearTable(false, "tb_group");
		for (GroupBean2 group : myGroups) {
			dbHelper.insertRow(false, "tb_group",
					insertColumns,
					new String[] { group.getGroupName(),
							group.getDecodedNaturalName(),
							group.getDecodedPortrait(),
							group.getDecodedDescription(), group.getMaxUsers(),
							group.getGroupNumbers(), group.getDecodedNotice(),
							group.getAffiliation(), group.getOfficialFlag() });
		}
		dbHelper.close();
		return;
	}

	/**
	 * 保存佐客菜单列表
	 * 
	 * @param menus
	 */
	public void saveAudistyleMenus(ArrayList<MenuBean> menus,
			String audistyleNo) {
		// Replaces the stored menus of one public account in two passes: root menus first, then
		// each root's sub menus linked by the parent ids the database assigned to the roots.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.getCurrentUser().getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_adusityle_menu",
				new String[] { "*" }, "audistyle_no=?",
				new String[] { audistyleNo }, null, null, null, null);
		// All existing menus of the account, root and child, are removed first, so only the rows
		// inserted below remain as root rows.
		if (cursor.getCount() > 0) {
			deleteAudistyleMenus(audistyleNo);
		}
		String[] insertColumns = new String[] {
				"audistyle_no",
				"menu_type", "name",
				"parent_menu_id",
				"menu_key", "creat_time",
				"menu_url" };
		for (MenuBean menu : menus) {
			// Root menus store the literal "root" as their parent, which loadRootMenus and
			// getAudistyleMenus filter on.
			dbHelper.insertRow(false, "tb_adusityle_menu",
					insertColumns, new String[] { audistyleNo,
							menu.getDecryptedMenuType(),
							menu.getDecryptedMenuName(), "root",
							menu.getDecryptedMenuKey(),
							menu.getDecryptedCreatTime(),
							menu.getDecryptedUrl() });
		}
		// 子菜单的父id取自刚插入的根菜单
		ArrayList<MenuBean> rootMenus = loadRootMenus(audistyleNo, dbHelper);
		// The i-th loaded root row is paired with the i-th input menu, so this relies on the roots
		// coming back in insertion order and on there being no more root rows than input menus.
		for (int i = 0; i < rootMenus.size(); i++) {
			if (menus.get(i).getSubMenus().size() > 0) {
				for (MenuBean subMenu : menus.get(i).getSubMenus()) {
					dbHelper.insertRow(
							false,
							"tb_adusityle_menu",
							insertColumns,
							new String[] { audistyleNo,
									subMenu.getDecryptedMenuType(),
									subMenu.getDecryptedMenuName(),
									rootMenus.get(i).getMenuId(),
									subMenu.getDecryptedMenuKey(),
									subMenu.getDecryptedCreatTime(),
									subMenu.getDecryptedUrl() });
				}
			}
		}
		dbHelper.close();
		return;
	}

	/**
	 * 删除群组聊天记录
	 * 
	 * @param messageId
	 * @param chatObjectId
	 * @param flag
	 * @return
	 */
	public boolean deleteGroupChatMessage(String messageId,
			String chatObjectId, boolean flag) {
		// Group counterpart of deleteChatMessage: deletes one group message, returns whether it
		// existed, and with flag set copies the newest remaining group message into the
		// conversation-list entry for that group.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat_group",
				new String[] { "*" }, "", new String[] { messageId }, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(false, "tb_chat_group",
					"", new String[] { messageId });
			// The newest remaining message is found by chat_group_id in id-descending order; with
			// none left, the conversation list keeps its previous text.
			if (flag) {
				cursor = dbHelper.queryRows(
						"tb_chat_group",
						new String[] { "*" },
						"chat_group_id = ? ",
						new String[] { chatObjectId }, null, null, "id desc",
						null);
				if (cursor.moveToNext()) {
					String msg = cursor.getString(cursor
							.getColumnIndex("message"));
					String msgType = cursor.getString(cursor
							.getColumnIndex("message_type"));
					Cursor chatListcursor = dbHelper.queryRows(
							"tb_chat_list",
							new String[] { "*" },
							"chat_object_id = ? ",
							new String[] { chatObjectId }, null, null, null,
							null);
					if (chatListcursor.getCount() > 0) {
						dbHelper.updateRows(
								true,
								"tb_chat_list",
								new String[] {
										"last_chat_message",
										"message_type" },
								new String[] { msg, msgType },
								"chat_object_id = ? ",
								new String[] { chatObjectId });
					}
				}
			}
			cursor.close();
			dbHelper.close();
			return true;
		} else {
			cursor.close();
			dbHelper.close();
			return false;
		}
	}

	/**
	 * 获取好友通讯录列表带状态
	 * 
	 * @return
	 */
	public ArrayList<ContactBean3> getFriendsByState() {
		// Loads friends whose state is "4" or "2", with pinyin and a letter header worked out as
		// in getFriends, but with no type-based header and no further state filter, then sorts
		// them with GroupOrderComparator.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_friend",
				new String[] { "user_id",
						"nickname",
						"username",
						"portrait",
						"signature", "",
						"remark", "",
						"state", "userNo" }, "state = ? or state = ? ", new String[] {
						"4", "2" }, null, null, null, null);
		ArrayList<ContactBean3> arrFriend = new ArrayList<ContactBean3>();
		while (cursor.moveToNext()) {
			ContactBean3 friend = new ContactBean3();
			friend.setUserId(cursor.getString(cursor
					.getColumnIndex("user_id")));// id
			friend.setEncodedUserJid(cursor.getString(cursor
					.getColumnIndex("username")));
			friend.setEncodedNoteName(cursor.getString(cursor
					.getColumnIndex("remark")));// 备注
			friend.setEncodedNickName(cursor.getString(cursor
					.getColumnIndex("nickname")));// 昵称
			friend.setEncodedPortrait(cursor.getString(cursor
					.getColumnIndex("portrait")));
			friend.setEncodedSignature(cursor.getString(cursor
					.getColumnIndex("signature")));
			friend.setEncodedUserNo(cursor.getString(cursor
					.getColumnIndex("userNo")));
			if (TextUtils.isEmpty(friend.getNoteName())) {
				friend.setPinyin(PinyinUtil.toPinyin(friend.getNickName())
						.toUpperCase());
				friend.setHeadPinyin(PinyinUtil.toHeadPinyin(friend.getNickName())
						.toUpperCase());
			} else {
				friend.setPinyin(PinyinUtil.toPinyin(friend.getNoteName())
						.toUpperCase());
				friend.setHeadPinyin(PinyinUtil.toHeadPinyin(friend.getNoteName())
						.toUpperCase());
			}
			friend.setEncodedUserJid(cursor.getString(cursor
					.getColumnIndex("")));
			friend.setEmployeeFlag(cursor.getString(cursor.getColumnIndex("")));
			friend.setState(cursor.getString(cursor
					.getColumnIndex("state")));
			// Example: pinyin "LI" gives "L"; empty pinyin or a non A-Z first character gives "#".
			char firstChar = TextUtils.isEmpty(friend.getPinyin()) ? '#' : friend.getPinyin().charAt(0);// 分类字符（A-Z）
			if (!(firstChar >= 'A' && firstChar <= 'Z')) {
				firstChar = '#';
			}
			friend.setHeadChar(firstChar + "");
			arrFriend.add(friend);
		}
		Collections.sort(arrFriend, new GroupOrderComparator());
		cursor.close();
		return arrFriend;
	}

	/**
	 * 获取聊天历史记录
	 * 
	 * @param chatObjectId
	 * @return
	 */
	public ArrayList<RobotChatBean> getChatMessageRecords(String chatObjectId,
			int page) {
		// Returns one page of ten robot chat messages for a chat object as RobotChatBeans, read in
		// id-descending order and reversed to ascending. This reads back what saveChatMessage
		// writes.
		ArrayList<RobotChatBean> arrMessageRecord = new ArrayList<RobotChatBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat",
				new String[] { "message_type",
						"chat_object_id",
						"chat_object_username",
						"chat_object_nick",
						"chat_object_portrait",
						"message", "message_time ",
						"is_mine", "is_read",
						"send_status",
						"send_time",
						"message_source", "userNo" },
				"chat_object_id = ?", new String[] { chatObjectId },
				null, null, "id desc", page * 10 + "," + 10);
		while (cursor.moveToNext()) {
			RobotChatBean chatBean = new RobotChatBean();
			chatBean.setId(cursor.getString(cursor
					.getColumnIndex("chat_object_id")));
			chatBean.setEncryptedNick(cursor.getString(cursor
					.getColumnIndex("chat_object_nick")));
			chatBean.setEncryptedNumber(cursor.getString(cursor
					.getColumnIndex("userNo")));
			chatBean.setPortrait(cursor.getString(cursor
					.getColumnIndex("chat_object_portrait")));
			chatBean.setSendTime(cursor.getString(cursor
					.getColumnIndex("send_time")));
			chatBean.setStatus(cursor.getInt(cursor
					.getColumnIndex("send_status")));
			chatBean.setEncryptedUsername(cursor.getString(cursor
					.getColumnIndex("chat_object_username")));
			chatBean.setMessageType(cursor.getInt(cursor
					.getColumnIndex("message_type")));
			// Only an is_mine of 1 counts as mine; saveChatMessage writes "2" for the other side,
			// and any other value is also treated as not mine.
			if (1 == cursor.getInt(cursor.getColumnIndex("is_mine"))) {
				chatBean.setMine(true);
			} else {
				chatBean.setMine(false);
			}
			// 消息内容与附加部分以"@!@"分隔存储
			String[] msgs = cursor.getString(
					cursor.getColumnIndex("message")).split(
					"@!@");
			// Example: "hi@!@p" gives message "hi" and path "p"; "hi@!@" gives just "hi" because
			// split drops trailing empty strings, so the path stays unset; text containing "@!@"
			// itself would split early.
			if (msgs.length > 0) {
				chatBean.setMessage(msgs[0]);
			}
			if (msgs.length > 1) {
				chatBean.setEncryptedPath(msgs[1]);
			}
			arrMessageRecord.add(chatBean);
		}
		cursor.close();
		dbHelper.close();
		Collections.reverse(arrMessageRecord);
		return arrMessageRecord;
	}

	/**
	 * 删除聊天列表
	 * 
	 * @return
	 */
	public void deleteChatList(String dixunNumber) {
		// Removes the conversation-list entry for a chat object when it exists; the messages
		// themselves are not touched.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat_list",
				new String[] { "chat_object_id" },
				"chat_object_id = ? ",
				new String[] { dixunNumber }, null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_chat_list",
					"chat_object_id = ? ",
					new String[] { dixunNumber });
		}
		return;
	}

	/**
	 * 存储摇一摇成员列表
	 * 
	 * @param members
	 */
	public void saveRockMembers(ArrayList<MemberInfoBean> members) {
		// Stores nearby members so that each username has one row: every member's old row is
		// deleted by username before the new one is inserted.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		String[] insertColumns = new String[] {
				"user_id",
				"nickname",
				"username", "",
				"portrait",
				"signature", };
		for (int i = 0; i < members.size(); i++) {
			MemberInfoBean member = members.get(i);
			// Deleting inside the loop means a username repeated in the list ends up with only its
			// last occurrence stored.
			dbHelper.deleteRows(false, "tb_rock_member ",
					"username =? ",
					new String[] { member.getUsernameDecrypted() });
			String[] insertValues = new String[] { member.getId(),
					member.getNickDecrypted(), member.getUsernameDecrypted(),
					member.getSex(), member.getPortraitDecrypted(),
					member.getSignDecrypted(), };
			// Only the insert for the last member passes true as the first argument; all earlier
			// inserts pass false.
			if (i == members.size() - 1) {
				dbHelper.insertRow(true, "tb_rock_member ",
						insertColumns, insertValues);
			}else {
				dbHelper.insertRow(false, "tb_rock_member ",
						insertColumns, insertValues);
			}
		}
		return;
	}

	/**
	 * 更新问题排序
	 * 
	 * @param questionTypes
	 */
	public void updateQuestionOrder(ArrayList<QuestionTypeBean> questionTypes,
			String userNo) {
		// Marks each listed question type with forcus_state "1" and a position equal to its list
		// index; types not in the list keep their stored state and position.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(userNo);
		for (int i = 0; i < questionTypes.size(); i++) {
			dbHelper.updateRows(true, "tb_question_type",
					new String[] { "forcus_state",
							"position" },
					new String[] { "1", String.valueOf(i) },
					"question_id = ? ",
					new String[] { questionTypes.get(i).getTypeId() });
		}
		return;
	}

	/**
	 * 更新好友备注
	 * 
	 * @param username
	 * @param nick
	 * @return
	 */
	public boolean updateFriendRemark(String username, String nick) {
		// Sets the encrypted remark on the friend whose username matches the encrypted username,
		// and returns updateRows' result.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		return dbHelper.updateRows(
				true,
				"tb_friend",
				new String[] { "remark" },
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), nick) }, "username = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), username) });
	}

	/**
	 * 加载好友名单
	 */
	public ArrayList<String> getFriendUsernames() {
		// Returns every friend username decrypted with the current user's number, in the order the
		// query returns them.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_friend",
				new String[] { "username" }, null, null,
				null, null, null, null);
		ArrayList<String> arrFriendUsernames = new ArrayList<String>();
		while (cursor.moveToNext()) {
			arrFriendUsernames.add(CryptoUtil.decrypt(
					TApplication.currentUser.getUserNo(), cursor
							.getString(cursor
									.getColumnIndex("username"))));
		}
		cursor.close();
		return arrFriendUsernames;
	}

	/**
	 * 获取佐客聊天记录列表
	 * 
	 * @param chatObjectId
	 * @return
	 */
	public ArrayList<ChatShowBean> getAudistyleChatMessages(
			String chatObjectId, int page) {
		// Returns one page of ten public-account chat messages, read newest first and reversed to
		// ascending. Values are returned as stored, with no decryption, matching
		// saveAudistyleChatMessage which stores them as given.
		ArrayList<ChatShowBean> arrChatShow = new ArrayList<ChatShowBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.getCurrentUser().getUserNo());
		Cursor cursor = dbHelper.queryRows(
				"tb_audistyle_chat",
				new String[] { "*" },
				"",
				new String[] { chatObjectId },
				null,
				null,
				"id desc",
				page
						* 10
						+ ","
						+ 10);
		// With no rows the list stays empty and is returned empty, not null.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				ChatShowBean chatShow = new ChatShowBean();
				chatShow.setChatId(cursor.getString(cursor.getColumnIndex("")));
				chatShow.setImgNotes(cursor
						.getString(cursor
								.getColumnIndex("message_note")));
				chatShow.setMine(cursor.getString(cursor
						.getColumnIndex("is_mine")));
				chatShow.setMessage(cursor.getString(cursor
						.getColumnIndex("message")));
				chatShow.setMessageType(cursor.getString(cursor
						.getColumnIndex("message_type")));
				chatShow.setPortrait(cursor.getString(cursor
						.getColumnIndex("portrait")));
				chatShow.setNick(cursor.getString(cursor
						.getColumnIndex("nickname")));
				chatShow.setSendStatus(cursor.getString(cursor
						.getColumnIndex("send_status")));
				chatShow.setSendTime(cursor.getString(cursor
						.getColumnIndex("send_time")));
				chatShow.setUserNo(cursor.getString(cursor.getColumnIndex("")));
				chatShow.setUsername(cursor.getString(cursor
						.getColumnIndex("name")));
				arrChatShow.add(chatShow);
			}
		}
		cursor.close();
		dbHelper.close();
		Collections.reverse(arrChatShow);
		return arrChatShow;
	}

	/**
	 * 删除某个群组的聊天记录
	 * 
	 * @param chatObjectId
	 */
	public void deleteChat(String chatObjectId) {
		// Deletes every message of one group from tb_chat_group when at least one exists; the
		// conversation-list entry is left alone.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows
				("tb_chat_group",
						new String[] { "chat_group_id" },
						"chat_group_id = ? ",
						new String[] { chatObjectId }, null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_chat_group",
					"chat_group_id = ? ",
					new String[] { chatObjectId });
		}
	}

	/**
	 * 存储关注佐客
	 * 
	 * @return
	 */
	public void saveFocusedAudistyles(ArrayList<PublicAccountBean> accounts) {
		// Replaces the followed-account table with the given list. Because the table is emptied
		// first, the update branch below only runs when the list holds the same account number
		// twice, and then the later entry overwrites the earlier one.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.clearTable(false, "tb_audistyle_forcus");
		String[] insertColumns = new String[] {
				"audistyle_no",
				"img_logo",
				"name",
				"introduce",
				"auth_state",
				"is_receive",
				"forcus_state",
				"lcation_state", };
		for (PublicAccountBean account : accounts) {
			String[] insertValues = new String[] {
					account.getUserNo(),
					account.getDecryptedPublicLogo(),
					account.getDecryptedPublicName(),
					account.getDecryptedPublicIntroduce(),
					account.getDecryptedCertificationStatus(),
					account.getDecryptedReceiveStatus(),
					account.getDecryptedFocusStatus(),
					account.getReportedLocationStatus() };
			Cursor cursor = dbHelper.queryRows(
					"tb_audistyle_forcus",
					new String[] { "*" },
					"audistyle_no =? ",
					new String[] { account.getUserNo() }, null, null, null,
					null);
			// Each cursor is closed in both branches before the next account is processed.
			if (cursor.getCount() > 0) {
				dbHelper.updateRows(false,
						"tb_audistyle_forcus",
						insertColumns, insertValues,
						"audistyle_no = ? ", new String[] { account.getUserNo() });
				cursor.close();
			} else {
				dbHelper.insertRow(false,
						"tb_audistyle_forcus",
						insertColumns, insertValues);
				cursor.close();
			}
		}
		dbHelper.close();
		return;
	}

	/**
	 * 修改对话列表备注
	 * 
	 * @param username
	 * @param remark
	 * @return
	 */
	public boolean updateChatListRemark(String username, String remark) {
		// Writes the encrypted remark onto every conversation-list entry whose
		// chat_object_username equals the encrypted username, and returns updateRows' result.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		return dbHelper.updateRows(
				true,
				"tb_chat_list",
				new String[] { "remark" },
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), remark) },
				"chat_object_username = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), username) });
	}

	/**
	 * 修改群组备注
	 * 
	 * @param chatObjectId
	 * @param nick
	 * @return
	 */
	public boolean updateChatGroupRemark(String chatObjectId, String nick) {
		// Sets the encrypted remark on group messages whose chat_object_username equals the
		// encrypted chatObjectId; it compares against chat_object_username, not chat_group_id, and
		// returns updateRows' result.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		return dbHelper.updateRows(
				true,
				"tb_chat_group",
				new String[] { "remark" },
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), nick) },
				"chat_object_username = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), chatObjectId) });
	}

	/**
	 * 获取我的群组列表
	 * 
	 * @return
	 */
	public ArrayList<GroupBean2> getGroups() {
		// Loads all groups with a pinyin and section header, then sorts them with
		// TopFlagComparator. Groups with official flag "1" get the R.string.contacts_public
		// header; the rest get the first pinyin letter or "#".
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_group",
				new String[] { "group_id",
						"group_name",
						"portrait",
						"group_describe",
						"is_owner",
						"group_official" }, null, null, null, null, null, null);
		ArrayList<GroupBean2> arrGroup = new ArrayList<GroupBean2>();
		while (cursor.moveToNext()) {
			GroupBean2 group = new GroupBean2();
			group.setGroupName(cursor.getString(cursor
					.getColumnIndex("group_id")));
			group.setEncodedNaturalName(cursor.getString(cursor
					.getColumnIndex("group_name")));
			group.setEncodedPortrait(cursor.getString(cursor
					.getColumnIndex("portrait")));
			group.setEncodedDescription(cursor.getString(cursor
					.getColumnIndex("group_describe")));
			// is_owner is passed through DateUtils.cleanValue before being stored as the
			// affiliation.
			group.setAffiliation(DateUtils.cleanValue(cursor.getString(cursor
					.getColumnIndex("is_owner"))));
			group.setPinyin(PinyinUtil.toPinyin(group.getNaturalName()).toUpperCase());
			group.setOfficialFlag(cursor.getString(cursor
					.getColumnIndex("group_official")));
			// Example: a non-official group whose name yields pinyin "WORK" gets header "W"; one
			// whose pinyin starts with a digit gets "#".
			if("1".equals(group.getOfficialFlag())){
				group.setHeadChar(TApplication.appContext
						.getString(R.string.contacts_public));
			}else{
				char firstChar = TextUtils.isEmpty(group.getPinyin()) ? '#' : group.getPinyin().charAt(0);
				if (!(firstChar >= 'A' && firstChar <= 'Z')) {
					firstChar = '#';
				}
				group.setHeadChar(firstChar + "");
			}
			arrGroup.add(group);
		}
		cursor.close();
		Collections.sort(arrGroup, new TopFlagComparator());
		return arrGroup;
	}

	/**
	 * 将发送状态为0的消息更新为指定的发送状态
	 * 
	 * @param sendStatus
	 */
	public void updateSendStatus(String sendStatus) {
		// Changes every one-to-one message whose send_status is "0" to the given status in one
		// update; group messages in tb_chat_group are not affected.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.writableDb();
		dbHelper.updateRows(true, "tb_chat",
				new String[] { "send_status" },
				new String[] { sendStatus },
				"send_status = ? ",
				new String[] { "0" });
	}

	/**
	 * 获取群组id列表
	 * 
	 * @return
	 */
	public ArrayList<String> getGroupIds() {
		// Returns the group_id of every stored group as stored, with no decryption.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_group",
				new String[] { "group_id" }, null, null, null,
				null, null, null);
		ArrayList<String> arrGroupIds = new ArrayList<String>();
		while (cursor.moveToNext()) {
			arrGroupIds.add(cursor.getString(cursor
					.getColumnIndex("group_id")));
		}
		cursor.close();
		return arrGroupIds;
	}

	/**
	 * 删除与某个好友的所有聊天消息
	 * 
	 * @param userNo
	 */
	public void deleteChatMessages(String userNo) {
		// Deletes all one-to-one messages whose chat_object_id equals the argument, when at least
		// one exists.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_chat",
				new String[] { "*" }, "chat_object_id = ? ", new String[] { userNo }, null, null, null,
				null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_chat",
					"chat_object_id = ? ", new String[] { userNo });
		}
	}

	/**
	 * 更新讨论组头像
	 * 
	 * @param groudId
	 * @param iamge
	 */
	public void updateGroupPortrait(String groudId, String iamge) {
		// Writes the encrypted portrait onto the group row, then onto the group's
		// conversation-list entry if one exists, so both views show the new image.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.updateRows(false, "tb_group",
				new String[] { "portrait" },
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), iamge) }, "group_id = ? ",
				new String[] { groudId });
		Cursor c = dbHelper.queryRows("tb_chat_list",
				new String[] { "*" }, "chat_object_id = ? ",
				new String[] { groudId }, null, null, null, null);
		if (c.getCount() > 0) {
			c.moveToNext();
			dbHelper.updateRows(
					true,
					"tb_chat_list",
					new String[] { "chat_object_portrait" },
					new String[] { CryptoUtil.encrypt(
							TApplication.currentUser.getUserNo(), iamge) },
					"chat_object_id = ? ",
					new String[] { groudId });
		}
	}

	/**
	 * 获取摇一摇成员列表
	 * 
	 * @return
	 */
	public ArrayList<MemberInfoBean> getRockMembers() {
		// Returns all nearby members ordered by user_id descending, with values passed into the
		// encrypted-named setters as stored.
		ArrayList<MemberInfoBean> arrMember = new ArrayList<MemberInfoBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_rock_member ",
				new String[] { "user_id",
						"nickname",
						"username", "",
						"portrait",
						"signature", }, null, null,
				null, null, "user_id desc ", null);
		while (cursor.moveToNext()) {
			MemberInfoBean member = new MemberInfoBean();
			member.setId(cursor.getString(cursor
					.getColumnIndex("user_id")));
			member.setNickEncrypted(cursor.getString(cursor
					.getColumnIndex("nickname")));
			member.setUsernameEncrypted(cursor.getString(cursor
					.getColumnIndex("username")));
			member.setSex(cursor.getString(cursor.getColumnIndex("")));
			member.setPortraitEncrypted(cursor.getString(cursor
					.getColumnIndex("portrait")));
			member.setSignEncrypted(cursor.getString(cursor
					.getColumnIndex("signature")));
			arrMember.add(member);
		}
		dbHelper.close();
		return arrMember;
	}

	/**
	 * 删除朋友圈
	 * 
	 * @param messageId
	 */
	public void deleteCircle(String messageId) {
		// Deletes the moment rows with this message_id without checking whether any exist.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.deleteRows(true, "tb_circle",
				"message_id = ? ",
				new String[] { messageId });
	}

	/**
	 * 更新讨论组名称
	 * 
	 * @param gourpId
	 * @param gourpName
	 */
	public void updateGroupName(String gourpId, String gourpName) {
		// Writes the encrypted name onto the group row only; unlike updateGroupInfo it does not
		// update the conversation-list entry.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_group",
				new String[] { "*" }, "group_id = ?",
				new String[] { gourpId }, null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.updateRows(true, "tb_group",
					new String[] { "group_name" },
					new String[] { CryptoUtil.encrypt(TApplication.currentUser
							.getUserNo(), gourpName) },
					"group_id = ? ",
					new String[] { gourpId });
		}
		return;
	}

	/**
	 * 读取新的朋友未读数量
	 * 
	 * @return
	 */
	public int getUnreadNewFriendCount() {
		// Counts friend requests whose is_read is "0"; markNewFriendsRead sets those rows to "1",
		// and saveNewFriend writes is_read from getExtraFirst.
		AppDatabaseHelper db = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor c = db.queryRows("tb_new_friend",
				new String[] { "count(id)" },
				"is_read = ? ",
				new String[] { "0" }, null, null, null, null);

		// A count(id) query always yields exactly one row, so moving to it is enough; the result
		// is 0 when nothing is unread.
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		db.close();
		return count;
	}

	/**
	 * 查询好友状态
	 * 
	 * @param userNo
	 * @return 未找到时为null
	 */
	public String getFriendState(String userNo) {
		// Returns the stored state of the friend whose key matches the encrypted userNo, or null
		// when no row is found.
		String friendState = null;
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_friend",
				new String[] { "state" }, "", new String[] { CryptoUtil
						.encrypt(TApplication.currentUser.getUserNo(), userNo) },
				null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			friendState = cursor.getString(cursor
					.getColumnIndex("state"));
			cursor.close();
		} else {
			cursor.close();
		}
		return friendState;
	}

	/**
	 * 获取新的朋友申请状态
	 * 
	 * @param userJid
	 * @param dixunNumber
	 * @return
	 */
	public String getNewFriendType(String userJid, String dixunNumber) {
		// Like findNewFriendType without the type filter: returns friend_type of the first request
		// matching the encrypted user_jid and userNo, or null.
		String status = null;
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_new_friend",
				new String[] { "*" }, "user_jid = ? and userNo = ? ", new String[] {
						CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
								userJid), CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), dixunNumber)}, null, null,
				null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToNext();
			status = cursor.getString(cursor
					.getColumnIndex("friend_type"));
			cursor.close();
		}
		return status;
	}

	/**
	 * 根据username查询好友
	 * 
	 * @param username
	 * @return
	 */
	public MemberInfoBean getFriendByUsername(String username) {
		// Finds a friend by encrypted username and copies the row into a MemberInfoBean. Never
		// returns null; when no friend matches, an empty bean is returned.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper
				.queryRows(
						"tb_friend",
						new String[] {
								"user_id",
								"",
								"nickname",
								"username",
								"portrait",
								"signature",
								"remark",
								"",
								"state",
								"userNo"
								},
						"username = ? ",
						new String[] { CryptoUtil.encrypt(
								TApplication.currentUser.getUserNo(), username) },
						null, null, null, null);
		MemberInfoBean member = new MemberInfoBean();

		if (cursor.moveToNext()) {
			member.setId(cursor.getString(cursor
					.getColumnIndex("user_id")));
			member.setSexEncrypted(cursor.getString(cursor
					.getColumnIndex("")));
			member.setUsernameEncrypted(cursor.getString(cursor
					.getColumnIndex("username")));
			member.setNoteNameEncrypted(cursor.getString(cursor
					.getColumnIndex("remark"))); // 备注
			member.setNickEncrypted(cursor.getString(cursor
					.getColumnIndex("nickname")));
			member.setPortraitEncrypted(cursor.getString(cursor
					.getColumnIndex("portrait")));
			member.setSignEncrypted(cursor.getString(cursor
					.getColumnIndex("signature")));
			member.setSex(cursor.getString(cursor.getColumnIndex("")));
			// The friend's state goes into setMemberType, and userNo into setDiverNoEncrypted.
			member.setMemberType(cursor.getString(cursor
					.getColumnIndex("state")));
			member.setDiverNoEncrypted(cursor.getString(cursor
					.getColumnIndex("userNo")));
		}
		cursor.close();
		return member;
	}

	/**
	 * 标记新的朋友请求为已读
	 */
	public void markNewFriendsRead() {
		// Sets is_read to "1" on every request still at "0", which brings getUnreadNewFriendCount
		// to zero.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		dbHelper.updateRows(true, "tb_new_friend",
				new String[] { "is_read" },
				new String[] { "1" }, "is_read = ? ",
				new String[] { "0" });
	}

	/**
	 * 删除指定好友请求
	 * 
	 * @param userJid
	 * @param dixunNumber
	 */
	public void deleteNewFriend(String userJid, String dixunNumber) {
		// Deletes friend requests matching both the encrypted user_jid and the encrypted userNo,
		// when any exist.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_new_friend",
				new String[] { "*" }, "user_jid = ? and userNo = ? ", new String[] { CryptoUtil
								.encrypt(TApplication.currentUser.getUserNo(),
										userJid), CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), dixunNumber)}, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_new_friend",
					"user_jid = ? and userNo = ? ", new String[] {
							CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
									userJid), CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), dixunNumber)});
		}
	}

	/**
	 * 根据userNo查询好友
	 * 
	 * @param userNo
	 * @return
	 */
	public MemberInfoBean getFriendByUserNo(String userNo) {
		// Same as getFriendByUsername but matched on the encrypted userNo; returns an empty bean
		// when no friend matches.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper
				.queryRows(
						"tb_friend",
						new String[] {
								"user_id",
								"",
								"nickname",
								"username",
								"portrait",
								"signature",
								"remark",
								"",
								"state",
								"userNo"
								},
						"userNo = ? ",
						new String[] { CryptoUtil.encrypt(
								TApplication.currentUser.getUserNo(), userNo) },
						null, null, null, null);
		MemberInfoBean member = new MemberInfoBean();

		if (cursor.moveToNext()) {
			member.setId(cursor.getString(cursor
					.getColumnIndex("user_id")));
			member.setSexEncrypted(cursor.getString(cursor
					.getColumnIndex("")));
			member.setUsernameEncrypted(cursor.getString(cursor
					.getColumnIndex("username")));
			member.setNoteNameEncrypted(cursor.getString(cursor
					.getColumnIndex("remark"))); // 备注
			member.setNickEncrypted(cursor.getString(cursor
					.getColumnIndex("nickname")));
			member.setPortraitEncrypted(cursor.getString(cursor
					.getColumnIndex("portrait")));
			member.setSignEncrypted(cursor.getString(cursor
					.getColumnIndex("signature")));
			member.setSex(cursor.getString(cursor.getColumnIndex("")));
			member.setMemberType(cursor.getString(cursor
					.getColumnIndex("state")));
			member.setDiverNoEncrypted(cursor.getString(cursor
					.getColumnIndex("userNo")));
		}
		cursor.close();
		return member;
	}

	/**
	 * Builds a UserBean from the request matching the encrypted dixunNumber (as user_jid) and
	 * username (as userNo). A matching row must exist: moveToNext's result is not checked, so with
	 * no row the getString calls run before the first row and throw. The username and userNo
	 * fields take the plain arguments, not the row.
	 */
	public UserBean getNewFriend(String dixunNumber, String username) {
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_new_friend",
				new String[] { "*" }, "user_jid = ? and userNo = ? ", new String[] { CryptoUtil
								.encrypt(TApplication.currentUser.getUserNo(),
										dixunNumber), CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), username) }, null,
				null, null, null);
		UserBean user = new UserBean();
		cursor.moveToNext();
		user.setNoteNameEncrypted(cursor.getString(cursor
				.getColumnIndex("friend_id")));
		user.setUsername(dixunNumber);
		user.setRealNameEncrypted(cursor.getString(cursor
				.getColumnIndex("friend_name")));
		user.setNickEncrypted(cursor.getString(cursor
				.getColumnIndex("friend_nick")));
		user.setPortraitEncrypted(cursor.getString(cursor
				.getColumnIndex("friend_portrait")));
		user.setUsernameEncrypted(cursor.getString(cursor
				.getColumnIndex("friend_username")));
		user.setUserNo(username);
		user.setEmployeeFlag(cursor.getString(cursor.getColumnIndex("c_employee_flag")));
		cursor.close();
		return user;

	}

	/**
	 * 获取佐客账号列表
	 * 
	 * @return
	 */
	public ArrayList<PublicAccountBean> getFocusedAudistyles() {
		// Returns the followed accounts whose forcus_state equals the filter value encrypted with
		// the current user's number; accounts stored with any other focus state are excluded.
		ArrayList<PublicAccountBean> arrAccount = new ArrayList<PublicAccountBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper
				.queryRows(
						"tb_audistyle_forcus",
						new String[] { "*" },
						"forcus_state =? ",
						new String[] { CryptoUtil.encrypt(TApplication.getCurrentUser()
								.getUserNo(), "") }, null, null, null, null);
		while (cursor.moveToNext()) {
			PublicAccountBean account = new PublicAccountBean();
			account.setUserNo(cursor.getString(cursor
					.getColumnIndex("audistyle_no")));
			account.setEncryptedPublicLogo(cursor.getString(cursor
					.getColumnIndex("img_logo")));
			account.setEncryptedPublicName(cursor.getString(cursor
					.getColumnIndex("name")));
			account.setEncryptedPublicIntroduce(cursor.getString(cursor
					.getColumnIndex("introduce")));
			account.setEncryptedCertificationStatus(cursor.getString(cursor
					.getColumnIndex("auth_state")));
			account.setEncryptedReceiveStatus(cursor.getString(cursor
					.getColumnIndex("is_receive")));
			account.setEncryptedFocusStatus(cursor.getString(cursor
					.getColumnIndex("forcus_state")));
			account.setReportedLocationStatus(cursor.getString(cursor
					.getColumnIndex("lcation_state")));
			arrAccount.add(account);
		}
		cursor.close();
		dbHelper.close();
		return arrAccount;
	}

	/**
	 * 删除好友
	 */
	public void deleteFriend(String userNo) {
		// Deletes the friend whose key matches the encrypted userNo, when the preceding query
		// finds a row.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_friend",
				new String[] { "*" }, "", new String[] { CryptoUtil.encrypt(
						TApplication.currentUser.getUserNo(), userNo) },
				null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_friend", "",
					new String[] { CryptoUtil.encrypt(
							TApplication.currentUser.getUserNo(), userNo) });
		}
	}

	/**
	 * 更新公众号上报位置状态
	 * 
	 * @param authorNo
	 * @param state
	 */
	public void updateAudistyleLocation(String authorNo, String state) {
		// Writes the location-report state unencrypted, unlike updateAudistyleReceive which
		// encrypts its status; getFocusedAudistyles reads lcation_state back into
		// setReportedLocationStatus as stored.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.getCurrentUser().getUserNo());
		dbHelper.updateRows(true,
				"tb_audistyle_forcus",
				new String[] { "lcation_state" },
				new String[] { state },
				"audistyle_no = ? ",
				new String[] { authorNo });

	}

	/**
	 * 获取群组
	 * 
	 * @param groupId
	 * @return
	 */
	public GroupInfoBean getGroup(String groupId) {
		// Returns the group with this plain group_id, or an empty GroupInfoBean, never null, when
		// none is stored. is_owner is selected but not copied into the bean.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_group",
				new String[] { "group_id",
						"group_name",
						"portrait",
						"group_describe",
						"group_max",
						"member_counts",
						"group_notice",
						"is_owner",
						"group_official" }, "group_id = ?", new String[] { groupId }, null, null, null,
				null);
		GroupInfoBean group = new GroupInfoBean();
		if (cursor.moveToNext()) {
			group.setId(cursor.getString(cursor
					.getColumnIndex("group_id")));
			group.setEncryptedName(cursor.getString(cursor
					.getColumnIndex("group_name")));
			group.setEncryptedImage(cursor.getString(cursor
					.getColumnIndex("portrait")));
			group.setEncryptedNotice(cursor.getString(cursor
					.getColumnIndex("group_notice")));
			group.setMaxMembers(cursor.getString(cursor
					.getColumnIndex("group_max")));
			group.setMembers(cursor.getString(cursor
					.getColumnIndex("member_counts")));
			group.setEncryptedDescription(cursor.getString(cursor
					.getColumnIndex("group_describe")));
			group.setOfficialFlag(cursor.getString(cursor
					.getColumnIndex("group_official")));
		}
		return group;
	}

	/**
	 * 更新公众账号接收状态
	 * 
	 * @param authorNo
	 * @param status
	 */
	public void updateAudistyleReceive(String authorNo, String status) {
		// Writes the receive status encrypted with the current user's number, matching the
		// encrypted form getFocusedAudistyles passes to setEncryptedReceiveStatus.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.getCurrentUser().getUserNo());
		dbHelper.updateRows(
				true,
				"tb_audistyle_forcus",
				new String[] { "is_receive" },
				new String[] { CryptoUtil
						.encrypt(TApplication.getCurrentUser().getUserNo(), status) },
				"audistyle_no = ? ",
				new String[] { authorNo });
	}

	/**
	 * 获取咨询类型
	 * 
	 * @param isAttention
	 * @return
	 */
	public ArrayList<QuestionTypeBean> getQuestionTypes(String isAttention,
			String userNo) {
		// Returns the question types with the given forcus_state, ordered by position as written
		// by saveQuestionTypes and updateQuestionOrder; an empty list when none match.
		ArrayList<QuestionTypeBean> arrQuestionType = new ArrayList<QuestionTypeBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(userNo);
		Cursor cursor = dbHelper.queryRows(
				"tb_question_type",
				new String[] { "*" },
				"forcus_state=?",
				new String[] { isAttention }, null, null,
				"position asc", null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				QuestionTypeBean bean = new QuestionTypeBean();
				bean.setTypeName(cursor.getString(cursor
						.getColumnIndex("name")));
				bean.setImg(cursor.getString(cursor
						.getColumnIndex("img_logo")));
				bean.setTypeId(cursor.getString(cursor
						.getColumnIndex("question_id")));
				arrQuestionType.add(bean);
			}
		}
		cursor.close();
		return arrQuestionType;
	}

	/**
	 * 删除讨论组
	 * 
	 * @param groudId
	 */
	public void deleteGroup(String groudId) {
		// Deletes the group row with this plain group_id, when it exists; members and messages are
		// handled by deleteGroupMembers and deleteChat.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor c = dbHelper.queryRows("tb_group",
				new String[] { "group_id" }, "group_id = ? ",
				new String[] { groudId }, null, null, null,
				null);
		if (c.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_group",
					"group_id = ? ", new String[] { groudId });
		}
	}

	/**
	 * 删除群组成员
	 * 
	 * @param groudId
	 */
	public void deleteGroupMembers(String groudId) {
		// Deletes all members of a group, matching on the group id encrypted the same way
		// saveGroupMembers' delete does.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor c = dbHelper.queryRows(
				"tb_group_members",
				new String[] { "group_id" },
				"group_id = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), groudId) }, null, null, null, null);
		if (c.getCount() > 0) {
			dbHelper.deleteRows(
					true,
					"tb_group_members",
					"group_id = ? ",
					new String[] { CryptoUtil.encrypt(
							TApplication.currentUser.getUserNo(), groudId) });
		}
	}

	/**
	 * 获取讨论组成员用户名列表
	 * 
	 * @return
	 */
	public ArrayList<String> getGroupMemberUsernames(String groupId) {
		// Returns the decrypted usernames of one group's members, in query order.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows(
				"tb_group_members",
				new String[] { "username" },
				"group_id = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), groupId) }, null, null, null, null);
		ArrayList<String> arrUsername = new ArrayList<String>();
		while (cursor.moveToNext()) {
			arrUsername.add(CryptoUtil
					.decrypt(TApplication.currentUser.getUserNo(), cursor
							.getString(cursor
									.getColumnIndex("username"))));
		}
		cursor.close();
		dbHelper.close();
		return arrUsername;
	}

	/**
	 * 获取群组成员列表
	 * 
	 * @param userId
	 * @return
	 */
	public ArrayList<GroupMemberBean> getGroupMembers(String userId) {
		// Returns one group's members with pinyin and a head letter, sorted with
		// ChineseTitleComparator; an empty list when the group has no stored members. The
		// parameter is used as the group id.
		AppDatabaseHelper dbHelper = DatabaseSchema
				.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows(
				"tb_group_members",
				new String[] { "*" },
				"group_id = ? ",
				new String[] { CryptoUtil.encrypt(TApplication.currentUser
						.getUserNo(), userId) }, null, null, null, null);
		ArrayList<GroupMemberBean> arrMember = new ArrayList<GroupMemberBean>();
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				GroupMemberBean groupMember = new GroupMemberBean();
				groupMember
						.setGroupIdEncrypted(cursor.getString(cursor
								.getColumnIndex("group_id")));
				groupMember
						.setPortraitEncrypted(cursor.getString(cursor
								.getColumnIndex("portrait")));
				groupMember
						.setUserIdEncrypted(cursor.getString(cursor
								.getColumnIndex("user_id")));
				groupMember
						.setUserNameEncrypted(cursor.getString(cursor
								.getColumnIndex("username")));
				groupMember
						.setUserNickEncrypted(cursor.getString(cursor
								.getColumnIndex("nickname")));
				groupMember.setSex(cursor.getString(cursor.getColumnIndex("")));
				groupMember
						.setSignatureEncrypted(cursor.getString(cursor
								.getColumnIndex("signature")));
				groupMember
						.setDixunNumEncrypted(cursor.getString(cursor
								.getColumnIndex("userNo")));
				// Pinyin comes from the nickname after DateUtils.cleanValue, and its first
				// character, or "#" when empty or outside A-Z, is stored through setHeadPinyin.
				groupMember.setPinyin(PinyinUtil.toPinyin(
						DateUtils.cleanValue(groupMember.getUserNick())).toUpperCase());
				groupMember.setEmployeeFlag(cursor.getString(cursor
						.getColumnIndex("employeeFlag")));
				char firstChar = TextUtils.isEmpty(groupMember.getPinyin()) ? '#' : groupMember.getPinyin().charAt(0);// 分类字符（A-Z）
				if (!(firstChar >= 'A' && firstChar <= 'Z')) {
					firstChar = '#';
				}
				groupMember.setHeadPinyin(firstChar + "");
				arrMember.add(groupMember);
			}
			Collections.sort(arrMember, new ChineseTitleComparator());
			cursor.close();
			dbHelper.close();
		}
		return arrMember;
	}
	
	/**
	 * 删除指定好友请求
	 * 
	 * @param userJid 
	 */
	public void deleteNewFriendByJid(String userJid ) {
		// Deletes the requests matched by the encrypted userJid when the preceding query finds
		// any, then writes a trace through CrashLogger in either case.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser
				.getUserNo());
		Cursor cursor = dbHelper.queryRows(
				"tb_new_friend",
				new String[] { "*" },
				"",
				new String[] { CryptoUtil.encrypt(
						TApplication.currentUser.getUserNo(), userJid)}, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true,
					"tb_new_friend", "", 
					new String[] { CryptoUtil.encrypt(
							TApplication.currentUser.getUserNo(), userJid)});
		}
		 CrashLogger.trace("");
	}
	
	

	/**
	* 删除评论
	* 
	* @param commentId
	*/
	public void deleteReview(String commentId) {
		// Deletes the review with the given comment id, compared in its encrypted form, when it
		// exists.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_review",
												new String[] { "*" },
												"comment_id = ? ",
												new String[] { CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), commentId) },
												null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true,
							"tb_review",
							"comment_id = ? ",
							new String[] { CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), commentId) });
		}
	}

	/**
	* 删除点赞
	* 
	* @param praiseId
	*/
	public void deletePraise(String praiseId) {
		// Deletes the praise with this id when it exists; unlike deleteReview, the id is compared
		// as given, without encryption.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper
						.queryRows
									("tb_praise",
									new String[] { "*" },
									"praise_id = ? ",
									new String[] { praiseId },
									null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true,
								"tb_praise",
								"praise_id = ? ",
								new String[] { praiseId });
		}
	}

	/**
	 * 获取某个公众号
	 * 
	 * @return
	 */
	public PublicAccountBean getAudistyle(String authorNo) {
		// Returns the followed account with this number, or null when none is stored.
		PublicAccountBean account = null;
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.getCurrentUser().getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_audistyle_forcus",
											new String[] { "*" },
											"audistyle_no =? ",
											new String[] { authorNo }, 
											null,
											null, 
											null,
											null);
		// A new bean is built for each row, so if several rows share the number the last one is
		// returned.
		while (cursor.moveToNext()) {
			account = new PublicAccountBean();
			account.setUserNo(cursor.getString(cursor.getColumnIndex("audistyle_no")));
			account.setEncryptedPublicLogo(cursor.getString(cursor.getColumnIndex("img_logo")));
			account.setEncryptedPublicName(cursor.getString(cursor.getColumnIndex("name")));
			account.setEncryptedPublicIntroduce(cursor.getString(cursor.getColumnIndex("introduce")));
			account.setEncryptedCertificationStatus(cursor.getString(cursor.getColumnIndex("auth_state")));
			account.setEncryptedReceiveStatus(cursor.getString(cursor.getColumnIndex("is_receive")));
			account.setEncryptedFocusStatus(cursor.getString(cursor.getColumnIndex("forcus_state")));
			account.setReportedLocationStatus(cursor.getString(cursor.getColumnIndex("lcation_state")));
		}
		cursor.close();
		dbHelper.close();
		return account;
	}

	/**
	 * 清除某个公众号
	 * 
	 * @param authorNo
	 */
	public void deleteAudistyle(String authorNo) {
		// Deletes the followed account with this number, when it exists; its menus and chat are
		// removed by deleteAudistyleMenus and deleteAudistyleChatMessages.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_audistyle_forcus",
											new String[] { "*" }, 
											"audistyle_no = ? ",
											new String[] { authorNo }, null, null, null, null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true, "tb_audistyle_forcus",
											"audistyle_no = ? ",
											new String[] { authorNo });
		}
	}

	/**  
	 * 获取佐客菜单列表 
	 * @return
	 */
	public ArrayList<MenuBean> getAudistyleMenus(String authorNo) {
		// Returns the root menus of one public account, each with its sub menus attached, or null
		// when the account has no root menus. Sub menus are found by parent_menu_id equal to the
		// root's menu_id, mirroring how saveAudistyleMenus links them.
		ArrayList<MenuBean> arrMenu = new ArrayList<MenuBean>();
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper.queryRows("tb_adusityle_menu",
												new String[] { "*" },
												"audistyle_no=? and parent_menu_id=?",
												new String[] { authorNo, "root" },
												null,
												null,
												null,
												null);

		// Returning null rather than an empty list here means callers must check for null before
		// iterating.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				MenuBean menu = new MenuBean();
				menu.setAudistyleNo(authorNo);
				menu.setMenuId(cursor.getString(cursor.getColumnIndex("menu_id")));
				menu.setEncryptedMenuKey(cursor.getString(cursor.getColumnIndex("menu_key")));
				menu.setEncryptedMenuType(cursor.getString(cursor.getColumnIndex("menu_type")));
				menu.setEncryptedMenuName(cursor.getString(cursor.getColumnIndex("name")));
				menu.setCreatTime(cursor.getString(cursor.getColumnIndex("creat_time")));
				menu.setEncryptedUrl(cursor.getString(cursor.getColumnIndex("menu_url")));
				arrMenu.add(menu);
			}
			System.out.println("=====FunctionGrid1===="+arrMenu.get(0).getUrl());
			CrashLogger.trace("url", "=====FunctionGrid1===="+arrMenu.get(0).getUrl());
			cursor.close();
			Cursor subMenuCursor = null;
			// One sub-menu query runs per root menu; setSubMenus is called only when children
			// exist, so a root without children keeps whatever sub-menu list MenuBean starts with.
			for (MenuBean menuBean : arrMenu) {
				ArrayList<MenuBean> subMenuList = new ArrayList<MenuBean>();
				subMenuCursor = dbHelper.queryRows("tb_adusityle_menu",
												new String[] { "*" },
												"audistyle_no=? and parent_menu_id=?",
												new String[] { authorNo, menuBean.getMenuId() }, null, null, null, null);
				if (subMenuCursor.getCount() > 0) {
					while (subMenuCursor.moveToNext()) {
						MenuBean subMenu = new MenuBean();
						menuBean.setAudistyleNo(authorNo);
						subMenu.setMenuId(subMenuCursor.getString(subMenuCursor.getColumnIndex("menu_id")));
						subMenu.setEncryptedMenuKey(subMenuCursor.getString(subMenuCursor.getColumnIndex("menu_key")));
						subMenu.setEncryptedMenuType(subMenuCursor.getString(subMenuCursor.getColumnIndex("menu_type")));
						subMenu.setEncryptedMenuName(subMenuCursor.getString(subMenuCursor.getColumnIndex("name")));
						subMenu.setCreatTime(subMenuCursor.getString(subMenuCursor.getColumnIndex("creat_time")));
						subMenu.setEncryptedUrl(subMenuCursor.getString(subMenuCursor.getColumnIndex("menu_url")));
						subMenuList.add(subMenu);
					}
					menuBean.setSubMenus(subMenuList);
				}
			}
			System.out.println("=====FunctionGrid2===="+arrMenu.get(0).getUrl());
			CrashLogger.trace("url", "=====FunctionGrid2===="+arrMenu.get(0).getUrl());
			subMenuCursor.close();
		} else {
			dbHelper.close();
			// The empty case is the only branch that closes the helper before returning.
			arrMenu = null;
		}
		return arrMenu;
	}

	/**
	 * 删除某个公众号的菜单
	 * 
	 * @param authorNo
	 */
	public void deleteAudistyleMenus(String authorNo) {
		// Deletes every menu row of the account, root and child alike; saveAudistyleMenus calls
		// this before inserting a fresh set.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper
						.queryRows("tb_adusityle_menu",
								new String[] { "*" },
								"audistyle_no = ? ",
								new String[] { authorNo },
								null,
								null,
								null,
								null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true,
								"tb_adusityle_menu",
								"audistyle_no = ? ",
								new String[] { authorNo });
		}
		cursor.close();
	}

	/**
	 * 删除某个佐客的聊天记录
	 * 
	 * @param authorNo
	 */
	public void deleteAudistyleChatMessages(String authorNo) {
		// Deletes the public-account chat rows matched by the given number, when the preceding
		// query finds any.
		AppDatabaseHelper dbHelper = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
		Cursor cursor = dbHelper
						.queryRows("tb_audistyle_chat",
								new String[] { "*" }, "",
								new String[] { authorNo },
								null,
								null,
								null,
								null);
		if (cursor.getCount() > 0) {
			dbHelper.deleteRows(true,
								"tb_audistyle_chat", "",
								new String[] { authorNo });
		}
	}

}
