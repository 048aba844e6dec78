/*
 * Wraps a paged list response: the constructor parses the JSON text and fills count, page, rows
 * and a list of beans of the given class from "datalist".
 */
package com.cybedor.konka.bean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ListBean<T extends BaseBean> extends BaseBean {

	private Class<? extends T> clazz;
	private int count;
	private int page;
	private int rows;
	private ArrayList<T> modelList;


    public ListBean(String content, Class<? extends T> clazz)
            throws JSONException {
        // clazz must be set before fromJson runs because parseList reads it. Malformed text throws
        // JSONException from the JSONObject constructor.
        this.clazz = clazz;
        fromJson(new JSONObject(content));
    }


	public ArrayList<T> getModelList() {
		return modelList;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {

        // Missing paging keys default to 0.
        count = json.optInt("count", 0);
        page = json.optInt("page", 0);
        rows = json.optInt("rows", 0);
        modelList = parseList(json.optString("datalist"), clazz);

	}

	@Override
	public String toString() {
		return "ListBean [clazz=" + clazz + ", count=" + count + ", page="
				+ page + ", rows=" + rows + ", modelList=" + modelList + "]";
	}
}
