/*
 * Creates and migrates the SQLite schema opened for a given userName, covering chat, friends,
 * groups, moments, official accounts and email drafts. initDatabase opens the database at version
 * 6 with a SchemaCallback, which routes create and upgrade events to createTables and
 * upgradeTables. switchDatabase replaces the shared static helper for another user. Columns added
 * in upgradeTables also appear in the create statements, so fresh and upgraded databases end with
 * the same columns.
 */
package com.cybedor.konka.database;

import android.database.sqlite.SQLiteDatabase;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppDatabaseHelper;
import com.cybedor.konka.util.CrashLogger;

/**
 *数据库表结构
 */
public class DatabaseSchema {
	
	/**
	 * Shared by both entry points. initDatabase closes its helper after use, while switchDatabase
	 * hands its helper to the caller and closes the previous one on the next switch.
	 */
	private static AppDatabaseHelper helper;
	
	/**
	 * 初始化数据库
	 */
	public static void initDatabase(String userName){
		// Version 6 is where the upgradeTables cascade ends. Raising it needs a matching new case
		// there and the same column in createTables.
		helper = new AppDatabaseHelper(TApplication.appContext,userName,null,6,new SchemaCallback());
		SQLiteDatabase db = helper.getWritableDatabase();
		// onCreate is invoked directly even when the database already existed, so the create
		// statements rely on if not exists to be rerun without failing.
		helper.onCreate(db);
		helper.close();
	}
	
	public static AppDatabaseHelper switchDatabase(String userName){
		// On the first call helper is null and nothing is closed; afterwards the old helper is
		// closed before a new one is made.
		if(helper != null){
			helper.close();
			helper = null;
		}
		// Unlike initDatabase, no SchemaCallback is passed here.
		helper = new AppDatabaseHelper(TApplication.appContext,userName,null,6);
		return helper;
	}
	
	/**
	 * Upgrades by falling through from the reported version. Version 1 runs every ALTER, versions
	 * 2 and 3 start at the tb_new_friend column, 4 starts at tb_group_members, and 5 adds only the
	 * tb_audistyle_forcus column. Any other version matches no case and changes nothing.
	 */
	static void upgradeTables(SQLiteDatabase db){
		try{
			// db.getVersion() is read instead of the versions passed to onUpgrade, so the path
			// taken depends on the version stored on the database when this runs.
			switch(db.getVersion()){
			case 1://版本号  执行一次
				db.execSQL("ALTER TABLE tb_friend ADD employeeFlag varchar");
				db.execSQL("ALTER TABLE tb_chat_list ADD employeeFlag varchar");
				db.execSQL("ALTER TABLE tb_chat ADD employeeFlag varchar");
			case 2: 
			case 3:
				db.execSQL("ALTER TABLE tb_new_friend ADD c_employee_flag varchar");
			case 4:
				db.execSQL("ALTER TABLE tb_group_members ADD employeeFlag varchar");
			case 5:
				db.execSQL("ALTER TABLE tb_audistyle_forcus ADD lcation_state varchar");
				break;
			}
		}catch(RuntimeException e){
			// SQLiteException is a RuntimeException. A failing ALTER, such as adding a column that
			// already exists, is only logged, and the ALTERs after it in the cascade are skipped.
			CrashLogger.trace("DataBase Update Error ============>\n"+e.getMessage());
		}
	}
	
	/**
	 * Uses if not exists throughout, so it can run on a new or an existing database. It never adds
	 * columns to tables that already exist; that is left to upgradeTables.
	 */
	static void createTables(SQLiteDatabase db){
		
		//推送消息表
		String push_message = "create table if not exists tb_push_message(id integer PRIMARY KEY autoincrement, message_id varchar, title varchar, message_type varchar, " +
				"message varchar, path varchar, images varchar, is_read varchar, send_time varchar);";
		CrashLogger.trace("debug" , "push message sql = " + push_message);
		// No try block surrounds these statements, so a failing create propagates to the caller.
		// The SQL traced just before it shows which one failed.
		db.execSQL(push_message);
		
		//聊天内容表
		String chat_content = "create table if not exists tb_chat(id integer PRIMARY KEY autoincrement, message_type varchar, chat_object_id varchar, " +
				"chat_object_username varchar, chat_object_nick varchar, chat_object_portrait varchar, message varchar, content varchar, message_time  varchar, is_mine varchar, " +
				"is_read varchar, send_status varchar, message_source varchar, userNo varchar, employeeFlag varchar, send_time varchar);";
		CrashLogger.trace("debug" , "chat sql = " + chat_content);
		db.execSQL(chat_content);
		
		//聊天列表
		String chat_list = "create table if not exists tb_chat_list(id integer PRIMARY KEY autoincrement, message_type varchar, chat_type varchar, " +
				"chat_id varchar, chat_object_id varchar, chat_object_username varchar, chat_object_nick varchar, chat_object_portrait varchar, last_chat_message varchar, " +
				"remark varchar, last_time varchar, userNo varchar, employeeFlag varchar, not_read varchar);";
		CrashLogger.trace("debug" , "chat list sql = " + chat_list);
		db.execSQL(chat_list);
		
		//群聊聊天 
		String chat_group_content = "create table if not exists tb_chat_group(id integer PRIMARY KEY autoincrement, message_type varchar, chat_object_id varchar, " +
				"chat_object_username varchar, chat_object_nick varchar, chat_object_portrait varchar, chat_group_id varchar, chat_group_name varchar, chat_group_portrait varchar, " +
				"message varchar, content varchar, message_time  varchar, is_mine varchar, is_read varchar, remark varchar, employeeFlag varchar," +
				" send_status varchar, userNo varchar, send_time varchar);";
		CrashLogger.trace("debug" , "chat group sql = " + chat_group_content);
		db.execSQL(chat_group_content);

		//朋友圈
		String circle = "create table if not exists tb_circle(id integer PRIMARY KEY autoincrement, message_id varchar, " +
				"send_object_id varchar, nickname varchar, sex varchar, portrait varchar, message varchar, images varchar, praise varchar, signature varchar, send_time varchar);";
		db.execSQL(circle);
		
		//评论表
		String review = "create table if not exists tb_review(id integer PRIMARY KEY autoincrement, message_id varchar, comment_id varchar, user_id varchar, " +
				"nickname varchar, sex varchar, is_praise varchar, portrait varchar, message varchar, send_time varchar, user_info_id varchar, usercommentid varchar, usercommentname varchar, userCommentPortrait varchar );";
		CrashLogger.trace("debug" , "review sql = " + review);
		db.execSQL(review);
		
		//点赞
		db.execSQL("create table if not exists tb_praise(id integer PRIMARY KEY autoincrement, praise_id varchar, user_id varchar, user_info_id varchar," +
				"nickname varchar, portrait varchar, send_time varchar );");
	
		//群
		String group = "create table if not exists tb_group(id integer PRIMARY KEY autoincrement, group_id varchar, group_name varchar, " +
				"portrait varchar, group_describe varchar, group_max varchar, group_notice varchar, is_owner varchar, group_official varchar, member_counts varchar);";
		CrashLogger.trace("debug" , "group sql = " + group);
		db.execSQL(group);
		
		//新朋友
		String new_friend = "create table if not exists tb_new_friend(id integer PRIMARY KEY autoincrement, friend_id varchar, friend_nick varchar, " +
				"friend_username varchar, friend_name varchar, user_jid varchar, friend_sex varchar, friend_portrait varchar, friend_sign varchar, friend_type varchar, " +
				"source varchar, is_mine varchar, userNo varchar, is_read varchar, c_employee_flag varchar);";
		CrashLogger.trace("debug" , "new friend sql = " + new_friend);
		db.execSQL(new_friend);
	
		//好友
		String friend = "create table if not exists tb_friend(id integer PRIMARY KEY autoincrement, user_id varchar, user_info_id varchar, user_jid varchar, " +
				"username varchar, nickname varchar, remark varchar, realname varchar, sex varchar, portrait varchar, signature varchar, state varchar, is_allow_recommend varchar, " +
				"type varchar, weight varchar, employeeFlag varchar, userNo varchar);";
		CrashLogger.trace("debug" , "friend sql = " + friend);
		db.execSQL(friend);
		
		// Every table keys rows only by an autoincrement id, with no unique constraint on columns
		// such as user_id or group_id.
		String rock_member = "create table if not exists tb_rock_member (id integer PRIMARY KEY autoincrement, user_id varchar, nickname varchar, " +
				"username varchar, sex varchar, portrait varchar, userNo varchar, signature varchar);";
		CrashLogger.trace("debug" , "rock member sql = " + rock_member);
		db.execSQL(rock_member);
		
		String group_member = "create table if not exists tb_group_members(id integer PRIMARY KEY autoincrement, group_id varchar, user_id varchar, " +
				"username varchar, sex varchar, signature varchar, portrait varchar, userNo varchar, nickname varchar,employeeFlag varchar);";
		CrashLogger.trace("debug" , "group members sql = " + group_member);
		db.execSQL(group_member);
		
		// lcation_state must be spelled exactly as in the version 5 ALTER in upgradeTables.
		String audistyle = "create table if not exists tb_audistyle_forcus(id integer PRIMARY KEY autoincrement, audistyle_no varchar, img_logo varchar, " +
				"name varchar, introduce varchar, auth_state varchar, is_receive varchar, forcus_state varchar, lcation_state varchar );";
		CrashLogger.trace("debug" , "audistyle sql = " + audistyle);
		db.execSQL(audistyle);
		
		// The name tb_adusityle_menu is spelled differently from tb_audistyle_forcus, and its key
		// column is menu_id rather than id.
		String audistyle_menu = "create table if not exists tb_adusityle_menu(menu_id integer PRIMARY KEY autoincrement, audistyle_no varchar, menu_type varchar," +
				" name varchar, parent_menu_id varchar, menu_key varchar, creat_time varchar, menu_url varchar );";
		CrashLogger.trace("debug" , "audistyle menu sql = " + audistyle_menu);
		db.execSQL(audistyle_menu);

		//公众号聊天列表
		db.execSQL("create table if not exists tb_audistyle_chat(id integer PRIMARY KEY autoincrement, portrait varchar, nickname varchar," +
				" user_jid varchar, name varchar, message_type varchar, message varchar, message_note varchar, is_mine varchar, " +
				"is_read varchar, send_status varchar, send_time varchar );");
		//热点类型
		db.execSQL("create table if not exists tb_question_type(id integer PRIMARY KEY autoincrement, name varchar, img_logo varchar, " +
				"question_id varchar, forcus_state varchar, position varchar );");
		//草稿箱
		db.execSQL("create table if not exists tb_email_draftbox(id integer PRIMARY KEY autoincrement, mail_to varchar, mail_copy varchar," +
				" email_subject varchar, email_content varchar, attachment_id varchar, mail_send_date varchar, mail_from varchar );");
		//邮件附件
		db.execSQL("create table if not exists tb_email_attachment(id integer PRIMARY KEY autoincrement, attachment_filename varchar, attachment_filesize varchar," +
				" attachment_filepath varchar, attachment_id varchar );");

	}
}
