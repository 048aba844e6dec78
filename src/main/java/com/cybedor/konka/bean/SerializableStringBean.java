/*
 * Holds a message's fields as plain strings in a Serializable object, with getters and setters and
 * no parsing, checks or encryption.
 */
package com.cybedor.konka.bean;

import java.io.Serializable;

/**
 * A serializable public-account chat message, one string per column of the local chat store
 * that keeps it.
 */
public class SerializableStringBean implements Serializable {

    /**
     * Any field that is never set stays null.
     */
    private String portrait;
    /**
     * Every field is a String, so the serialized form depends only on these ten strings.
     */
    private String userNo;
    private String name;
    private String message;
    private String messageType;
    private String messageNote;
    /**
     * isMine and isRead are text, not booleans; their values are chosen by callers and not checked
     * here.
     */
    private String isMine;
    private String isRead;
    private String sendStatus;
    /**
     * Kept as text with no format check, so any ordering by time depends on the format callers
     * use.
     */
    private String sendTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageNote() {
        return messageNote;
    }

    public void setMessageNote(String messageNote) {
        this.messageNote = messageNote;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
