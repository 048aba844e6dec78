/*
 * Holds one chat message for display: its payload, its type, the sender's names and portrait, send
 * time and whether the current user sent it. The string messageType is turned into integer codes
 * by two getters: getMessageTypeCode maps a few words and passes numbers through, and getSendCode
 * maps both the numeric and word forms and then shifts the result by 9 for messages of the current
 * user. setEncryptedNoteName decrypts with the current user's number, so it depends on
 * TApplication.currentUser being set first.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

public class ChatShowBean {

    private String chatId;
    private String message;
    private String messageType;
    private String portrait;
    /**
     * Only the exact value "1" marks the message as sent by the current user in getSendCode; null
     * or any other value counts as received.
     */
    private String mine;
    private String sendStatus;
    private String imgNotes;
    private String noteName;
    private String username;
    private String nick;
    private String userNo;
    private String sendTime;

    public String getImgNotes() {
        return this.imgNotes;
    }

    public void setImgNotes(String imgNotes) {
        this.imgNotes = imgNotes;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getChatId() {
        return this.chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * A null or empty portrait is replaced by "" and stored back in the field, so this getter
     * never returns null.
     */
    public String getPortrait() {
        if (TextUtils.isEmpty(this.portrait)) {
            this.portrait = "";
        }
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Three values are mapped by name ("14" to 5, "image" to 3, "text" to 1). Anything else is
     * parsed as an integer, so "2" gives 2. A null type or a word such as "voice" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getMessageTypeCode() {
        if ("14".equals(messageType)) {
            return 5;
        } else if ("image".equals(messageType)) {
            return 3;
        } else if ("text".equals(messageType)) {
            return 1;
        }
        return Integer.parseInt(getMessageType());
    }

    public void setMine(String mine) {
        this.mine = mine;
    }

    /**
     * Numeric and word forms of a type give the same code, e.g. "2" and "voice" both give 2. The
     * initial 7 is overwritten in every branch, and any type not listed, including null, falls to
     * 1.
     */
    public int getSendCode() {
        int sendCode = 7;
        if ("1".equals(messageType) || "text".equals(messageType)) {
            sendCode = 1;
        } else if ("3".equals(messageType) || "image".equals(messageType)) {
            // An image message whose text is empty or holds no comma-separated second part gets
            // code 0; e.g. "a.jpg,b.jpg" splits into 2 parts and gets 3. String.split drops
            // trailing empty parts, so "a.jpg," gives 1 part and code 0.
            if (TextUtils.isEmpty(message) || message.split(",").length <= 1) {
                sendCode = 0;
            } else {
                sendCode = 3;
            }
        } else if ("2".equals(messageType) || "voice".equals(messageType)) {
            sendCode = 2;
        } else if ("4".equals(messageType) || "video".equals(messageType)) {
            sendCode = 4;
        } else if ("14".equals(messageType)) {
            sendCode = 5;
        } else if ("22".equals(messageType)) {
            sendCode = 6;
        } else if (String.valueOf(7).equals(messageType)) {
            sendCode = 7;
        } else if ("news".equals(messageType)) {
            sendCode = 8;
        } else {
            sendCode = 1;
        }
        // 自己发送的消息偏移 9
        if ("1".equals(mine)) {
            // The offset keeps the two directions apart: base codes run 0 to 8 and shifted codes 9
            // to 17, e.g. a "voice" message with mine "1" gives 2 + 9 = 11.
            sendCode += 9;
        }
        return sendCode;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setNoteName(String notesName) {
        this.noteName = notesName;
    }

    /**
     * Stores the note name decrypted with the current user's key. TApplication.currentUser must be
     * set before this is called.
     */
    public void setEncryptedNoteName(String notesName) {
        this.noteName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), notesName);
    }

    @Override
    public String toString() {
        return "ChatShowBean [id=" + this.chatId + ", portrait=" + this.portrait + ", message=" + this.message + ", message_Type=" + this.messageType + ", isMine=" + this.mine + ", send_status=" + this.sendStatus + ", imgnotes=" + this.imgNotes + ", nick=" + this.nick + ", noteName=" + this.noteName + ", username=" + this.username + ", userNo=" + this.userNo + ", sendTime=" + this.sendTime + "]";
    }

}
