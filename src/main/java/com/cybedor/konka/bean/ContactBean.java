/*
 * Holds one address-book contact as private fields with no accessors, so its only output is the
 * bracketed text that toString builds from every field. All fields are strings except the int
 * counts.
 */
package com.cybedor.konka.bean;

/**
 * FileName: ContactBean.java
 * 通讯录的 concat 属性类通讯录数据
 */
public class ContactBean {
    // 通讯录里面的 id
    private String id;
    // 通讯录里的 userId
    private String userId;
    // xunUserInfoId
    private String userInfoId;
    private String userJid;
    private String account;
    // 用户昵称
    private String nickName;
    // 备注名
    private String noteName;
    // 用户真实姓名
    private String realName;
    private String sex;
    // 头像
    private String portrait;
    private String type;
    // Dixun 号码
    private String dixunNum;
    // 用户签名
    private String signature;
    private String pinyin;
    /**
     * Starts as an empty string rather than null, so an unset headPinyin prints as nothing after
     * the label, while every other unset String field prints null.
     */
    private String headPinyin = "";
    // 通讯录头部字符
    private String headChar;
    private int counts;
    // 是否允许推荐
    private String isAllowRecommend;
    // 状态备用
    private String state;

    @Override
    public String toString() {
        // Most labels follow the field names, but userInfoId, userJid and isAllowRecommend appear
        // as user_Info_Id, user_Jid and is_allow_recommend, so anything searching this text must
        // use those labels.
        return "ContactBean [id=" + id + ", userId=" + userId + ", user_Info_Id=" + userInfoId
                + ", user_Jid=" + userJid + ", account=" + account + ", nickName=" + nickName
                + ", noteName=" + noteName + ", realName=" + realName + ", sex=" + sex
                + ", portrait=" + portrait + ", type=" + type + ", dixunNum=" + dixunNum
                + ", signature=" + signature + ", pinyin=" + pinyin + ", headPinyin="
                + headPinyin + ", headChar=" + headChar + ", counts=" + counts
                + ", is_allow_recommend=" + isAllowRecommend + ", state=" + state
                + "]";
    }

}
