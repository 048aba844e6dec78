/*
 * Represents one staff member parsed from a server JSON record. fromJson copies each key into a
 * String field, then derives an upper-cased full pinyin, an upper-cased head pinyin and a single
 * grouping letter from the name. That letter is kept in headChar. Getters return the stored values
 * directly, except getCity, which substitutes a string resource from the application context when
 * no city is stored.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.PinyinUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class StaffBean extends BaseBean implements Serializable {

	private String staffId;
	private String city;
	private String staffNumber;
	private String jobNumber;
	private String departmentId;
	private String departmentName;

    private String  isFriend;
    
    public String getCity() {
    	// TextUtils.isEmpty covers both null and "", so a record parsed without c_city_name shows
    	// the personal_info_city_default resource while the field itself stays empty.
    	if(TextUtils.isEmpty(city)) {
    		return TApplication.appContext.getString(R.string.personal_info_city_default);
    	}
 		return city;
 	}

 	public void setCity(String city) {
 		this.city = city;
 	}
    
	private String isPhone;
	public String getIsPhone() {
		return isPhone;
	}

	public void setIsPhone(String isPhone) {
		this.isPhone = isPhone;
	}

	private String tel;
	public String getTel() {
		return tel;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}
	public String getIsFriend() {
		return isFriend;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
	 public String getUserId() {
		 return userId;
	 }
	 
	 public void setIsFriend(String isFriend) {
		   this.isFriend = isFriend;
	 }

	public String getDepartmentId() {
		return departmentId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setStaffNumber(String staffNumber) {
		this.staffNumber = staffNumber;
	}

	public String getName() {
		return name;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getPhone() {
		return phone;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getSex() {
		return sex;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccount() {
		return account;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSignature() {
		return signature;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNickName() {
		return nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadPinyin() {
		return headPinyin;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getHeadChar() {
		return headChar;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setHeadPinyin(String headPinyin) {
		this.headPinyin = headPinyin;
	}

	public void setHeadChar(String headChar) {
		this.headChar = headChar;
	}

	@Override
	protected void fromJson(JSONObject json) {
		// Every key goes through optString, so a missing key stores "" rather than null or an
		// earlier value.
		setAccount(json.optString("c_user_accounts"));
		setDepartmentId(json.optString("n_department_id"));
		setDepartmentName(json.optString("c_department_name"));
		setEmail(json.optString("c_employee_mail"));
		setJobNumber(json.optString("c_employee_no"));
		setName(json.optString("c_employee_name"));
		setNickName(json.optString("c_user_nick"));
		setPhone(json.optString("c_employee_phone"));
		setPortrait(json.optString("c_user_portrait"));
		setSex(json.optString("c_employee_sex"));
		setSignature(json.optString("c_user_avatar"));
		setStaffId(json.optString("n_employee_id"));
		setStaffNumber(json.optString("c_employee_number"));
		setUserNo(json.optString("c_user_no"));
		setIsFriend(json.optString("c_is_friend"));
		setUserId(json.optString("n_user_id"));
		setTel(json.optString("c_user_tel"));
		setIsPhone(json.optString("c_user_isphone"));
		setCity(json.optString("c_city_name"));
		// Runs after setName so the pinyin comes from the name just parsed; both pinyin forms are
		// upper-cased so the A-Z check below compares capitals.
		setPinyin(PinyinUtil.toPinyin(getName()).toUpperCase());
		setHeadPinyin(PinyinUtil.toHeadPinyin(getName()).toUpperCase());
		// Group key: first pinyin letter, '#' for anything outside A-Z
		char headChar = TextUtils.isEmpty(getPinyin()) ? '#' : getPinyin().charAt(0);
		// A pinyin starting with "L" keeps 'L', while one starting with a digit such as "8" falls
		// below 'A' and becomes '#'; an empty pinyin has already become '#' above.
		if (headChar < 'A' || headChar > 'Z') {
			headChar = '#';
		}
		// Appending to "" turns the char into a one-character String, so 'L' becomes "L".
		setHeadChar(headChar + "");
	}
	
	private String account;
	private String signature;
	private String nickName;
	private String userNo;
	private String portrait;
	private String pinyin;
	/**
	 * Starts as "" while the other fields start null; fromJson replaces it with the upper-cased
	 * head pinyin.
	 */
	private String headPinyin = "";
	/**
	 * Holds one capital letter from A to Z, or "#", once fromJson has run.
	 */
	private String headChar;
	private String userId;
	private String sex;
	private String email;
	private String name;
	private String phone;

	
	/**
	 * Lists the parsed and derived fields but leaves out city, tel, isPhone, isFriend and userId.
	 */
	@Override
	public String toString() {
		return "StaffBean [staffId=" + staffId + ", jobNumber=" + jobNumber
				+ ", staffNumber=" + staffNumber + ", deparmentId="
				+ departmentId + ", deparmentName=" + departmentName
				+ ", email=" + email + ", name=" + name + ", phone=" + phone
				+ ", sex=" + sex + ", account=" + account + ", signature="
				+ signature + ", nickName=" + nickName + ", userNo=" + userNo
				+ ", portrait=" + portrait + ", pinyin=" + pinyin
				+ ", headPinyin=" + headPinyin + ", headChar=" + headChar + "]";
	}
 
	
}
