/*
 * Sends one feedback entry to the server. The title, content and type go into the common request
 * map along with the current user's id, and the router's response is returned unchanged.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;

import java.util.HashMap;

public class AdviceApi {

	/** 新增意见反馈 **/
	public ResponseBean addAdvice(String title, String conent, String type) {
		HashMap<String, String> params = ApiClient.buildCommonParams("adviceAction.addAdvice");

		params.put("c_advice_title", title);
		params.put("c_advice_content", conent);
		params.put("c_advice_type", type);
		params.put("n_user_id", TApplication.currentUser.getUserId());

		ResponseBean bean = ApiClient.requestRouter(10000, params);

		return bean;
	}

}
