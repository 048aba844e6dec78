/*
 * Wraps a single String value; fromJson reads nothing, so value stays null until setValue is
 * called.
 */
package com.cybedor.konka.model.chat;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

public class SimpleValueBean extends BaseBean {

	private String value;
	
	@Override
	protected void fromJson(JSONObject json) {
		
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
