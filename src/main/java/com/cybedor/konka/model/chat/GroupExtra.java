/*
 * Holds one extra-info entry of a group chat as key, label, note and value, and serves as a mail
 * attachment with id, file name, path and size. getImageUrl, getTitle and getSubtitle give the
 * list-row view of an attachment and return filePath, fileName and fileSize unchanged. fromJson is
 * empty, so every field is set by hand.
 */
package com.cybedor.konka.model.chat;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

/**
 * 群聊扩展信息
 * 
 *
 */
public class GroupExtra extends BaseBean {

	private String key;

	private String label;

	private String note;
	
	private String value;

	@Override
	protected void fromJson(JSONObject json) {

	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}

	// 邮件附件字段：邮件界面把它当作一个附件使用
	private String id;

	private String fileName;

	private String filePath;

	/**
	 * Kept as display text; getSubtitle shows it without conversion to units.
	 */
	private String fileSize;

	public void setId(String id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * The thumbnail of a row in the attachment list: the file itself (attachments are picked
	 * photos).
	 */
	public String getImageUrl() {
		return filePath;
	}

	public String getTitle() {
		return fileName;
	}

	public String getSubtitle() {
		return fileSize;
	}
	

}
