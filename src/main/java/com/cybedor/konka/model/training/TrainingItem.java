/*
 * A training entry holding an id, name, start and end time, site, recommendation and detail link,
 * all filled from JSON by fromJson; only some of these fields have getters.
 */
package com.cybedor.konka.model.training;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

public class TrainingItem extends BaseBean {
	private String trainId;
	private String name;
	private String startTime;
	private String entTime;
	private String site;
	private String recommend;
	private String detailUrl;

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	@Override
	protected void fromJson(JSONObject json) {
		// Each field copies one server key through optString, so absent keys give "" rather than
		// null. The end time comes from c_ent_tm and detailUrl comes from the trainingDeatilUrl
		// key.
		setEntTime(json.optString("c_ent_tm"));
		setTrainId(json.optString("n_train_id"));
		setName(json.optString("c_name"));
		setRecommend(json.optString("c_recommend"));
		setSite(json.optString("c_site"));
		setStartTime(json.optString("c_start_tm"));
		setDetailUrl(json.optString("trainingDeatilUrl"));
	}

	public String getTrainId() {
		return trainId;
	}

	public void setTrainId(String trainId) {
		this.trainId = trainId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEntTime(String entTime) {
		this.entTime = entTime;
	}

	public String getName() {
		return name;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
}
