/*
 * Holds the user's current points and the list of IntegralItem entries read from one JSON
 * response. fromJson takes currentIntegral as a string. Only when datalist is non-empty does it
 * parse that string with BaseBean.parseList into the item list.
 */
package com.cybedor.konka.model.integral;

import android.text.TextUtils;

import com.cybedor.konka.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分列表实体
 *
 */
public class IntegralList extends BaseBean {

	private String currentIntegral;
	private ArrayList<IntegralItem> items;

	public String getCurrentIntegral() {
		return currentIntegral;
	}

	public void setCurrentIntegral(String currentIntegral) {
		this.currentIntegral = currentIntegral;
	}

	public void setItems(ArrayList<IntegralItem> items) {
		this.items = items;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		setCurrentIntegral(json.optString("currentIntegral"));
		// When datalist is missing or "", items is left untouched, so on a fresh object getItems
		// returns null rather than an empty list.
		if (!TextUtils.isEmpty(json.optString("datalist"))) {
			List<IntegralItem> items = parseList(json.optString("datalist"), IntegralItem.class);
			// The cast holds only if parseList returns an ArrayList; any other List type throws
			// ClassCastException here.
			setItems((ArrayList<IntegralItem>) items);
		}
	}

	public ArrayList<IntegralItem> getItems() {
		return items;
	}

}
