/*
 * Holds one contact, built either from server JSON through fromJson or from stored values through
 * the setEncoded setters. fromJson fills identity and profile fields, turns the two black-list
 * flags into one state code, and derives pinyin, head pinyin and a section letter from the
 * nickname; setNoteName recomputes those three from the note name, so a contact with a note is
 * indexed under its note. Entries of type "2" get a localized section title instead of a letter.
 * Several getters substitute defaults for missing values: weight and type become "0",
 * allowRecommend and state become "1".
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.PinyinUtil;

import org.json.JSONObject;

/**
 * Contact list entry. The getDecoded getters give fields encrypted with the current user's key for
 * the database; the setEncoded setters take such values and keep them decrypted.
 */
public class ContactBean3 extends BaseBean {

    private String userId; // 用户id
    private String userInfoId; // 用户信息id
    private String contactId; // 联系人id
    private String userJid; // 用户jid
    private String account; // 用户登录帐号
    private String nickName; // 用户昵称
    private String noteName; // 用户备注
    private String realName; // 用户姓名
    private String sex; // 性别
    private String portrait; // 头像
    private int portraitId; // 头像ID
    private String type; // 类型，2：新朋友
    private String userNo; // 用户账号
    private String signature; // 个人签名
    private String pinyin; // 联系人拼音
    /**
     * Starts as "" so getHeadPinyin does not return null before fromJson or setNoteName has run.
     */
    private String headPinyin = ""; // 头拼音
    private String headChar; /**首字母*/
    private int counts; // 联系人计数
    private String weight; // 联系人权重值
    private String allowRecommend; // 是否允许推荐给其他用户
    private String state; // 当前登录用户与该联系人的黑名单关系
    private boolean checked = false; // 用于判断该联系人是否已选中
    private String employeeFlag;//是否是员工

    /**
     * Encrypts with the current user's key. TApplication.currentUser must be set.
     */
    public String getDecodedPortrait() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), portrait);
    }

    /**
     * Like the other getDecoded getters, encrypts with the current user's number as key, so
     * TApplication.currentUser must be set.
     */
    public String getDecodedUserNo() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), userNo);
    }

    public String getDecodedSignature() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), signature);
    }

    public int getPortraitId() {
        return portraitId;
    }

    /**
     * Order matters here: nickName must be set before the pinyin lines use it, and type before
     * getType picks the section title. Keys read with optString come back as "" when absent, so no
     * field set here is null.
     */
    @Override
    protected void fromJson(JSONObject json) {
        setAccount(json.optString("c_user_accounts"));
        setUserId(json.optString("n_user_id"));
        setUserInfoId(json.optString("n_userinfo_id"));
        setUserJid(json.optString("jid"));
        setType(json.optString("c_rel_type"));

        setRealName(json.optString("name", ""));
        setNickName(json.optString("nickName", ""));
        setPortrait(json.optString("ofUserImage", ""));
        setSignature(json.optString("status", ""));
        setSex(DateUtils.cleanValue(json.optString("sex")));
        setUserNo(json.optString("username"));

        setWeight(json.optString("c_account_weight_value", ""));
        // When the key is absent, recommendation is allowed ("1") and the contact is not an
        // employee ("0").
        setAllowRecommend(json.optString("c_allow_recommend", "1"));
        setEmployeeFlag(json.optString("c_employee_flag", "0"));

        String blackFlag = DateUtils.cleanValue(json.optString("c_black_flag"));
        String blackReverseFlag = DateUtils.cleanValue(json.optString("c_black_reverse_flag"));
        // Four flag pairs map to states 1 to 4, e.g. blackFlag "1" with reverse "0" gives "2". Any
        // other pair, such as an empty flag, leaves state unset, and getState then reports "1".
        if (blackFlag.equals("0") && blackReverseFlag.equals("0")) {
            setState("1"); // 正常
        } else if (blackFlag.equals("1") && blackReverseFlag.equals("1")) {
            setState("4"); // 黑名单
        } else if (blackFlag.equals("0") && blackReverseFlag.equals("1")) {
            setState("3"); // 被移入黑名单
        } else if (blackFlag.equals("1") && blackReverseFlag.equals("0")) {
            setState("2"); // 将对方移入黑名单
        }

        setPinyin(PinyinUtil.toPinyin(getNickName()).toUpperCase());
        setHeadPinyin(PinyinUtil.toHeadPinyin(getNickName()).toUpperCase());
        // getType turns an empty or missing c_rel_type into "0", so only an explicit "2" gets the
        // section title.
        if (getType().equals("2")) {
            setHeadChar(TApplication.appContext.getString(R.string.string_kok_contact_new_peoples));
        } else {
            // An empty pinyin is grouped as '#', because charAt(0) needs at least one character.
            // Anything outside A to Z is grouped as '#'.
            char key = TextUtils.isEmpty(getPinyin()) ? '#' : getPinyin().charAt(0);
            if (key < 'A' || key > 'Z') {
                key = '#';
            }
            setHeadChar(key + "");
        }
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPortraitId(int portraitId) {
        this.portraitId = portraitId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * An empty or null weight is replaced by "0" and stored back, so later reads see "0" too.
     */
    public String getWeight() {
        if (TextUtils.isEmpty(weight)) {
            weight = "0";
        }
        return weight;
    }

    public void setAllowRecommend(String allowRecommend) {
        this.allowRecommend = allowRecommend;
    }

    /**
     * An empty or null type is stored back as "0", which keeps the equals("2") checks from failing
     * on null.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        return type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAllowRecommend() {
        // Only null becomes "1"; an empty string is returned unchanged.
        return (allowRecommend == null) ? "1" : allowRecommend;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public int getCounts() {
        return counts;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }


    public String getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getUserJid() {
        return userJid;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    public String getAccount() {
        return account;
    }

    // 设置备注后按备注（为空时按昵称）重新计算拼音和首字母
    public void setNoteName(String notesName) {
        this.noteName = notesName;
        // Falls back to the nickname held at call time, so calling this before the nickname is set
        // indexes the contact under an empty or old name.
        if (TextUtils.isEmpty(notesName)) {
            setPinyin(PinyinUtil.toPinyin(nickName).toUpperCase());
            setHeadPinyin(PinyinUtil.toHeadPinyin(nickName).toUpperCase());
        } else {
            setPinyin(PinyinUtil.toPinyin(notesName).toUpperCase());
            setHeadPinyin(PinyinUtil.toHeadPinyin(notesName).toUpperCase());
        }
        // Type "2" gets a string resource as its section title; other types use the first pinyin
        // letter, with an empty pinyin or a first character outside A to Z grouped as '#', e.g.
        // "LI" gives "L" and "3X" gives "#".
        if (getType().equals("2")) {
            setHeadChar(TApplication.appContext.getString(2131428294));
        } else {
            char key = TextUtils.isEmpty(getPinyin()) ? '#' : getPinyin().charAt(0);
            if (key < 'A' || key > 'Z') {
                key = '#';
            }
            setHeadChar(key + "");
        }
    }


    public String getNickName() {
        return nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSex() {
        return sex;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSignature() {
        return signature;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setHeadPinyin(String headPinyin) {
        this.headPinyin = headPinyin;
    }

    public String getHeadChar() {
        return headChar;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHeadPinyin() {
        return headPinyin;
    }

    /**
     * Like the other setEncoded setters, decrypts with the current user's number as key;
     * TApplication.currentUser must be set.
     */
    public void setEncodedAccount(String account) {
        this.account = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), account);
    }

    public String getState() {
        // A null state, left by fromJson for an unhandled flag pair, reads as "1".
        return state == null ? "1" : state;
    }

    public void setEncodedUserJid(String userJid) {
        this.userJid = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), userJid);
    }

    public String getDecodedAccount() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), account);
    }

    /**
     * Unlike setNoteName, this only stores the value; pinyin, head pinyin and section letter are
     * not recomputed.
     */
    public void setEncodedNickName(String nickName) {
        this.nickName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), nickName);
    }

    public String getDecodedUserJid() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), userJid);
    }

    /**
     * Stores the decrypted note without recomputing pinyin, head pinyin or section letter; call
     * setNoteName instead when the index must follow the note.
     */
    public void setEncodedNoteName(String notesName) {
        this.noteName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), notesName);
    }

    public String getDecodedNickName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), nickName);
    }

    public void setEncodedPortrait(String portrait) {
        this.portrait = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), portrait);
    }

    public String getDecodedNoteName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), noteName);
    }

    public void setEncodedUserNo(String userNo) {
        this.userNo = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), userNo);
    }

    public String getDecodedRealName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), realName);
    }

    public void setEncodedSignature(String signature) {
        this.signature = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), signature);
    }

    @Override
    public String toString() {
        return "ContactBean [id=" + contactId + ", userId=" + userId + ", user_Info_Id=" + userInfoId + ", user_Jid=" + userJid + ", account="
                + account + ", nickName=" + nickName + ", noteName=" + noteName + ", realName=" + realName + ", sex=" + sex + ", portrait=" + portrait
                + ", portraitID=" + portraitId + ", type=" + type + ", userNo=" + userNo + ", signature=" + signature + ", pinyin=" + pinyin + ", headPinyin="
                + headPinyin + ", headChar=" + headChar + ", counts=" + counts + ", weight=" + weight + ", is_allow_recommend=" + allowRecommend
                + ", state=" + state + ", isCheck=" + checked + ", employeeFlag=" + employeeFlag + "]";
    }

}
