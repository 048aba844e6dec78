/*
 * Keeps the login state in the user-info CacheManager store and the user records in LocalDao.
 * saveCredentials writes the account fields and sets the logged-in and auto-login flags.
 * getCurrentUser checks isLoggedIn to choose between loading the stored user number and falling
 * back to a tourist user. logout and loginAsTourist both clear the two flags and drop
 * TApplication.chatManager.
 */
package com.cybedor.konka.util;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.LoginBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.chat.ChatService;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

/**
 * 负责保存用户信息、读取用户信息、保存登录信息、读取登录信息、退出登录等操作的类
 */
public class UserSession {

	/**
	 * 读取当前用户信息，未登录时以游客身份登录
	 * @return <b>UserInfoBean</b> 用户信息Bean
	 */
	public static UserInfoBean getCurrentUser(){
		UserInfoBean user = null;
		CacheManager cache = CacheManager.getInstance(TApplication.appContext.getString(R.string.spkey_file_userinfo), 0);
		if (isLoggedIn()) {
			// The user number written by saveCredentials is the LocalDao key; if none was stored,
			// an empty string is looked up.
			String userNo = cache.getString(TApplication.appContext.getString(R.string.spkey_value_userno), "");
			user = new LocalDao().loadUser(userNo);
		} else {
			// When not logged in, every call builds and saves a fresh tourist, clears the cache
			// and resets both flags before returning the new TApplication.currentUser.
			loginAsTourist();
			user = TApplication.currentUser;
		}
		return user;
	}

	/**
	 * 保存登陆信息
	 * @param loginBean 登陆信息Bean
	 */
	public static void saveCredentials(LoginBean loginBean) {
		// Every key is a string resource, so saveCredentials, loadCredentials, isLoggedIn and
		// logout must use the same resource names to stay in step.
		CacheManager cache = CacheManager.getInstance(TApplication.appContext.getString(R.string.spkey_file_userinfo), 0);
		//保存 登陆账号
		cache.putString(TApplication.appContext.getString(R.string.account), loginBean.getAccount());
		//保存登陆密码
		cache.putString(TApplication.appContext.getString(R.string.spkey_value_password), loginBean.getPassword());
		//保存头像
		cache.putString(TApplication.appContext.getString(R.string.spkey_value_portrait), loginBean.getPortrait());
		//保存USERNO
		cache.putString(TApplication.appContext.getString(R.string.spkey_value_userno), loginBean.getUserNo());
		// 登录成功: 已登录, 下次启动自动登录
		cache.putBoolean(TApplication.appContext.getString(R.string.spkey_value_isautologin), true);
		// This flag is what makes isLoggedIn, and so getCurrentUser, treat the user as signed in.
		cache.putBoolean(TApplication.appContext.getString(R.string.spkey_value_islogin), true);
	}

	/**
	 * 保存用户信息Bean
	 * @param user 用户信息Bean
	 */
	public static void saveUser(UserInfoBean user) {
		new LocalDao().saveUser(user);
	}

	/**
	 * Stops ChatService, then clears both flags; the stored account, password and user number
	 * stay, so loadCredentials still returns them with autoLogin false.
	 */
	public static void logout(){
		TApplication.appContext.stopService(new Intent(TApplication.appContext, ChatService.class));
		CacheManager cache = CacheManager.getInstance(TApplication.appContext.getString(R.string.spkey_file_userinfo), 0);
		cache.putBoolean(TApplication.appContext.getString(R.string.spkey_value_isautologin), false);
		cache.putBoolean(TApplication.appContext.getString(R.string.spkey_value_islogin), false);
		TApplication.chatManager = null;

	}

	public static boolean isLoggedIn() {
		CacheManager cache = CacheManager.getInstance(TApplication.appContext.getString(R.string.spkey_file_userinfo), 0);
		boolean bloggedIn = cache.getBoolean(TApplication.appContext.getString(R.string.spkey_value_islogin), false);
		return bloggedIn;
	}

	public static void loginAsTourist() {
		// 游客登录
		UserInfoBean tourist = new UserInfoBean();
		tourist.setId("-1");
		tourist.setUserName("tourist");
		tourist.setUserNo("tourist");
		tourist.setUserId("-1");
		tourist.setSex("");
		tourist.setBirthday("");
		tourist.setLastLoginTime(System.currentTimeMillis() + "");
		tourist.copyFrom(TApplication.currentUser);

		// The tourist replaces the in-memory current user and is also written through LocalDao.
		TApplication.currentUser = tourist;
		UserSession.saveUser(tourist);

		// This runs on each tourist login, including each getCurrentUser call made while logged
		// out.
		DirectoryUtils.clearCache();

		CacheManager cache = CacheManager.getInstance(TApplication.appContext.getString(R.string.spkey_file_userinfo),
				0);
		cache.putBoolean(TApplication.appContext.getString(R.string.spkey_value_isautologin), false);
		cache.putBoolean(TApplication.appContext.getString(R.string.spkey_value_islogin), false);
		TApplication.chatManager = null;
	}


	/**
	 * 读取登录信息Bean
	 * @return 登录信息Bean
	 */
	public static LoginBean loadCredentials(){
		// Missing values default to empty strings and autoLogin to false, so before any
		// saveCredentials this returns an empty LoginBean rather than null.
		LoginBean credentials = new LoginBean();
		CacheManager cache = CacheManager.getInstance(TApplication.appContext.getString(R.string.spkey_file_userinfo), 0);
		// 读取登录账号
 		String account = cache.getString(TApplication.appContext.getString(R.string.account), "");
		// 读取登录密码
		String password = cache.getString(TApplication.appContext.getString(R.string.spkey_value_password), "");
		// 读取头像
		String portrait = cache.getString(TApplication.appContext.getString(R.string.spkey_value_portrait), "");
		// 读取自动登录
		boolean auto_login = cache.getBoolean(TApplication.appContext.getString(R.string.spkey_value_isautologin), false);

		credentials.setAccount(account);
		credentials.setPassword(password);
		credentials.setPortrait(portrait);
		credentials.setAutoLogin(auto_login);

		return credentials;
	}
}
