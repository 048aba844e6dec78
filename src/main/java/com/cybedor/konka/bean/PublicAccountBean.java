/*
 * Represents a public account as string fields, filled either from server JSON by fromJson or
 * through the setters. Six fields have setEncrypted methods that decrypt with CryptoUtil keyed by
 * TApplication.currentUser's user number: receive status, logo, name, introduction, certification
 * status and focus status. Their getDecrypted methods pass the field back through
 * CryptoUtil.encrypt, so all of these need a current user.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

import org.json.JSONObject;

/**
 * 类说明：公众号
 */
public class PublicAccountBean extends BaseBean {

	/**
	 * userNo and reportedLocationStatus have no encrypted accessors, so they are handled only as
	 * plain strings.
	 */
	private String userNo;	//用户No
	private String reportedLocationStatus;	// 上报位置状态
	private String publicName;		 	// 公众号名字
	private String publicLogo; 			// 公众号头像
	private String publicIntroduce;		// 公众号介绍
	private String focusStatus;		// 聚焦状态
	private String certificationStatus; // 认证状态
	private String receiveStatus;

	public String getReceiveStatus() {
		return receiveStatus;
	}

	public void setReportedLocationStatus(String reportedLocationStatus) {
		this.reportedLocationStatus = reportedLocationStatus;
	}

	/**
	 * Reads eight keys. A key missing from the JSON is stored as an empty string because optString
	 * returns that default, so after parsing none of these fields is null.
	 */
	@Override
	protected void fromJson(JSONObject json) {
		setUserNo(json.optString("c_user_no"));
		setPublicName(json.optString("c_public_name"));
		setPublicLogo(json.optString("c_public_logo"));
		setPublicIntroduce(json.optString("c_public_introduce"));
		setCertificationStatus(json.optString("c_certification_status"));
		setFocusStatus(json.optString("c_focus_status"));
		setReceiveStatus(json.optString("c_receive_status"));
		setReportedLocationStatus(json.optString("c_reported_location_status"));
	}

	public String getReportedLocationStatus() {
		return reportedLocationStatus;
	}

	public void setReceiveStatus(String receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	public String getPublicLogo() {
		return publicLogo;
	}

	public void setPublicLogo(String publicLogo) {
		this.publicLogo = publicLogo;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getPublicName() {
		return publicName;
	}

	public void setPublicName(String publicName) {
		this.publicName = publicName;
	}

	public String getPublicIntroduce() {
		return publicIntroduce;
	}

	public void setPublicIntroduce(String publicIntroduce) {
		this.publicIntroduce = publicIntroduce;
	}

	public String getFocusStatus() {
		return focusStatus;
	}

	/**
	 * certificationStatus has no plain getter; outside the class it is read only through
	 * getDecryptedCertificationStatus.
	 */
	public void setCertificationStatus(String certificationStatus) {
		this.certificationStatus = certificationStatus;
	}

	public void setFocusStatus(String focusStatus) {
		this.focusStatus = focusStatus;
	}

	/**
	 * The current user's number is the key, so the same field gives a different result once
	 * TApplication.currentUser changes.
	 */
	public String getDecryptedReceiveStatus() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.receiveStatus);
	}

	/**
	 * Stores the decrypted text, so getReceiveStatus after this returns that text; the plain
	 * setReceiveStatus stores its argument unchanged.
	 */
	public void setEncryptedReceiveStatus(String receiveStatus) {
		this.receiveStatus = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), receiveStatus);
	}

	public String getDecryptedPublicLogo() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.publicLogo);
	}

	public void setEncryptedPublicLogo(String publicLogo) {
		this.publicLogo = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), publicLogo);
	}

	public String getDecryptedPublicName() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.publicName);
	}

	public void setEncryptedPublicName(String publicName) {
		this.publicName = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), publicName);
	}

	public String getDecryptedPublicIntroduce() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.publicIntroduce);
	}

	public void setEncryptedPublicIntroduce(String publicIntroduce) {
		this.publicIntroduce = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), publicIntroduce);
	}

	public String getDecryptedCertificationStatus() {
		return CryptoUtil
				.encrypt(TApplication.currentUser.getUserNo(), this.certificationStatus);
	}

	public String getDecryptedFocusStatus() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.focusStatus);
	}

	public void setEncryptedCertificationStatus(String certificationStatus) {
		this.certificationStatus = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), certificationStatus);
	}

	public void setEncryptedFocusStatus(String focusStatus) {
		this.focusStatus = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), focusStatus);
	}

}
