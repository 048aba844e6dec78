/*
 * Holds a company listing decoded from one JSON object. fromJson reads two URL strings and turns
 * the "datalist" value, passed in as a string, into JobApplication items through the inherited
 * parseList. The getters and setters simply read and write the three fields, which stay null until
 * fromJson or a setter runs.
 */
package com.cybedor.konka.model.recruit;

import com.cybedor.konka.bean.BaseBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyList extends BaseBean {
	private String companyUrl;
	private ArrayList<JobApplication> companies;
	private String code2Url;

	/**
	 * @return the companyUrl
	 */
	public String getCompanyUrl() {
		return companyUrl;
	}

	/**
	 * @param companies
	 *            the companies to set
	 */
	public void setCompanies(ArrayList<JobApplication> companies) {
		this.companies = companies;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		// optString returns an empty string instead of throwing when a key is absent, so a missing
		// URL ends up as "" rather than null.
		setCode2Url(json.optString("code2url"));
		setCompanyUrl(json.optString("companyUrl"));
		setCompanies(parseList(
				json.optString("datalist"), JobApplication.class));
	}

	/**
	 * @return the companies
	 */
	public ArrayList<JobApplication> getCompanies() {
		return companies;
	}

	/**
	 * @param code2Url
	 *            the code2Url to set
	 */
	public void setCode2Url(String code2Url) {
		this.code2Url = code2Url;
	}

	/**
	 * @param companyUrl
	 *            the companyUrl to set
	 */
	public void setCompanyUrl(String companyUrl) {
		this.companyUrl = companyUrl;
	}

	/**
	 * @return the code2Url
	 */
	public String getCode2Url() {
		return code2Url;
	}
}
