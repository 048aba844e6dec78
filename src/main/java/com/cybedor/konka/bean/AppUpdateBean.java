/*
 * Carries version-update data from a server response. BaseBean hands fromJson a JSONObject, and
 * each snake_case key is copied into a String field. Callers then read the version, note, download
 * and server URLs, the isSure flag and the byte size through getters. Values are kept exactly as
 * the server sends them: nothing is parsed into numbers or booleans.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

/** 获取版本更新bean类 */
public class AppUpdateBean extends BaseBean {

	private String version;
	private String note;
	private String url;
	private String systemName;
	private String dateline;
	private String isSure;
	private String fileMd5;
	private String serverUrl;
	private String bytesize;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setFileMd5(String fileMd5) {
		this.fileMd5 = fileMd5;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getIsSure() {
		return isSure;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setIsSure(String isSure) {
		this.isSure = isSure;
	}

	public String getBytesize() {
		return bytesize;
	}

	public void setBytesize(String bytesize) {
		this.bytesize = bytesize;
	}


	public String getUrl() {
		return url;
	}

	public String getNote() {
		return note;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setNote(String note) {
		this.note = note;
	}


	/**
	 * optString yields an empty string for an absent key, so no field is null after this call; a
	 * response with no "note" key leaves note as "" rather than keeping an earlier value.
	 */
	@Override
	protected void fromJson(JSONObject json) {
		setVersion(json.optString("version"));
		setFileMd5(json.optString("file_md5"));
		setBytesize(json.optString("bytesize"));
		setIsSure(json.optString("is_sure"));
		setServerUrl(json.optString("server_url"));
		setNote(json.optString("note"));
		setSystemName(json.optString("system_name"));
		setUrl(json.optString("url"));
		setDateline(json.optString("dateline"));
	}

}
