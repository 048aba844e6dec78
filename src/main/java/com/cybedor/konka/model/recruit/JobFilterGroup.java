/*
 * Decodes the department and job-type filter lists from one JSON object and stores each as a list
 * of JobFilterItem.
 */
package com.cybedor.konka.model.recruit;

import android.text.TextUtils;

import com.cybedor.konka.bean.BaseBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JobFilterGroup extends BaseBean {
	private ArrayList<JobFilterItem> jobTypes;
	private ArrayList<JobFilterItem> depts;

	public ArrayList<JobFilterItem> getJobTypes() {
		return jobTypes;
	}

	public void setJobTypes(ArrayList<JobFilterItem> jobTypes) {
		this.jobTypes = jobTypes;
	}
	
	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		// A list is parsed only when its key holds a non-empty string. Otherwise the field keeps
		// its previous value, which is null on a fresh object, so callers must allow for null
		// lists.
		if(!TextUtils.isEmpty(json.optString("depts"))){
			setDepts(parseList(json.optString("depts"), JobFilterItem.class));
		}
		if(!TextUtils.isEmpty(json.optString("jobTypes"))){
			setJobTypes(parseList(json.optString("jobTypes"), JobFilterItem.class));
		}
	}

	public ArrayList<JobFilterItem> getDepts() {
		return depts;
	}

	public void setDepts(ArrayList<JobFilterItem> depts) {
		this.depts = depts;
	}
}
