/*
 * Carries a chat partner's profile (username, number, nick, note, portrait, ID and chat type) as
 * plain strings with getters and setters and no logic. Two spare string slots, extraOne and
 * extraTwo, hold extra values whose meaning is set by the callers that fill them.
 */
package com.cybedor.konka.bean;

public class ChatObjectInfoBean {
    private String chatObjectUsername;
    private String chatObjectDixunNumber;
    private String chatObjectNick;
    private String chatObjectNote;
    private String portrait;
    private String chatObjectId;
    /**
     * Stored as a string with no check on its value; callers decide which chat types exist.
     */
    private String chatType;

    private String extraOne;
    private String extraTwo;

    public String getExtraTwo() {
        return this.extraTwo;
    }

    public void setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
    }

    public String getChatType() {
        return this.chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getChatObjectDixunNumber() {
        return this.chatObjectDixunNumber;
    }

    public void setChatObjectDixunNumber(String chatObjectDixunNumber) {
        this.chatObjectDixunNumber = chatObjectDixunNumber;
    }

    public String getChatObjectUsername() {
        return this.chatObjectUsername;
    }

    public void setChatObjectUsername(String chatObjectUsername) {
        this.chatObjectUsername = chatObjectUsername;
    }

    public String getExtraOne() {
        return this.extraOne;
    }

    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public String getChatObjectNick() {
        return this.chatObjectNick;
    }

    public void setChatObjectNick(String chatObjectNick) {
        this.chatObjectNick = chatObjectNick;
    }

    public String getChatObjectNote() {
        return this.chatObjectNote;
    }

    public void setChatObjectNote(String chatObjectNote) {
        this.chatObjectNote = chatObjectNote;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getChatObjectId() {
        return this.chatObjectId;
    }

    public void setChatObjectId(String chatObjectId) {
        this.chatObjectId = chatObjectId;
    }

    /**
     * extraOne and extraTwo are not included in this text, so two beans that differ only in those
     * fields print the same.
     */
    public String toString() {
        return "ChatObjectInfoBean [chat_Object_Username=" + this.chatObjectUsername + ", chat_Object_DixunNumber="
                + this.chatObjectDixunNumber + ", chat_Object_Nick=" + this.chatObjectNick + ", chat_Object_Note="
                + this.chatObjectNote + ", portrait=" + this.portrait + ", chat_Object_Id=" + this.chatObjectId
                + ", chat_Type=" + this.chatType + "]";
    }
}
