/*
 * Reports page-view events and fetches ad lists from the router service. The four log methods add
 * the current user's number and the MAC address only when these are non-empty, plus a device
 * string from Build and an address from fetchRemoteValue, and then call ApiClient.requestRouter.
 * fetchRemoteValue makes a blocking HTTP request, so the log methods block on network I/O and must
 * run off Android's main thread. findAdDetails parses the "datalist" field into AdBean items when
 * the status is "10000".
 */
package com.cybedor.konka.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cybedor.konka.bean.AdBean;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AccountUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 访问统计与广告
 */
public class StatisticsApi {
	/**
	 * 记录登录PV
	 * 
	 * @return
	 */
	public ResponseBean logUserLoginPv() {
		HashMap<String, String> params = ApiClient.buildCommonParams("pvAction.logUserLoginPv");
		params.put("key", "1.0");

		// A blank user number is left out entirely instead of being sent empty.
		if (!TextUtils.isEmpty(TApplication.currentUser.getUserNo())) {
			params.put("c_user_no", TApplication.currentUser.getUserNo());
		}
		if (!TextUtils.isEmpty(AccountUtils.getMacAddress())) {
			params.put("c_mac", AccountUtils.getMacAddress());
		}
		// Build.DEVICE names the device's design. logAdPv sends Build.MODEL under the same key.
		params.put("c_device_type", Build.DEVICE);
		// fetchRemoteValue returns an empty string on every failure, so c_request_ip is always
		// present, possibly empty.
		params.put("c_request_ip", fetchRemoteValue(TApplication.appContext));

		ResponseBean bean = ApiClient.requestRouter(10000, params);
		return bean;
	}

	/**
	 * 记录一次访问KEY
	 * 
	 * @return
	 */
	public ResponseBean logKeyPv(String key) {
		HashMap<String, String> params = ApiClient.buildCommonParams("pvAction.logKeyPv");
		params.put("c_key", key);

		if (!TextUtils.isEmpty(TApplication.currentUser.getUserNo())) {
			params.put("c_user_no", TApplication.currentUser.getUserNo());
		}
		if (!TextUtils.isEmpty(AccountUtils.getMacAddress())) {
			params.put("c_mac", AccountUtils.getMacAddress());
		}
		params.put("c_device_type", Build.DEVICE);
		params.put("c_request_ip", fetchRemoteValue(TApplication.appContext));

		ResponseBean bean = ApiClient.requestRouter(10000, params);
		return bean;
	}

	/**
	 * 获取广告
	 * 
	 * @return
	 */
	public ResponseBean findAdDetails(String width, String height) {
		HashMap<String, String> params = ApiClient.buildCommonParams("adDetailAction.findAdDetails");
		// The width and height are passed as strings, exactly as the caller gives them.
		params.put("s_width", width);
		params.put("s_height", height);
		params.put("key", "1.0");
		ResponseBean responseBean = ApiClient.requestRouter(10000, params);
		if (responseBean.getStatus().equals("10000")) {
			BaseBean.parseResponseField(responseBean, AdBean.class, "datalist");
		}
		return responseBean;
	}

	/**
	 * 获取外网ip
	 * 
	 * @param context
	 * @return
	 */
	public String fetchRemoteValue(Context context) {
		// Returns the empty default unless the reply is HTTP 200 and its JSON "code" equals "0".
		// Every exception is caught, so the method never throws.
		String result = "";
		BufferedReader in = null;
		try {
			URL url = new URL("");
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setUseCaches(false);
			// A non-200 status returns before the reader exists, so the finally block has nothing
			// to close.
			if (urlConnection.getResponseCode() != 200) {
				return result;
			}
			InputStream inStream = urlConnection.getInputStream();
			in = new BufferedReader(new InputStreamReader(inStream));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				// The lines are rejoined with "\n" so the whole body reaches JSONObject.
				sb.append(line + "\n");
			}
			JSONObject jsonObject = new JSONObject(sb.toString());
			// Only a "code" of "0" yields a value, taken from the "data" object. Any other code
			// leaves the result empty.
			result = jsonObject.getString("code").equals("0") ? jsonObject.getJSONObject("data").getString("") : "";

		} catch (Exception e) {
		} finally {
			// Closes the reader on every path once it has been opened, including JSON failures.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 记录咨询访问
	 * 
	 * @return
	 */
	public ResponseBean logQuestionPv() {
		// Logs a question-page visit with the same fields as logUserLoginPv.
		HashMap<String, String> params = ApiClient.buildCommonParams("pvAction.logRequestionPv");
		params.put("key", "1.0");

		if (!TextUtils.isEmpty(TApplication.currentUser.getUserNo())) {
			params.put("c_user_no", TApplication.currentUser.getUserNo());
		}
		if (!TextUtils.isEmpty(AccountUtils.getMacAddress())) {
			params.put("c_mac", AccountUtils.getMacAddress());
		}
		params.put("c_device_type", Build.DEVICE);
		params.put("c_request_ip", fetchRemoteValue(TApplication.appContext));

		ResponseBean bean = ApiClient.requestRouter(10000, params);
		return bean;
	}

	/**
	 * 记录广告访问
	 * 
	 * @return
	 */
	public ResponseBean logAdPv(String adDetailId) {
		HashMap<String, String> params = ApiClient.buildCommonParams("pvAction.logAdPv");
		// The ad detail id is sent as n_information_id, and no "key" entry is added.
		params.put("n_information_id", adDetailId);

		if (!TextUtils.isEmpty(TApplication.currentUser.getUserNo())) {
			params.put("c_user_no", TApplication.currentUser.getUserNo());
		}
		if (!TextUtils.isEmpty(AccountUtils.getMacAddress())) {
			params.put("c_mac", AccountUtils.getMacAddress());
		}
		params.put("c_device_type", Build.MODEL);
		params.put("c_request_ip", fetchRemoteValue(TApplication.appContext));
		params.put("app_key", "20");

		ResponseBean bean = ApiClient.requestRouter(10000, params);
		return bean;
	}
}
