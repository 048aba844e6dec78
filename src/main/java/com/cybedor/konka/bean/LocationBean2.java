/*
 * Holds the values of an outgoing message as plain strings and doubles, with no logic beyond
 * getters and setters.
 */
package com.cybedor.konka.bean;

/**
 * A pair of coordinates plus the string fields of an outgoing public-account message.
 */
public class LocationBean2 {
	/**
	 * All string fields start null and are stored exactly as given; createTime is kept as text
	 * with no format check.
	 */
	private String fromUserName;
	private String toUserName;
	private String createTime;
	private String msgType;
	private String mediaId;
	private String thumbMediaId;
	private String picUrl;
	private String content;
	private String label;
	private String eventKey;
	/**
	 * Latitude and longitude are primitive doubles, so an unset position reads as 0.0 rather than
	 * null and cannot be told apart from a real zero; no range check is applied.
	 */
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setThumbMediaId(String thumbMediaId) {
		this.thumbMediaId = thumbMediaId;
	}

	public String getLabel() {
		return label;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getThumbMediaId() {
		return thumbMediaId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public String getContent() {
		return content;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	public String getMediaId() {
		return mediaId;
	}

	public String getEventKey() {
		return eventKey;
	}

}
