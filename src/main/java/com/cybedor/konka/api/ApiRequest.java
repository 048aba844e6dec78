/*
 * Wraps the app's HTTP calls so each one returns a ResponseBean instead of throwing. postRequest
 * and postRawRequest post to the fixed public-account base address, postUrlRequest posts to a root
 * the caller gives, and getRequest uses a full URL. Each method builds a map, either from the
 * parsed JSON reply or from localized error strings when the call fails. It then copies the map's
 * errcode, errmsg and data entries into the bean's status, info and object. Callers therefore
 * check the status string rather than catching exceptions.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.HttpRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class ApiRequest {
	/**
	 * 使用 Json方式进行数据交互
	 * 
	 * @param path 接口路径
	 * @param params 请求参数
	 * @return 返回包含status跟object字段 服务器返回json示例:{ "errcode":0, "errmsg":"ok",
	 *         "data":{ }}
	 */
	protected static ResponseBean postRequest(String path,
			int timeOut, HashMap<String, String> params) {
		ResponseBean responseBean = new ResponseBean();
		// A raw map lets parsed JSON and error strings be merged into the same place; a key the
		// reply lacks reads back as null below.
		HashMap result = new HashMap();
		try {
			HttpRequest httpRequest = new HttpRequest();
			String reponseJson = httpRequest.postForm(
					"http://api.portal.example/public-account/" + path, timeOut, params);
			CrashLogger.trace("dbg", "=====audistyleReceive=sendPost===="
					+ reponseJson);
			System.out.println("=====FunctionGrid3====" + reponseJson);
			// Drops anything before the first brace, so a reply such as abc{"errcode":"0"} is
			// parsed as {"errcode":"0"}; a reply with no brace is passed to the parser unchanged.
			if (reponseJson.indexOf("{") >= 0)
				reponseJson = reponseJson.substring(reponseJson.indexOf("{"),
						reponseJson.length());
			result.putAll(ParamParser.parseMap(reponseJson));
		} catch (IOException e) {
			// Network failures set the status to the remote_error resource string with its tips
			// text, so the status is then not "0".
			result.put("errcode",
					TApplication.appContext.getString(R.string.remote_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.remote_error_tips));
			e.printStackTrace();
		} catch (TimeoutException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.connect_time_out));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.connect_time_out_tips));
			e.printStackTrace();
		} catch (JSONException e) {
			// Replies that cannot be parsed map to the system_error status and the data_error
			// message.
			result.put("errcode",
					TApplication.appContext.getString(R.string.system_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.data_error));
			e.printStackTrace();
		}
		// These casts need errcode and errmsg to arrive as strings; the data entry passes through
		// as whatever type the parser produced.
		responseBean.setStatus((String) result.get("errcode"));
		responseBean.setInfo((String) result.get("errmsg"));
		responseBean.setObject(result.get("data"));
		return responseBean;
	}

	
	/**
	 * Follows the same flow as postRequest, but the string params goes out as the raw request body
	 * through postBody, with a timeout value of 10000.
	 */
	protected static ResponseBean postRawRequest(String path,
			int timeOut, String params) {
		ResponseBean responseBean = new ResponseBean();
		HashMap result = new HashMap();
		try {
			HttpRequest httpRequest = new HttpRequest();
			String reponseJson = httpRequest.postBody(
					"http://api.portal.example/public-account/" + path, 10000, params);
			if (reponseJson.indexOf("{") >= 0)
				reponseJson = reponseJson.substring(reponseJson.indexOf("{"),
						reponseJson.length());
			result.putAll(ParamParser.parseMap(reponseJson));
		} catch (IOException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.remote_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.remote_error_tips));
			e.printStackTrace();
		} catch (TimeoutException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.connect_time_out));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.connect_time_out_tips));
			e.printStackTrace();
		} catch (JSONException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.system_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.data_error));
			e.printStackTrace();
		}
		responseBean.setStatus((String) result.get("errcode"));
		responseBean.setInfo((String) result.get("errmsg"));
		responseBean.setObject(result.get("data"));
		return responseBean;
	}

	/**
	 * Does not parse the reply: a post that succeeds yields status "0", info "sucess" and the raw
	 * body text as the object, so callers parse it themselves; there is no JSONException branch
	 * because nothing is parsed here.
	 */
	protected static ResponseBean postUrlRequest(String rootUrl, String path,
			int timeOut, HashMap<String, String> params) {
		ResponseBean responseBean = new ResponseBean();
		HashMap result = new HashMap();
		try {
			HttpRequest httpRequest = new HttpRequest();
			String reponseJson = httpRequest.postForm(rootUrl + path, timeOut,
					params);
			result.put("errcode", "0");
			result.put("errmsg", "sucess");
			result.put("data", reponseJson);
		} catch (IOException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.remote_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.remote_error_tips));
			e.printStackTrace();
		} catch (TimeoutException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.connect_time_out));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.connect_time_out_tips));
			e.printStackTrace();
		}
		responseBean.setStatus((String) result.get("errcode"));
		responseBean.setInfo((String) result.get("errmsg"));
		responseBean.setObject(result.get("data"));
		return responseBean;
	}

	/**
	 * Takes a full URL and hands values to getWithQuery; unlike the post methods, it parses the
	 * reply as it stands, without trimming text before the first brace.
	 */
	protected static ResponseBean getRequest(String url, int timeOut,
			HashMap<String, String> values) {
		ResponseBean responseBean = new ResponseBean();
		HashMap result = new HashMap();
		try {
			HttpRequest httpRequest = new HttpRequest();
			String reponseJson = httpRequest.getWithQuery(url, timeOut, values);
			CrashLogger.trace("url=>", reponseJson);
			result.putAll(ParamParser.parseMap(reponseJson));
		} catch (IOException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.remote_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.remote_error_tips));
			e.printStackTrace();
		} catch (TimeoutException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.connect_time_out));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.connect_time_out_tips));
			e.printStackTrace();
		} catch (JSONException e) {
			result.put("errcode",
					TApplication.appContext.getString(R.string.system_error));
			result.put("errmsg",
					TApplication.appContext.getString(R.string.data_error));
			e.printStackTrace();
		}
		responseBean.setStatus((String) result.get("errcode"));
		responseBean.setInfo((String) result.get("errmsg"));
		responseBean.setObject(result.get("data"));
		return responseBean;
	}
}
