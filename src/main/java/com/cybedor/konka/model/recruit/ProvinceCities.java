/*
 * Represents one province and its cities, filled from a JSON object. The province id and name keys
 * are read as strings, and the "citys" value is parsed into JobFilterItem entries by the inherited
 * parseList. The accessors simply read and write the fields.
 */
package com.cybedor.konka.model.recruit;

import com.cybedor.konka.bean.BaseBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceCities extends BaseBean {
	private String provinceId;
	private String provinceName;
	private ArrayList<JobFilterItem> citys;

	/**
	 * @return the provinceId
	 */
	public String getProvinceId() {
		return provinceId;
	}

	/**
	 * @param provinceId
	 *            the provinceId to set
	 */
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * @param citys
	 *            the citys to set
	 */
	public void setCitys(ArrayList<JobFilterItem> citys) {
		this.citys = citys;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		// The id is read with optString, so a numeric JSON value arrives in its string form and a
		// missing key gives an empty string.
		setProvinceId(json.optString("n_province_id"));
		setProvinceName(json.optString("c_province_name"));
		// Unlike JobFilterGroup, this calls parseList even when "citys" is absent, passing it an
		// empty string.
		setCitys(parseList(json.optString("citys"),
				JobFilterItem.class));
	}

	/**
	 * @return the provinceName
	 */
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * @param provinceName
	 *            the provinceName to set
	 */
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * @return the citys
	 */
	public ArrayList<JobFilterItem> getCitys() {
		return citys;
	}
}
