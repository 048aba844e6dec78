/*
 * Holds one robot chat message whose portrait, nick, username, number, message and path are kept
 * encrypted in memory. Each of the six plain setters encrypts its argument with CryptoUtil, using
 * the current user's number from TApplication.currentUser. Each of the matching plain getters
 * decrypts the stored text the same way. The setEncrypted and getEncrypted methods move the stored
 * form unchanged. id, status, isMine, sendTime and messageType are stored as given.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

import org.json.JSONObject;

public class RobotChatBean extends BaseBean {
    private String id;
    private String portrait;
    private String nick;
    private String username;
    private String number;
    private String message;
    private String path;
    private boolean isMine;
    private int status;
    private String sendTime;
    private int messageType;

    public String getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Empty, so a bean produced through BaseBean parsing keeps every field at its default: null
     * strings, false and 0.
     */
    @Override
    protected void fromJson(JSONObject obj) {
    }

    public void setMine(boolean isMine) {
        this.isMine = isMine;
    }

    public String getEncryptedPortrait() {
        return portrait;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setEncryptedPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortrait() {
        // The user number is read from TApplication.currentUser on every call rather than kept in
        // the bean. currentUser must therefore be set before any plain getter or setter runs, and
        // text stored while one user was current is decrypted with whichever user is current now.
        return CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), portrait);
    }

    public void setPortrait(String portrait) {
        this.setEncryptedPortrait(CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), portrait));
    }

    public String getNick() {
        return CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), nick);
    }

    public void setEncryptedNick(String nick) {
        this.nick = nick;
    }

    public String getUsername() {
        return CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), username);
    }

    public void setNick(String nick) {
        this.setEncryptedNick(CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), nick));
    }

    public String getNumber() {
        return CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), number);
    }

    public void setEncryptedUsername(String username) {
        this.username = username;
    }

    public String getEncryptedMessage() {
        return this.message;
    }

    public void setUsername(String username) {
        this.setEncryptedUsername(CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), username));
    }

    public String getMessage() {
        return CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), message);
    }

    public void setEncryptedNumber(String number) {
        this.number = number;
    }

    public String getEncryptedPath() {
        return path;
    }

    public void setNumber(String number) {
        this.setEncryptedNumber(CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), number));
    }

    public String getPath() {
        return CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), path);
    }

    public void setEncryptedMessage(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        // Example: setMessage("hi") stores encrypt(userNo, "hi"). getEncryptedMessage returns that
        // stored text as it is, and getMessage runs it back through decrypt with the user number
        // current at that moment.
        this.setEncryptedMessage(CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), message));
    }

    public boolean isMine() {
        return isMine;
    }

    public int getStatus() {
        return status;
    }

    public void setEncryptedPath(String path) {
        this.path = path;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setPath(String path) {
        this.setEncryptedPath(CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), path));
    }

    public int getMessageType() {
        return messageType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        // Prints the stored, encrypted forms of the six protected fields rather than their
        // decrypted text.
        return "RobotChatBean [id=" + id + ", portrait=" + portrait + ", nick=" + nick
                + ", username=" + username + ", number=" + number + ", message=" + message
                + ", path=" + path + ", isMine=" + isMine + ", status=" + status + ", sendTime="
                + sendTime + ", messageType=" + messageType + "]";
    }
}
