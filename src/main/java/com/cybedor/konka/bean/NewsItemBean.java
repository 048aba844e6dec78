/*
 * Collects the fields of one news item through setters and turns them into JSON text with
 * toJsonString; it has no getters, and its fromJson reads nothing.
 */
package com.cybedor.konka.bean;

import com.quavalia.util.json.ParamParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemBean extends BaseBean {
	private String title;
	private String description;
	private String picUrl;
	private String url;
	private String time;
	private String mediaId;

	/**
	 * Builds a map of six keys and converts it with ParamParser.mapToJson; unset fields go into
	 * the map as null values. If conversion throws JSONException the error is printed and null is
	 * returned.
	 */
	public String toJsonString() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("title", title);
		params.put("description", description);
		params.put("picUrl", picUrl);
		params.put("url", url);
		params.put("time", time);
        params.put("mediaId", mediaId);
        String jsonParams = null;
		try {
			jsonParams = ParamParser.mapToJson(params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonParams;
	}

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Empty, so BaseBean.parseObject on this class returns an instance with every field null.
     */
    @Override
	protected void fromJson(JSONObject json) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
