/*
 * Holds one chat message and the other party's details as plain strings, with no parsing or
 * validation of its own. Callers fill it through the setters. Six fields also have getDecrypted
 * methods, each passing the field and TApplication.currentUser's user number to
 * CryptoUtil.encrypt. Those methods need a logged-in current user; reading them while currentUser
 * is null fails with a NullPointerException.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

/**
 * A chat message row. The Decrypted getters give fields encrypted with the current user's key, the
 * form the database keeps.
 */
public class ChatBean {
    private String id;// ID
    private String portrait;// 头像
    private String chatObjectNick;// 聊天对象昵称
    private String chatObjectId;// 聊天对象ID
    private String chatObjectUsername;// 聊天对象用户名
    private String chatObjectDixunNum;// 聊天对象递讯号
    private String chatMessage;// 聊天内容
    private String messageType;// 消息类型
    private String messageNote;// 消息备注
    /**
     * Direction, read state and send state are kept as strings; their values come from callers and
     * are not checked here.
     */
    private String isMine;// 收发状态
    private String isRead;// 阅读状态
    private String sendStatus;// 发送状态
    private String sendTime;// 发送/接收时间
    private String messageSource; // 来源
    private String messageTime; // 接收时间
	private String employeeFlag;

    public static String CODE_ONE = "1";
    public static String CODE_TWO = "2";

    public String getEmployeeFlag() {
      return employeeFlag;
    }
  
    public void setEmployeeFlag(String employeeFlag) {
      this.employeeFlag = employeeFlag;
    }

    public String getMessageSource() {
        return this.messageSource;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSendStatus() {
        return this.sendStatus;
    }

    public void setChatObjectDixunNum(String chatObjectDixunNum) {
        this.chatObjectDixunNum = chatObjectDixunNum;
    }

    public String getChatObjectId() {
        return this.chatObjectId;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getIsMine() {
        return this.isMine;
    }

    public void setChatObjectNick(String chatObjectNick) {
        this.chatObjectNick = chatObjectNick;
    }

    public String getIsRead() {
        return this.isRead;
    }

    public void setChatObjectId(String chatObjectId) {
        this.chatObjectId = chatObjectId;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setChatObjectUsername(String chatObjectUsername) {
        this.chatObjectUsername = chatObjectUsername;
    }

    /**
     * Needs TApplication.currentUser to be set; the note is encrypted with that user's key for
     * storage.
     */
    public String getDecryptedMessageNote() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.messageNote);
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    /**
     * Like the other getDecrypted methods, the result is keyed by whichever user is current, so
     * the same bean gives different output after TApplication.currentUser changes.
     */
    public String getDecryptedPortrait() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.portrait);
    }

    public void setMessageNote(String messageNote) {
        this.messageNote = messageNote;
    }

    public String getDecryptedChatObjectNick() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.chatObjectNick);
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getDecryptedChatObjectUsername() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.chatObjectUsername);
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    /**
     * The message text has no plain getter here, so code outside this class reads it only in the
     * form returned by CryptoUtil.encrypt.
     */
    public String getDecryptedChatMessage() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.chatMessage);
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getDecryptedChatObjectDixunNum() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.chatObjectDixunNum);
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Prints the raw fields as held in memory, not the encrypted forms; this is the only place id
     * and messageTime are read.
     */
    public String toString() {
        return "ChatBean [id=" + this.id + ", portrait=" + this.portrait + ", chat_Object_Nick=" + this.chatObjectNick + ", chat_Object_Id="
                + this.chatObjectId + ", chat_Object_Username=" + this.chatObjectUsername + ", chat_Object_DixunNum="
                + this.chatObjectDixunNum + ", chat_Message=" + this.chatMessage + ", message_Type=" + this.messageType
                + ", message_note=" + this.messageNote + ", message_time=" + this.messageTime + ", isMine=" + this.isMine
                + ", isRead=" + this.isRead + ", send_status=" + this.sendStatus + ", send_time=" + this.sendTime
                + ", message_source=" + this.messageSource + ", employeeFlag="
                + this.employeeFlag + "]";
    }
}
