/*
 * Holds the logged-in user's profile and settings and moves them between three forms. fromJson
 * fills fields from a server JSON object. getColumnNames and getColumnValues produce a database
 * row whose personal fields pass through CryptoUtil keyed by userNo, and loadFromCursor reads such
 * a row back, running those columns through CryptoUtil the other way. Because userNo is the key
 * for every encrypted column, it is itself written and read as plain text. Location values stay
 * outside the row and move between instances through copyFrom.
 */
package com.cybedor.konka.bean;

import android.database.Cursor;
import android.text.TextUtils;

import com.cybedor.konka.util.CryptoUtil;

import org.json.JSONObject;

/**
 * 登录用户bean类
 */
public class UserInfoBean extends BaseBean {

	/**
	 * Local database row id, read from the "id" column in loadFromCursor; it is not among
	 * getColumnNames, so getColumnValues never writes it.
	 */
	private String id; // 本地数据ID
	private String userId; // 用户ID
	/**
	 * Key passed to every CryptoUtil call in this class, so it must hold the right value before
	 * any encrypted getter or setter runs.
	 */
	private String userNo; // 用户唯一标识
	private String userInfoId; // 用户详情ID
	private String userRelId;
	private String employeeFlag; // 用户员工标识

	private String userName; // 用户名
	private String password; // 用户密码
	private String portrait; // 头像
	private String birthday; // 生日
	private String signature; // 个性签名
	private String nickName; // 昵称
	private String realName; // 真实姓名
	/**
	 * sex, province and city start as "" rather than null; getSex still turns that "" into "1"
	 * when it is read.
	 */
	private String sex = ""; // 性别
	private String province = ""; // 省
	private String city = ""; // 市
	private String email; // 邮箱
	private String phoneNum; // 手机号
	private String extension;
	private String photoalbumCover; // 相册封面
	/**
	 * These flags are kept as Strings exactly as received; nothing in this class converts them to
	 * booleans.
	 */
	private String isAutoLogin; // 是否自动登录
	private String isRemember; // 是否记住密码
	private String isAllowPush; // 是否允许推送
	private String isAllowRecommend; // 是否允许推荐
	private String isShareSite; // 是否共享地理位置
	private String registerTime; // 注册时间
	private String lastLoginTime; // 上次登录时间
	/**
	 * longitude, latitude, locationProvince and locationCity are not in the column arrays, so a
	 * row loaded from the database leaves them unset; copyFrom carries them across instead.
	 */
	private double longitude; // 经度
	private double latitude; // 纬度
	private String locationProvince; // 定位省
	private String locationCity; // 定位市
	private String departments; // 所属部门
	private String departmentsId; // 所属部门ID
	private String jobNumber; // 工号
	/**
	 * levelNo, levelName and the fields declared below them are filled by fromJson but are not
	 * part of the database row.
	 */
	private String levelNo; // 等级
	private String levelName; // 等级名称
	private String employeeName;
	private String isPhone;
	private String isAllowPhotos;
	private String employeeMailBind;//邮箱是否绑定
	private String employeeMailUrl;//员工跳转邮箱url
	private String employeeAge;//员工年龄
	public void setProvince(String province) {
		this.province = province;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	/**
	 * The getDecrypted methods give the field encrypted with userNo, the form the database row
	 * keeps; the setEncrypted partners decrypt such a value back.
	 */
	public String getDecryptedEmail() {
		return CryptoUtil.encrypt(userNo, email);
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDecryptedExtension() {
		return CryptoUtil.encrypt(userNo, extension);
	}

	public void setUserRelId(String userRelId) {
		this.userRelId = userRelId;
	}

	public String getDecryptedPhotoalbumCover() {
		return CryptoUtil.encrypt(userNo, photoalbumCover);
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getDecryptedUserName() {
		return CryptoUtil.encrypt(userNo, userName);
	}

	public void setIsAllowPush(String isAllowPush) {
		this.isAllowPush = isAllowPush;
	}

	public String getDecryptedPhoneNum() {
		return CryptoUtil.encrypt(userNo, phoneNum);
	}

	public void setIsAllowRecommend(String isAllowRecommend) {
		this.isAllowRecommend = isAllowRecommend;
	}

	public String getDecryptedProvince() {
		return CryptoUtil.encrypt(userNo, province);
	}

	public void setIsShareSite(String isShareSite) {
		this.isShareSite = isShareSite;
	}

	public String getDecryptedCity() {
		return CryptoUtil.encrypt(userNo, city);
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDecryptedPassword() {
		return CryptoUtil.encrypt(userNo, password);
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getDecryptedBirthday() {
		return CryptoUtil.encrypt(userNo, birthday);
	}

	public void setLevelNo(String levelNo) {
		this.levelNo = levelNo;
	}

	public String getDecryptedNickName() {
		return CryptoUtil.encrypt(userNo, nickName);
	}

	/**
	 * Decryption uses the current userNo, so setUserNo must come first; loadFromCursor sets it
	 * before any encrypted field.
	 */
	public void setEncryptedEmail(String email) {
		this.email = CryptoUtil.decrypt(userNo, email);
	}

	public String getDecryptedSignature() {
		return CryptoUtil.encrypt(userNo, signature);
	}

	public void setEncryptedExtension(String extension) {
		this.extension = CryptoUtil.decrypt(userNo, extension);
	}

	public String getDecryptedPortrait() {
		return CryptoUtil.encrypt(userNo, portrait);
	}

	public void setEncryptedPhotoalbumCover(String photoalbumCover) {
		this.photoalbumCover = CryptoUtil.decrypt(userNo, photoalbumCover);
	}

	public String getDecryptedRealName() {
		return CryptoUtil.encrypt(userNo, realName);
	}

	public void setEncryptedUserName(String userName) {
		this.userName = CryptoUtil.decrypt(userNo, userName);
	}

	public String getDecryptedEmployeeFlag() {
		return CryptoUtil.encrypt(userNo, employeeFlag);
	}

	public void setEncryptedPhoneNum(String phoneNum) {
		this.phoneNum = CryptoUtil.decrypt(userNo, phoneNum);
	}

	public String getDecryptedDepartments() {
		return CryptoUtil.encrypt(userNo, departments);
	}

	public void setEncryptedProvince(String province) {
		this.province = CryptoUtil.decrypt(userNo, province);
	}

	public String getDecryptedDepartmentsId() {
		return CryptoUtil.encrypt(userNo, departmentsId);
	}

	public void setEncryptedCity(String city) {
		this.city = CryptoUtil.decrypt(userNo, city);
	}

	public String getDecryptedJobNumber() {
		return CryptoUtil.encrypt(userNo, jobNumber);
	}

	public void setEncryptedPassword(String password) {
		this.password = CryptoUtil.decrypt(userNo, password);
	}

	public String getEmployeeMailUrl() {
		return employeeMailUrl;
	}

	public void setEncryptedBirthday(String birthday) {
		this.birthday = CryptoUtil.decrypt(userNo, birthday);
	}

	public String getEmployeeMailBind() {
		return employeeMailBind;
	}

	// 已绑定的工作邮箱帐号（加密的 "邮箱#密码"），绑定成功后写入
	private String emailAccount;

	/**
	 * emailAccount is not among the columns of getColumnNames, so an object loaded only by
	 * loadFromCursor has it null.
	 */
	public String getEmailAccount() {
		return emailAccount;
	}

	public void setEmailAccount(String emailAccount) {
		this.emailAccount = emailAccount;
	}

	public void setEncryptedNickName(String nickName) {
		this.nickName = CryptoUtil.decrypt(userNo, nickName);
	}

	/**
	 * Index i here names the column for index i of getColumnValues, with 29 entries in each array;
	 * a column added to one array must go at the same position in the other, and loadFromCursor
	 * needs a matching read.
	 */
	public String[] getColumnNames() {
		return new String[] { "user_id", "userNo", "user_info_id", "rel_id",
				"username", "password", "nickname", "realname", "sex",
				"portrait", "birthday", "signature", "province", "cn_city",
				"phone_num", "is_remember", "is_auto_login", "is_allow_push",
				"is_allow_recommend", "is_share_site", "register_time",
				"email", "extension", "photoalbum_cover", "last_login_time",
				"employeeFlag", "departments", "departments_id", "job_number" };
	}

	public void setEncryptedSignature(String signature) {
		this.signature = CryptoUtil.decrypt(userNo, signature);
	}

	/**
	 * Values are encrypted here, so the database row holds ciphertext and loadFromCursor decrypts
	 * it again on the way in.
	 */
	public String[] getColumnValues() {
		// userId, userNo, userInfoId, userRelId, sex, the five is_* flags and both times go in as
		// plain text from the raw fields, not the defaulting getters. Unless getSex has already
		// rewritten it, an empty sex is stored as "", and a null isAllowRecommend is stored as
		// null rather than "0".
		return new String[] { userId, userNo, userInfoId, userRelId,
				getDecryptedUserName(), getDecryptedPassword(),
				getDecryptedNickName(), getDecryptedRealName(), sex,
				getDecryptedPortrait(), getDecryptedBirthday(),
				getDecryptedSignature(), getDecryptedProvince(),
				getDecryptedCity(), getDecryptedPhoneNum(), isRemember,
				isAutoLogin, isAllowPush, isAllowRecommend, isShareSite,
				registerTime, getDecryptedEmail(), getDecryptedExtension(),
				getDecryptedPhotoalbumCover(), lastLoginTime,
				getDecryptedEmployeeFlag(), getDecryptedDepartments(),
				getDecryptedDepartmentsId(), getDecryptedJobNumber() };
	}

	public void setEncryptedPortrait(String portrait) {
		this.portrait = CryptoUtil.decrypt(userNo, portrait);
	}

	/**
	 * Filled by fromJson from c_company_name; like emailAccount it has no database column.
	 */
	private String companyName; // 所在公司

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getEmployeeAge() {
		return employeeAge;
	}

	public void setEncryptedRealName(String realName) {
		this.realName = CryptoUtil.decrypt(userNo, realName);
	}

	public void setEncryptedEmployeeFlag(String employeeFlag) {
		this.employeeFlag = CryptoUtil.decrypt(userNo, employeeFlag);
	}

	public void setEncryptedDepartments(String departments) {
		this.departments = CryptoUtil.decrypt(userNo, departments);
	}

	public void setEncryptedDepartmentsId(String departmentsId) {
		this.departmentsId = CryptoUtil.decrypt(userNo, departmentsId);
	}

	public String getIsAllowPhotos() {
		return isAllowPhotos;
	}

	public void setIsAllowPhotos(String isAllowPhotos) {
		this.isAllowPhotos = isAllowPhotos;
	}

	public String getId() {
		return id;
	}

	/**
	 * Columns are found by name, so their order in the table does not matter.
	 */
	public void loadFromCursor(Cursor cursor) {
		// id, user_id, rel_id and user_info_id are plain text and do not depend on userNo.
		setId(cursor.getString(cursor.getColumnIndex("id")));
		setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
		setUserRelId(cursor.getString(cursor.getColumnIndex("rel_id")));
		setUserInfoId(cursor.getString(cursor.getColumnIndex("user_info_id")));
		setUserNo(cursor.getString(cursor.getColumnIndex("userNo")));
		// Each setEncrypted call here reverses the matching getDecrypted call in getColumnValues;
		// the "username" column written from getDecryptedUserName is read back by
		// setEncryptedUserName.
		setEncryptedUserName(cursor.getString(cursor.getColumnIndex("username")));
		setEncryptedPassword(cursor.getString(cursor.getColumnIndex("password")));
		setEncryptedNickName(cursor.getString(cursor.getColumnIndex("nickname")));
		setEncryptedRealName(cursor.getString(cursor.getColumnIndex("realname")));
		// sex, the flags and the two timestamps are plain text in the row, so they are set
		// directly, matching the unencrypted entries of getColumnValues.
		setSex(cursor.getString(cursor.getColumnIndex("sex")));
		setEncryptedPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
		setEncryptedBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
		setEncryptedSignature(cursor.getString(cursor
				.getColumnIndex("signature")));
		setEncryptedProvince(cursor.getString(cursor.getColumnIndex("province")));
		setEncryptedCity(cursor.getString(cursor.getColumnIndex("cn_city")));
		setEncryptedPhoneNum(cursor.getString(cursor.getColumnIndex("phone_num")));
		setIsAutoLogin(cursor.getString(cursor.getColumnIndex("is_auto_login")));
		setIsRemember(cursor.getString(cursor.getColumnIndex("is_remember")));
		setIsAllowPush(cursor.getString(cursor.getColumnIndex("is_allow_push")));
		setIsAllowRecommend(cursor.getString(cursor
				.getColumnIndex("is_allow_recommend")));
		setIsShareSite(cursor.getString(cursor.getColumnIndex("is_share_site")));
		setRegisterTime(cursor.getString(cursor.getColumnIndex("register_time")));
		setEncryptedEmail(cursor.getString(cursor.getColumnIndex("email")));
		setEncryptedExtension(cursor.getString(cursor.getColumnIndex("extension")));
		setEncryptedPhotoalbumCover(cursor.getString(cursor
				.getColumnIndex("photoalbum_cover")));
		setLastLoginTime(cursor.getString(cursor.getColumnIndex("last_login_time")));
		setEncryptedEmployeeFlag(cursor.getString(cursor
				.getColumnIndex("employeeFlag")));
		setEncryptedDepartments(cursor.getString(cursor
				.getColumnIndex("departments")));
		setEncryptedDepartmentsId(cursor.getString(cursor
				.getColumnIndex("departments_id")));
		setEncryptedJobNumber(cursor.getString(cursor
				.getColumnIndex("job_number")));
	}

	/**
	 * Copies only the four location fields. A null source leaves this object unchanged, and every
	 * other field, identity included, is kept.
	 */
	public void copyFrom(UserInfoBean from) {
		if (from != null) {
			this.longitude = from.longitude;
			this.latitude = from.latitude;
			this.locationProvince = from.locationProvince;
			this.locationCity = from.locationCity;
		}
	}

	@Override
	protected void fromJson(JSONObject json) {
		// Every String here comes through optString, so an absent key stores "" and replaces any
		// earlier value; c_employee_name below is the one exception.
		setUserId(json.optString("n_user_id"));
		setUserNo(json.optString("c_user_no"));
		setUserInfoId(json.optString("n_userinfo_id"));
		setUserName(json.optString("username"));
		setNickName(json.optString("nickName"));
		setRealName(json.optString("name"));
		setBirthday(json.optString("birthday"));
		setSex(json.optString("sex"));
		// Defaults to 0 when the key is absent or the value is empty or non-numeric.
		setLongitude(json.optDouble("longitude", 0));
		setLatitude(json.optDouble("latitude", 0));
		setPortrait(json.optString("ofUserImage"));
		setRegisterTime(json.optString("creationDate"));
		setLastLoginTime(json.optString("modificationDate"));
		setProvince(json.optString("c_province_name"));
		setCity(json.optString("c_city_name"));

		// The JSON "status" value becomes the signature that getSignature returns.
		setSignature(json.optString("status"));
		setUserRelId(json.optString("c_rel_id"));
		setEmail(json.optString("email"));
		setExtension(json.optString("c_user_tel"));
		setLevelName(json.optString("level_name"));
		setLevelNo(json.optString("level_no"));
		setPhoneNum(json.optString("c_user_phone"));
		setIsAllowPush(json.optString("c_allow_push"));
		setIsAllowRecommend(json.optString("c_allow_recommend"));
		setIsShareSite(json.optString("c_allow_location"));
		setEmployeeFlag(json.optString("c_employee_flag"));
		setDepartments(json.optString("c_department_name"));
		setDepartmentsId(json.optString("n_department_id"));
		setJobNumber(json.optString("c_employee_no"));
		setIsPhone(json.optString("c_user_isphone"));
		setIsAllowPhotos(json.optString("c_allow_photos"));
		// employeeName changes only when the key has text, so a name already held survives when
		// c_employee_name is "" or missing.
		if (!TextUtils.isEmpty(json.optString("c_employee_name"))) {
			setEmployeeName(json.optString("c_employee_name"));
		}
		setEmployeeMailUrl(json.optString("c_employee_mail_url"));
		setEmployeeMailBind(json.optString("c_employee_maill_bind"));
		setEmployeeAge(json.optString("c_employee_age"));
		setCompanyName(json.optString("c_company_name"));
	}

	public void setEncryptedJobNumber(String jobNumber) {
		this.jobNumber = CryptoUtil.decrypt(userNo, jobNumber);
	}

	public void setEmployeeMailUrl(String employeeMailUrl) {
		this.employeeMailUrl = employeeMailUrl;
	}

	public void setEmployeeMailBind(String employeeMailBind) {
		this.employeeMailBind = employeeMailBind;
	}

	public void setEmployeeAge(String employeeAge) {
		this.employeeAge = employeeAge;
	}

	public String getIsPhone() {
		return isPhone;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setIsPhone(String isPhone) {
		this.isPhone = isPhone;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getDepartments() {
		return departments;
	}

	public void setDepartments(String departments) {
		this.departments = departments;
	}

	public String getDepartmentsId() {
		return departmentsId;
	}

	public void setDepartmentsId(String departmentsId) {
		this.departmentsId = departmentsId;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public String getEmployeeFlag() {
		return employeeFlag;
	}

	public void setEmployeeFlag(String employeeFlag) {
		this.employeeFlag = employeeFlag;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLocationProvince(String locationProvince) {
		this.locationProvince = locationProvince;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}

	public String getUserName() {
		return userName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPassword() {
		return password;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Replaces a null or empty signature with "" and keeps it, so callers always get a non-null
	 * String and the field is normalised as a side effect.
	 */
	public String getSignature() {
		if (TextUtils.isEmpty(signature)) {
			signature = "";
		}
		return signature;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * An empty or null sex is rewritten to "1" in the field itself, so after this call
	 * getColumnValues, which reads the field, stores "1" instead of "".
	 */
	public String getSex() {
		if (TextUtils.isEmpty(sex)) {
			sex = "1";
		}
		return sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setIsAutoLogin(String isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}

	public String getRealName() {
		return realName;
	}


	public void setIsRemember(String isRemember) {
		this.isRemember = isRemember;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getProvince() {
		return province;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCity() {
		return city;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIsAllowRecommend() {
		// Defaults to "0" only for null. The empty string that fromJson stores for a missing
		// c_allow_recommend is returned as is, and the field is never changed.
		return isAllowRecommend == null ? "0" : isAllowRecommend;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public String getIsShareSite() {
		// Same null-only "0" default as getIsAllowRecommend, so the "" stored for a missing
		// c_allow_location passes through.
		return isShareSite == null ? "0" : isShareSite;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	/**
	 * Prints fields as held in memory, not in their encrypted column form; it leaves out
	 * extension, photoalbumCover and every field declared after levelName.
	 */
	@Override
	public String toString() {
		return "UserInfoBean [id=" + id + ", userId=" + userId + ", userNo="
				+ userNo + ", userInfoId=" + userInfoId + ", userRelId="
				+ userRelId + ", employeeFlag=" + employeeFlag + ", userName="
				+ userName + ", password=" + password + ", portrait="
				+ portrait + ", birthday=" + birthday + ", signature="
				+ signature + ", nickName=" + nickName + ", realName="
				+ realName + ", sex=" + sex + ", province=" + province
				+ ", city=" + city + ", email=" + email + ", phoneNum="
				+ phoneNum + ", isAutoLogin=" + isAutoLogin + ", isRemember="
				+ isRemember + ", isAllowPush=" + isAllowPush
				+ ", isAllowRecommend=" + isAllowRecommend + ", isShareSite="
				+ isShareSite + ", registerTime=" + registerTime
				+ ", lastLoginTime=" + lastLoginTime + ", longitude="
				+ longitude + ", latitude=" + latitude + ", locationProvince="
				+ locationProvince + ", locationCity=" + locationCity
				+ ", departments=" + departments + ", departmentsId="
				+ departmentsId + ", jobNumber=" + jobNumber + ", levelNo="
				+ levelNo + ", levelName=" + levelName + "]";
	}
}
