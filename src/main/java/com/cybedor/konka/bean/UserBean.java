/*
 * Holds a user profile parsed from JSON, plus names and extra fields kept locally. fromJson fills
 * eight fields from server keys; noteName, displayName, signature, the three extras, area and
 * phone are set through setters. Paired accessors convert names and identifiers for storage. Each
 * Decrypted getter returns its field encrypted, and each Encrypted setter stores its input
 * decrypted, both keyed on TApplication.currentUser's user number, so a current user must be set
 * first.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.DateUtils;

import org.json.JSONObject;

public class UserBean extends BaseBean {
    private String noteName;
    /**
     * displayName is not filled by fromJson; callers set it directly or through
     * setDisplayNameEncrypted.
     */
    private String displayName;
    private String username;
    private String userNo;
    private String realName;
    private String nick;
    private String portrait;
    private String sex;
    private String signature;
    private String status;
    /**
     * The three extra slots are plain strings with no parsing or encryption applied by fromJson.
     */
    private String extraFirst;
    private String extraSecond;
    private String extraThird;
    private String employeeFlag;
    /**
     * fromJson does not read area or phone, and this bean exposes setters for them.
     */
    private String area;
    private String phone;

    public void setArea(String area) {
        this.area = area;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sex codes matching the "sex" value read in fromJson; GroupMemberBean defaults a missing sex
     * to "2".
     */
    public static String SEX_MALE = "1";
    public static String SEX_FEMALE = "2";

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    /**
     * portrait, status, nick and sex pass through DateUtils.cleanValue. username, realName, userNo
     * and employeeFlag are stored exactly as read, with absent keys becoming empty strings.
     */
    @Override
    protected void fromJson(JSONObject json) {
        this.setUsername(json.optString("username"));
        this.setPortrait(DateUtils.cleanValue(json.optString("ofUserImage")));
        // The server's "status" key lands in status, not signature, which fromJson leaves alone.
        this.setStatus(DateUtils.cleanValue(json.optString("status")));
        this.setNick(DateUtils.cleanValue(json.optString("nickName")));
        this.setSex(DateUtils.cleanValue(json.optString("sex")));
        this.setRealName(json.optString("name"));
        this.setUserNo(json.optString("c_user_no"));
        this.setEmployeeFlag(json.optString("c_employee_flag"));
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtraFirst() {
        return extraFirst;
    }

    public void setExtraFirst(String extraFirst) {
        this.extraFirst = extraFirst;
    }

    public String getExtraSecond() {
        return extraSecond;
    }

    public void setExtraSecond(String extraSecond) {
        this.extraSecond = extraSecond;
    }

    public String getExtraThird() {
        return extraThird;
    }

    public void setExtraThird(String extraThird) {
        this.extraThird = extraThird;
    }


    /**
     * Encrypts noteName with the current user's number as key; setNoteNameEncrypted undoes this
     * with decrypt under the same key.
     */
    public String getNoteNameDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), noteName);
    }

    public String getDisplayNameDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), displayName);
    }

    public void setNoteNameEncrypted(String noteName) {
        this.noteName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), noteName);
    }

    public String getRealNameDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), realName);
    }

    public void setDisplayNameEncrypted(String displayName) {
        this.displayName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), displayName);
    }

    public String getUsernameDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), username);
    }

    public void setRealNameEncrypted(String realName) {
        this.realName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), realName);
    }

    public String getNickDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), nick);
    }

    public void setUsernameEncrypted(String username) {
        this.username = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), username);
    }

    public String getPortraitDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
                portrait);
    }

    public void setNickEncrypted(String nick) {
        this.nick = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), nick);
    }

    public String getStatusDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
                status);
    }

    public void setPortraitEncrypted(String portrait) {
        this.portrait = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(),
                portrait);
    }

    /**
     * Encrypts this bean's own userNo using the current user's number as key, so reading it back
     * needs that same signed-in user rather than this bean's number.
     */
    public String getUserNoDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(),
                userNo);
    }

    public void setStatusEncrypted(String status) {
        this.status = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), status);
    }

    public void setUserNoEncrypted(String userNo) {
        this.userNo = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), userNo);
    }

}
