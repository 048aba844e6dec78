/*
 * Application entry point that, on launch, records the context, initializes the map SDK and the
 * local database, reads the version, device and user info, starts the chat service for a logged-in
 * user, and prepares contacts, directories, emoji and per-user tables. It also acts as the
 * database callback that defines and upgrades tb_user, and as an uncaught-exception handler. Much
 * app-wide state lives in public static fields that other classes read and write directly.
 */
package com.cybedor.konka.interf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.mapapi.SDKInitializer;
import com.cybedor.konka.bean.AlbumDetailsBean;
import com.cybedor.konka.bean.AppUpdateBean;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.bean.PhoneContactBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.chat.ChatService;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.database.DatabaseSchema;
import com.cybedor.konka.util.AccountUtils;
import com.cybedor.konka.util.AppDatabaseHelper;
import com.cybedor.konka.util.ContactLoader;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.FaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <ul>
 * <li>业务逻辑:Application</li>
 * </ul>
 * 
 */
public class TApplication extends Application implements DatabaseCallback, Thread.UncaughtExceptionHandler {
	public static boolean debugMode = true;

	// 应用上下文
	public static Context appContext;
	/**
	 * Passed to DatabaseSchema.initDatabase at launch, so the per-user tables are created for this
	 * id before any login.
	 */
	public static String defaultUserId = "tourist";
	public static int appVersion;
	public static String deviceId;
	public static boolean loggedIn = true;
	public static boolean syncing = false;

	public static Map<String, String> settingsMap = new HashMap<String, String>();
	public static ArrayList<String> recentKeys = new ArrayList<String>();
	public static ArrayList<AlbumDetailsBean> albumList = new ArrayList<AlbumDetailsBean>();
	public static int unreadCount = 0;
	public static boolean notificationsEnabled = true;

	// 以手机号为键的通讯录联系人
	public static HashMap<String, PhoneContactBean> contactByPhone = new HashMap<String, PhoneContactBean>();
	public static ArrayList<PhoneContactBean> contactList = new ArrayList<PhoneContactBean>();
	public static ChatObjectInfoBean chatManager;
	public static UserInfoBean currentUser;
	public static AppUpdateBean userProfile;
	public static String serverAddress;

	private static AppDatabaseHelper databaseHelper;

	/**
	 * Lazily builds a shared helper without the create/upgrade callback. The lock keeps two
	 * threads from building two helpers. It reads appContext, so it must not run before onCreate
	 * has set that field.
	 */
	public static synchronized AppDatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = new AppDatabaseHelper(appContext,
					"Konka_DataBase", null, 6);
		}
		return databaseHelper;
	}

	public static void setCurrentUser(UserInfoBean user) {
		currentUser = user;
	}

	public static UserInfoBean getCurrentUser() {
		return currentUser;
	}

	@Override
	public void onCreate() {
		// Assigned first because getDatabaseHelper and the broadcasts sent from other classes read
		// this static context.
		appContext = getApplicationContext();
		
		SDKInitializer.initialize(appContext);
		// 初始化数据库
		databaseHelper = new AppDatabaseHelper(appContext,
				"Konka_DataBase", null, 6, this);
		// Runs on every launch, not only for a new file. This is harmless for tb_user because its
		// create statement uses "if not exists".
		databaseHelper.onCreate(databaseHelper.getWritableDatabase());
		databaseHelper.close();
		appVersion = AccountUtils.getVersionCode();
		deviceId = AccountUtils.getDeviceId();
		currentUser = UserSession.getCurrentUser();
		// 判断用户是否登录
		if (UserSession.isLoggedIn()) {
			// The chat service and the saved chat settings are loaded only when a session already
			// exists. A logged-out launch skips both.
			startService(new Intent().setClass(this, ChatService.class));
			chatManager = UserSettingsStore.loadUserSettings();
		}
		new ContactLoader().syncContacts();
		// 初始化目录
		DirectoryUtils.initDirectories();
		// 初始化小表情
		FaceView.init();
		// 建表
		DatabaseSchema.initDatabase(defaultUserId);
		super.onCreate();
	}

	@Override
	public void onCreateDatabase(SQLiteDatabase db) {
		  // Every column is varchar except the autoincrement id, so the DAO code stores dates,
		  // flags and numbers as strings.
		  db.execSQL("create table if not exists tb_user("
			+ "id integer PRIMARY KEY autoincrement, " + "user_id varchar, " + "userNo varchar, "
					+"user_info_id varchar, "+"rel_id varchar, "
					+"username varchar, " + "password varchar, "
					+ "nickname varchar, " + "realname varchar, " + "sex varchar, "
				+ "portrait varchar, " + "birthday varchar, "
					+ "signature varchar, " + "province varchar, " + "cn_city varchar, "
						+ "phone_num varchar, " + "is_remember varchar, "
							+ "is_auto_login varchar, " + "is_allow_push varchar, "
								+ "is_allow_recommend varchar, " + "is_share_site varchar, "
					+"register_time varchar, "+"email varchar, " + "extension varchar, "
					+ "photoalbum_cover varchar, " + "last_login_time varchar, "
					+ "employeeFlag varchar, " + "departments varchar, "
							+ "departments_id varchar, " + "job_number varchar);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Branches on the version stored in the database, not on the oldVersion argument.
			// Versions 1 and 2 both fall through to the same two column additions, and any other
			// version is left unchanged.
			switch (db.getVersion()) {
			case 1:
			case 2:
				db.execSQL("ALTER TABLE tb_user ADD extension varchar");
				db.execSQL("ALTER TABLE tb_user ADD photoalbum_cover varchar");
				break;
			}
		} catch (RuntimeException e) {
			// Any SQL failure, such as a column that already exists, is only logged, so the
			// upgrade is not aborted.
			CrashLogger.trace("DataBase Update Error ============>\n" + e.getMessage());
		}
	}

	private static Thread.UncaughtExceptionHandler defaultExceptionHandler;

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The crash report runs on a new thread, and this method does not wait for it before
		// passing the throwable on.
		new Thread(new CrashReportTask(this, ex)).start();
		// With no stored handler, nothing runs after the report thread is started.
		if (defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, ex);
		}
	}
}
