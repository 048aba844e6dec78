/*
 * Turns one group member's JSON into a bean, filling a display nickname, an admin marker, and an
 * uppercase pinyin with a one-letter head used for index grouping. The paired encrypt and decrypt
 * accessors are all keyed on TApplication.currentUser's user number, so a current user must exist
 * before they are called. groupId is not in the member JSON; GroupBean sets it after parsing the
 * list.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.PinyinUtil;

import org.json.JSONObject;

/**
 * One member of a group. The *Decrypted getters give identity fields encrypted with the current
 * user's key for the database, and the *Encrypted setters take them back decrypted.
 */
public class GroupMemberBean extends BaseBean {
	private String memberId;
	private String groupId;
	private String userId;
	private String userName;
	private String dixunNum;
	private String sex;
	private String portrait;

	private String userNick;
	private String signature;
	private String employeeFlag;
	private String affiliation;
	/**
	 * pinyin is the uppercased pinyin of userNick, and headPinyin is its first letter or "#". Both
	 * are derived in fromJson and go stale if userNick is changed later through setUserNick.
	 */
	private String pinyin, headPinyin;

	public String getAffiliation() {
		return affiliation;
	}

	public void setAffiliation(String affiliation) {
		this.affiliation = affiliation;
	}

	/**
	 * Order matters here: userNick must be settled before the pinyin step, which reads it back
	 * through getUserNick.
	 */
	@Override
	protected void fromJson(JSONObject json) {
		setPortrait(json.optString("ofUserImage"));// 用户头像
		// When the "sex" key is absent the value defaults to "2", the same value UserBean holds in
		// SEX_FEMALE.
		setSex(json.optString("sex", "2"));// 用户性别
		setSignature(json.optString("status"));// 用户个性签名

		setUserId(json.optString("n_user_id"));// 用户ID
		setUserName(json.optString("username"));// 用户名
		setEmployeeFlag(json.optString("c_employee_flag"));
		setDixunNum(json.optString("c_user_no"));// 迪迅号

		// Falls back to the "name" key when "nickName" is missing or empty, so the nickname is
		// blank only if both keys are.
		if (TextUtils.isEmpty(json.optString("nickName"))) {
			setUserNick(json.optString("name"));

		} else {

			setUserNick(json.optString("nickName"));

		}
		String affiliation = json.optString("affiliation", "");// 关系
		// Only the raw value "10" maps to "1"; any other value, including an absent key, maps to
		// "0". GroupBean uses this "1" in its manager test.
		if ("10".equals(affiliation)) {
			setAffiliation("1");
		} else {
			setAffiliation("0");
		}

		// Example: a nick whose pinyin is "li" is stored as "LI" and gets the head "L".
		setPinyin(PinyinUtil.toPinyin(getUserNick()).toUpperCase());

		// An empty pinyin, from an empty nick, is grouped under '#'.
		char headPinyin = TextUtils.isEmpty(getPinyin()) ? '#' : getPinyin().charAt(0);

		// After uppercasing, a first character outside A to Z, such as a digit or punctuation
		// mark, is grouped under "#".
		if (headPinyin < 'A' || headPinyin > 'Z') {

			headPinyin = '#';// 特殊字符

		}

		setHeadPinyin("" + headPinyin);
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getHeadPinyin() {
		return headPinyin;
	}

	public void setHeadPinyin(String headPinyin) {
		this.headPinyin = headPinyin;
	}

	public String getDixunNum() {
		return dixunNum;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSex() {
		return sex;
	}

	public void setDixunNum(String dixunNum) {
		this.dixunNum = dixunNum;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSignature() {
		return signature;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getEmployeeFlag() {
		return employeeFlag;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getGroupIdDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), groupId);
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getUserIdDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), userId);
	}

	public void setEmployeeFlag(String employeeFlag) {
		this.employeeFlag = employeeFlag;
	}

	public String getUserNameDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), userName);
	}

	public void setGroupIdEncrypted(String groupId) {
		this.groupId = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), groupId);
	}
	
	public String getDixunNumDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), dixunNum);
	}

	public void setUserIdEncrypted(String userId) {
		this.userId = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), userId);
	}
	
	public String getPortraitDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), portrait);
	}

	public void setUserNameEncrypted(String userName) {
		this.userName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), userName);
	}
	
	public String getUserNickDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), userNick);
	}

	public void setDixunNumEncrypted(String dixunNum) {
		this.dixunNum = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), dixunNum);
	}
	
	public String getSignatureDecrypted() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), signature);
	}

	public void setPortraitEncrypted(String portrait) {
		this.portrait = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), portrait);
	}

	public void setUserNickEncrypted(String userNick) {
		this.userNick = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), userNick);
	}

	public void setSignatureEncrypted(String signature) {
		this.signature = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), signature);
	}

	@Override
	public String toString() {
		return "GroupMemberBean [id=" + memberId + ", group_Id=" + groupId
				+ ", user_Id=" + userId + ", user_Name=" + userName
				+ ", dixunNum=" + dixunNum + ", sex=" + sex + ", portrait="
				+ portrait + ", user_Nick=" + userNick + ", signature="
				+ signature + ", pinyin=" + pinyin + ", headPinyin="
				+ headPinyin + "]";
	}

}
