/*
 * Describes one row of a conversation list, carrying chat fields (id, names, portrait, last
 * message, time, status, type, mine) and a second set of mail fields. fromJson reads nothing, so
 * every value arrives through setters. getTime, getInboxTitle and getOutboxTitle hand back a
 * stored mail field under a list-row name.
 */
package com.cybedor.konka.model.chat;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

/**
 * 会话
 *
 */
public class ConversationBean extends BaseBean{

	private String id;
	private String name;
	private String nick;
	private String portrait;
	private String message;
	private String sendTime;
	private String sendStatus;
	private String messageType;
	/**
	 * Defaults to false, so a conversation never given setMine counts as not the user's own.
	 */
	private boolean mine;
	/**
	 * The body is empty, so parsing through BaseBean leaves every String null and every boolean
	 * false.
	 */
	@Override
	protected void fromJson(JSONObject json) {
	}
	public String getId() {
		return id;
	}
	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}
	public void setMine(boolean mine) {
		this.mine = mine;
	}
	public String getSendStatus() {
		return sendStatus;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getNick() {
		return nick;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPortrait() {
		return portrait;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getMessage() {
		return message;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	/**
	 * This is the chat send time. getTime below returns the mail date instead, and nothing links
	 * the two.
	 */
	public String getSendTime() {
		return sendTime;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public boolean isMine() {
		return mine;
	}

	// 邮件字段：邮件界面把会话当作一封邮件使用
	private String sender;
	private String receiver;
	private String cc;
	private String subject;
	private String content;
	private String brief;
	private String date;
	private String attachmentId;
	/**
	 * read and draft both start false until their setters run.
	 */
	private boolean read;
	private boolean draft;

	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getCc() {
		return cc;
	}
	public void setCc(String cc) {
		this.cc = cc;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * A mail carries a single date, so the list row's time is taken from it.
	 */
	public String getTime() {
		return date;
	}
	public String getAttachmentId() {
		return attachmentId;
	}
	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}
	public boolean isRead() {
		return read;
	}
	public void setRead(boolean read) {
		this.read = read;
	}
	public void setDraft(boolean draft) {
		this.draft = draft;
	}
	/**
	 * Row title in the inbox and trash: the subject (the sender has its own line).
	 */
	public String getInboxTitle() {
		// Returns null when no subject was set; no fallback to the sender or brief is made.
		return subject;
	}
	/**
	 * Row title in the outbox and drafts: the recipients.
	 */
	public String getOutboxTitle() {
		return receiver;
	}
	
}
