/*
 * Holds one chat group, built from server JSON through fromJson or from stored encrypted values
 * through the setEncoded setters. fromJson reads the group fields, collapses affiliation to "1" or
 * "0", and derives pinyin and a section header from naturalName; official groups (flag "1") are
 * placed under a localized header instead of a letter. getDecoded getters encrypt and setEncoded
 * setters decrypt with the current user's number as key, so TApplication.currentUser must be set
 * before either is used.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.PinyinUtil;

import org.json.JSONObject;

public class GroupBean2 extends BaseBean {

    private String groupId; // 群id
    private String groupName; // 群原始名字
    /**
     * Indexing and the encrypted round trip use this display name, not groupName.
     */
    private String naturalName; // 群名称
    private String maxUsers; // 群成员上限
    private String description; // 群描述
    private String groupNumbers; // 群成员数量
    private String portrait; // 群头像
    private String notice; // 群公告
    private String affiliation; // 群类别
    private String officialFlag; // 官方群标记, 1:官方群
    private String pinyin; // 群名称拼音
    private String headChar; // 群字母

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    protected void fromJson(JSONObject json) {

        // Explicit "" fallbacks and plain optString both give "" for absent keys, so no string
        // field set here is null.
        setNotice(json.optString("c_group_notice", ""));
        setPortrait(json.optString("c_group_portrait", ""));
        setNaturalName(json.optString("naturalName", ""));
        setOfficialFlag(json.optString("c_official_flag"));
        setMaxUsers(json.optString("maxUsers", ""));
        setDescription(json.optString("description", ""));
        setGroupName(json.optString("name", ""));
        setGroupNumbers(json.optString("group_numbers", ""));
        String affiliation = json.optString("affiliation", "");
        // Only the exact value "10" becomes "1"; any other value, including a missing key, becomes
        // "0".
        if ("10".equals(affiliation)) {
            setAffiliation("1");
        } else {
            setAffiliation("0");
        }

        // Pinyin comes from naturalName, which must already be set. An empty pinyin on a
        // non-official group is filed under '#'.
        setPinyin(PinyinUtil.toPinyin(getNaturalName()).toUpperCase());
        // Official groups never get a letter, whatever their name; their pinyin is still stored.
        if ("1".equals(getOfficialFlag())) {
            setHeadChar(TApplication.appContext.getString(R.string.string_kok_contact_official_group));
        } else {
            // An empty pinyin or a first character outside A to Z is grouped as '#', e.g. "3Q"
            // gives "#" and "KAIFA" gives "K".
            char key = getPinyin().isEmpty() ? '#' : getPinyin().charAt(0);
            if (key < 'A' || key > 'Z') {
                key = '#';
            }
            setHeadChar(key + "");
        }
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHeadChar() {
        return headChar;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getNaturalName() {
        return naturalName;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public String getDescription() {
        return description;
    }

    public void setNaturalName(String naturalName) {
        this.naturalName = naturalName;
    }

    public String getMaxUsers() {
        return maxUsers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupNumbers() {
        return groupNumbers;
    }

    public void setMaxUsers(String maxUsers) {
        this.maxUsers = maxUsers;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setGroupNumbers(String groupNumber) {
        this.groupNumbers = groupNumber;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getOfficialFlag() {
        return officialFlag;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Encrypts with the current user's key. TApplication.currentUser must be set.
     */
    public String getDecodedNaturalName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), naturalName);
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    /**
     * Encrypts with the current user's number as key, like getDecodedNaturalName.
     */
    public String getDecodedDescription() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), description);
    }

    public void setOfficialFlag(String officialFlag) {
        this.officialFlag = officialFlag;
    }

    public String getDecodedPortrait() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), portrait);
    }

    /**
     * Stores the decrypted name only; pinyin and headChar are not recomputed, so they stay as they
     * were unless fromJson runs.
     */
    public void setEncodedNaturalName(String naturalName) {
        this.naturalName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), naturalName);
    }

    public String getDecodedNotice() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), notice);
    }

    public void setEncodedDescription(String description) {
        this.description = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), description);
    }

    public void setEncodedPortrait(String portrait) {
        this.portrait = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), portrait);
    }

}
