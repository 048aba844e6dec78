/*
 * Holds one group-chat message with its sender and group details, all as Strings. Setters store
 * values unchanged, and plain getters return them as stored. The getDecrypted* getters instead
 * pass a field through CryptoUtil.encrypt, keyed by the user number of TApplication.currentUser.
 * Nothing is cached, so each of these calls reruns CryptoUtil, and the same field can give a
 * different result if the logged-in user changes between calls.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

/**
 * 群聊消息复合体
 *
 */
public class GroupChatBean {

    private String id;

    /**
     * 消息内容类型
     */
    private String messageType;

    /**
     * 用户ID
     */
    private String chatObjectId;

    /**
     * 用户账号
     */
    private String chatObjectUsername;

    /**
     * 帝讯号
     */
    private String chatObjectDixunNum;

    /**
     * 用户昵称
     */
    private String chatObjectNick;

    /**
     * 用户备注名
     */
    private String noteName;

    /**
     * 用户头像
     */
    private String chatObjectPortrait;

    /**
     * 加密用户头像
     */
    private String encryptedChatObjectPortrait;

    /**
     * 群聊组ID
     */
    private String chatGroupId;

    /**
     * 群聊组名
     */
    private String chatGroupName;

    /**
     * 群聊组头像
     */
    private String chatGroupPortrait;

    /**
     * 聊天消息
     */
    private String chatMessage;

    /**
     * 是否是自己的消息
     */
    private String isMine;

    /**
     * 是否已读
     */
    private String isRead;

    /**
     * 发送状态
     */
    private String sendStatus;

    /**
     * 聊天时间
     */
    private String sendTime;

    /**
     * Setters store values as given; only the getDecrypted* getters run CryptoUtil, giving the
     * fields encrypted for the database.
     */
    public String getMessageType() {
        // Returned exactly as set; no type codes are mapped here.
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Reads the same field as getDecryptedChatObjectUsername. This getter returns the stored form
     * and that one the CryptoUtil form of the same value.
     */
    public String getChatObjectUsername() {
        return chatObjectUsername;
    }

    /**
     * The id is read back only through getDecryptedChatObjectId and toString, so callers get the
     * CryptoUtil form rather than the raw value.
     */
    public void setChatObjectId(String chatObjectId) {
        this.chatObjectId = chatObjectId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatObjectUsername(String chatObjectUsername) {
        this.chatObjectUsername = chatObjectUsername;
    }

    /**
     * Kept as a String flag; nothing in this class converts it to a boolean, so the meaning of its
     * text is left to whoever reads it.
     */
    public String getIsMine() {
        return isMine;
    }

    public void setChatObjectDixunNum(String chatObjectDixunNum) {
        this.chatObjectDixunNum = chatObjectDixunNum;
    }

    /**
     * Like isMine, isRead and sendStatus are raw strings whose values are not checked here.
     */
    public String getIsRead() {
        return isRead;
    }

    /**
     * Writes only encryptedChatObjectPortrait. chatObjectPortrait, set by setChatObjectPortrait,
     * keeps its value, and each field is read by its own getter.
     */
    public void setEncryptedChatObjectPortrait(String encryptedChatObjectPortrait) {
        this.encryptedChatObjectPortrait = encryptedChatObjectPortrait;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setChatObjectNick(String chatObjectNick) {
        this.chatObjectNick = chatObjectNick;
    }

    /**
     * Encrypts encryptedChatObjectPortrait, which is a separate field from chatObjectPortrait;
     * getDecryptedChatObjectPortrait reads the other one.
     */
    public String getDecryptedEncryptedPortrait() {
        // There is no null check. If TApplication.currentUser is null, the dereference throws
        // NullPointerException before CryptoUtil runs, and the same holds for every getDecrypted
        // getter.
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), encryptedChatObjectPortrait);
    }

    public void setChatObjectPortrait(String chatObjectPortrait) {
        this.chatObjectPortrait = chatObjectPortrait;
    }

    /**
     * Every getDecrypted getter uses the key of TApplication.currentUser at call time, so it needs
     * a logged-in user.
     */
    public String getDecryptedChatObjectId() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatObjectId);
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getDecryptedChatObjectUsername() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatObjectUsername);
    }

    public void setChatGroupName(String chatGroupName) {
        this.chatGroupName = chatGroupName;
    }

    public String getDecryptedChatObjectNick() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatObjectNick);
    }

    public void setChatGroupPortrait(String chatGroupPortrait) {
        this.chatGroupPortrait = chatGroupPortrait;
    }

    public String getDecryptedNoteName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), noteName);
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    /**
     * Reads this.chatObjectPortrait, not encryptedChatObjectPortrait, so the two portrait getters
     * can return different results for one message.
     */
    public String getDecryptedChatObjectPortrait() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.chatObjectPortrait);
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getDecryptedChatGroupName() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatGroupName);
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getDecryptedChatGroupPortrait() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatGroupPortrait);
    }

    /**
     * Stored as given, with no date parsing or format check.
     */
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getDecryptedChatMessage() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatMessage);
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getDecryptedChatObjectDixunNum() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), chatObjectDixunNum);
    }

    /**
     * The labels mix underscore names such as message_Type with camel names such as isMine, and
     * encryptedChatObjectPortrait is not printed.
     */
    @Override
    public String toString() {
        // Prints the field values as they are; it never calls the getDecrypted getters
        // and never touches the user key.
        return "GroupChatBean [id=" + id + ", message_Type=" + messageType + ", chat_Object_Id="
                + chatObjectId + ", chat_Object_Username=" + chatObjectUsername
                + ", chat_Object_DixunNum=" + chatObjectDixunNum + ", chat_Object_Nick="
                + chatObjectNick + ", noteName=" + noteName + ", chat_Object_Portrait="
                + chatObjectPortrait + ", chat_Group_Id=" + chatGroupId + ", chat_Group_Name="
                + chatGroupName + ", chat_Group_Portrait=" + chatGroupPortrait
                + ", chat_Message=" + chatMessage + ", isMine=" + isMine + ", isRead=" + isRead
                + ", send_status=" + sendStatus + ", send_time=" + sendTime + "]";
    }


}
