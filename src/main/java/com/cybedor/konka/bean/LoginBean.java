/*
 * Holds sign-in credentials and settings kept on the device. fromJson has an empty body, so the
 * fields are filled through the setters alone.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class LoginBean extends BaseBean {

	private String userNo;
	private String account;
	private String password;
	private String portrait;
	/**
	 * Automatic sign-in stays off until setAutoLogin(true) is called.
	 */
	private boolean autoLogin = false;


	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

    @Override
	protected void fromJson(JSONObject json) {

	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	@Override
	public String toString() {
		return "LoginBean [account=" + account + ", password=" + password
				+ ", portrait=" + portrait + ", userNo=" + userNo
				+ ", isautologin=" + autoLogin + "]";
	}

}
