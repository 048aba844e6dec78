/*
 * Holds an article's content text and link, both filled from a JSON object by fromJson.
 */
package com.cybedor.konka.model.article;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

public class ArticleItem extends BaseBean {
	private String content;
	private String url;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	@Override
	protected void fromJson(JSONObject json) {
		// optString yields "" for a missing key, so both fields are non-null after parsing.
		setContent(json.optString("content"));
		setUrl(json.optString("url"));
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
