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
	 * Unlike GroupChatBean's string isMine, this is a real boolean, so values copied across need
	 * converting.
	 */
	private boolean mine;
	/**
	 * Body is empty, so a ConversationBean built from JSON keeps null strings and mine == false;
	 * callers have to fill it through the setters.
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
	
}
