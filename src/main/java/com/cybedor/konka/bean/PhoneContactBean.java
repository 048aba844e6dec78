/*
 * Carries one phone-book contact as a plain holder. It does not extend BaseBean, so every field is
 * filled through setters; contactId, photoId and userInfoId can be written but have no getters.
 * toString prints all nine fields.
 */
package com.cybedor.konka.bean;

public class PhoneContactBean {
    // 联系人ID
    private Long contactId;
    // 联系人头像ID
    private Long photoId;
    // 联系人姓名
    private String name;
    // 联系人电话
    private String phone;
    // 联系人名称拼音
    private String pinyin;
    // 联系人姓名首字母
    private String pinyinHead;
    private String userName;
    private String userInfoId;
    /**
     * Starts at 2 rather than 0, so getState reports 2 for a contact whose state is never set.
     */
    private int state = 2;

    public PhoneContactBean() {
    }

    public String getName() {
        return name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinHead() {
        return pinyinHead;
    }

    public void setPinyinHead(String pinyinHead) {
        this.pinyinHead = pinyinHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getState() {
        return state;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    @Override
    public String toString() {
        // contactId and photoId are boxed Long values, so an id that is never set prints as null
        // rather than 0. The labels spell them contactID and photoID.
        return "PhoneContactBean [contactID=" + contactId + ", photoID=" + photoId + ", name="
                + name + ", phone=" + phone + ", pinyin=" + pinyin + ", pinyinHead=" + pinyinHead
                + ", userName=" + userName + ", userInfoId=" + userInfoId + ", state=" + state
                + "]";
    }
}
