/*
 * One filter choice, holding an id, a name and a province id read from JSON whose key names vary
 * with the kind of list.
 */
package com.cybedor.konka.model.recruit;

import android.text.TextUtils;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

public class JobFilterItem extends BaseBean {
	private String id;
	private String name;
	private String provinceId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	protected void fromJson(JSONObject json) {
		// The id comes from the first non-empty key among id, n_city_id, job_type_id and
		// job_depart_id, and the name from the first among c_dept_name, c_job_name and
		// c_city_name. When none of them is set, the field keeps its earlier value. Example:
		// {"n_city_id":"5","c_city_name":"A"} gives id "5" and name "A".
		if(!TextUtils.isEmpty(json.optString("id"))){
			setId(json.optString("id"));
		}else if(!TextUtils.isEmpty(json.optString("n_city_id"))){
			setId(json.optString("n_city_id"));
		}else if(!TextUtils.isEmpty(json.optString("job_type_id"))){
			setId(json.optString("job_type_id"));
		}else if(!TextUtils.isEmpty(json.optString("job_depart_id"))){
			setId(json.optString("job_depart_id"));
		}
		if(!TextUtils.isEmpty(json.optString("c_dept_name"))){
			setName(json.optString("c_dept_name"));
		}else if(!TextUtils.isEmpty(json.optString("c_job_name"))){
			setName(json.optString("c_job_name"));
		}else if(!TextUtils.isEmpty(json.optString("c_city_name"))){
			setName(json.optString("c_city_name"));
		}
		// provinceId is set every time, and it is "" when the key is absent.
		setProvinceId(json.optString("n_province_id"));
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
