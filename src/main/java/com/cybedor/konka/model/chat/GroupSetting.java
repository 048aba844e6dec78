/*
 * Holds one group setting as key, label and value plus an enabled switch. fromJson reads nothing,
 * so all of it comes from setters.
 */
package com.cybedor.konka.model.chat;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

public class GroupSetting extends BaseBean{

	/**
	 * False until setEnabled(true) is called.
	 */
	private boolean enabled;
	private String key;
	private String label;
	private String value;
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	protected void fromJson(JSONObject json) {
		
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
