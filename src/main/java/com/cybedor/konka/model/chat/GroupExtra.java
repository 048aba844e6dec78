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

	/**
	 * Reads nothing from the JSON, so a parsed GroupExtra has key, label, note and value all null
	 * until the setters are called.
	 */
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
	

}
