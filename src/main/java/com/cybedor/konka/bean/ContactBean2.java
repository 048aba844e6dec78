/*
 * Represents one contact for a searchable, letter-indexed list. Setting the name or remark name
 * also caches an upper-cased pinyin form through PinyinUtil, which matchesKeyword searches. The
 * setEncrypted methods decrypt their argument with CryptoUtil keyed by TApplication.currentUser's
 * user number and store the result. The matching getDecrypted methods run the stored value through
 * CryptoUtil.encrypt, so both need a current user to be set.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.PinyinUtil;

public class ContactBean2 {
    private String contactId;
    private String portrait;
    private String dixunNumber;
    private String username;
    private String name;
    private String remarkName;
    private String phoneNumber;
    private String email;
    private String department;
    private String jobTitle;
    private String sortLetter;// 显示数据拼音的首字母
    private String firstLetter; // 首字母索引
    /**
     * Set by callers from the contact's position in their list; nothing here keeps it in step with
     * the list.
     */
    private int index; // 在列表中的位置
    private String remarkPinyin; // 备注拼音
    private String namePinyin; // 姓名拼音

    public String getFirstLetter() {
        return this.firstLetter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobTitle() {
        return this.jobTitle;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getSortLetter() {
        return this.sortLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getContactId() {
        return this.contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getDixunNumber() {
        return this.dixunNumber;
    }

    public void setDixunNumber(String dixunNumber) {
        this.dixunNumber = dixunNumber;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    /**
     * Recomputes remarkPinyin on every call, so remark searches follow the newest remark;
     * assigning the field any other way would leave the old pinyin in place.
     */
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        this.remarkPinyin = PinyinUtil.toPinyin(remarkName).toUpperCase();
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
        // The pinyin cache is derived from the stored value; after setEncryptedName, this is the
        // decrypted text.
        this.namePinyin = PinyinUtil.toPinyin(name).toUpperCase();
    }

    public String getDepartment() {
        return this.department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * A substring test of keyword against the cached remark pinyin, then the name pinyin. The
     * cache is upper-cased, so the keyword must be upper-case too: if namePinyin were "ZHANGSAN",
     * "SAN" matches at index 5 but "san" does not. An empty keyword matches any contact with
     * either pinyin set, a contact with neither set never matches, and a null keyword throws once
     * a pinyin is present.
     */
    public boolean matchesKeyword(String keyword) {
        if (this.remarkPinyin != null && this.remarkPinyin.indexOf(keyword) >= 0) {
            return true;
        }
        if (this.namePinyin != null && this.namePinyin.indexOf(keyword) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored username passed through CryptoUtil.encrypt; setEncryptedUsername takes
     * the other direction, through CryptoUtil.decrypt.
     */
    public String getDecryptedUsername() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.username);
    }

    /**
     * Stores the decrypted text, so getUsername after this returns that text rather than the
     * argument.
     */
    public void setEncryptedUsername(String username) {
        this.username = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), username);
    }

    public String getDecryptedJobTitle() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.jobTitle);
    }

    public void setEncryptedJobTitle(String jobTitle) {
        this.jobTitle = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), jobTitle);
    }

    public String getDecryptedName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.name);
    }

    public void setEncryptedName(String name) {
        // Goes through setName, so namePinyin is built from the decrypted name.
        setName(CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), name));
    }

    public String getDecryptedRemarkName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.remarkName);
    }

    public void setEncryptedRemarkName(String remarkName) {
        // Goes through setRemarkName, so remarkPinyin is built from the decrypted string.
        setRemarkName(CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), remarkName));
    }

    public String getDecryptedPhoneNumber() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.phoneNumber);
    }

    /**
     * Phone number and email have no pinyin cache, so these setters assign the field directly
     * after decrypting.
     */
    public void setEncryptedPhoneNumber(String phoneNumber) {
        this.phoneNumber = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), phoneNumber);
    }

    public String getDecryptedEmail() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.email);
    }

    public void setEncryptedEmail(String email) {
        this.email = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), email);
    }
}
