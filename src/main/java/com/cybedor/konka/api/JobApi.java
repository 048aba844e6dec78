/*
 * Builds and sends recruitment and training requests. Most methods fill a map from
 * ApiClient.buildCommonParams with an action name and call ApiClient.requestRouter. For list
 * queries, a response whose status is "10000" first has its raw string stored in the current
 * user's CacheManager under the action name, and is then parsed into model beans.
 * submitJobApplyByUrl and updateInterviewStatus take another path: they encode each value with
 * CryptoUtil, join the pairs through buildQueryString and append them to a URL given by the
 * caller, which they send with ApiClient.requestUrl. Most methods read the current user from
 * TApplication, so that user must be set before they run.
 */
package com.cybedor.konka.api;

import android.text.TextUtils;
import android.util.Log;

import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.CompanyList;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.model.recruit.JobFilterGroup;
import com.cybedor.konka.model.recruit.ProvinceCities;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.CryptoUtil;

import java.util.HashMap;
import java.util.Iterator;

public class JobApi {

	/** 外网招聘中获取公司行业类别 **/
	public ResponseBean findJobDeptTypes() {
		// Caching and parsing happen only when the status is "10000". For any other status the
		// response is returned as the router produced it.
		HashMap<String, String> params = ApiClient.buildCommonParams("action.findJobDeptTypeList");
		params.put("key", "1.0");

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if ("10000".equals(response.getStatus())) {
			// The cast assumes the router stored the body as a String. The string is cached before
			// parsing runs, so the cache holds the text as it was received.
			CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("action.findJobDeptTypeList", (String) response.getObject());
			BaseBean.parseResponse(response, JobFilterGroup.class);
		}

		return response;
	}


	/** 新增岗位申请 **/
	public ResponseBean addJobApply(JobApplication jobApplication, int recruitSecond) {
		// Name, email, phone and description are always put, even when null. Birthday, years of
		// experience, icon and resume are added only when they are non-empty.
		HashMap<String, String> params = ApiClient.buildCommonParams("JobApplyAction.addJobApply");
		params.put("n_job_id", jobApplication.getJobId());
		// c_type carries the application's memo field.
		params.put("c_type", jobApplication.getMemo());// 增加一个类别
		params.put("c_name", jobApplication.getApplyName());
		params.put("c_email", jobApplication.getEmail());
		params.put("c_phone", jobApplication.getPhone());
		if (!TextUtils.isEmpty(jobApplication.getTime())) {
			params.put("c_birthday", jobApplication.getTime());
		}
		if (!TextUtils.isEmpty(jobApplication.getYearLimit())) {
			params.put("c_job_year", jobApplication.getYearLimit());
		}

		if (!TextUtils.isEmpty(jobApplication.getSex())) {
			params.put("", jobApplication.getSex());
		}

		if (!TextUtils.isEmpty(jobApplication.getIcon())) {
			params.put("c_ico", jobApplication.getIcon());
		}
		if (!TextUtils.isEmpty(jobApplication.getRemark())) {
			params.put("c_resume", jobApplication.getRemark());
		}

		params.put("c_desc", jobApplication.getDescription());

		// Only recruitSecond equal to 1 adds the current user's employee number and name. Any
		// other value sends the application without them.
		if (recruitSecond == 1) {
			params.put("c_employee_no", TApplication.currentUser.getJobNumber());
			params.put("c_employee_name", TApplication.currentUser.getEmployeeName());
		}

		ResponseBean bean = ApiClient.requestRouter(10000, params);
		return bean;
	}

	public ResponseBean submitJobApplyByUrl(JobApplication jobApplication, String addUrl) {
		// Builds a URL rather than a router request. The encoded pairs are joined after addUrl
		// with an "&", so addUrl is expected to carry a query string already.
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("type", CryptoUtil.encode("").replace("\n", ""));

		// jobId is required: a null id throws at replace. Newlines are stripped from the id before
		// it is encoded. Every later field is optional and is added only when it is non-empty.
		params.put("jobId", CryptoUtil.encode(jobApplication.getJobId().replace("\n", "")));
		if (!TextUtils.isEmpty(jobApplication.getApplyName())) {
			params.put("applyName", CryptoUtil.encode(jobApplication.getApplyName()));
		}
		if (!TextUtils.isEmpty(jobApplication.getSex())) {
			params.put("", CryptoUtil.encode(jobApplication.getSex()));
		}
		if (!TextUtils.isEmpty(jobApplication.getTime())) {
			params.put("birthday", CryptoUtil.encode(jobApplication.getTime()));
		}
		if (!TextUtils.isEmpty(jobApplication.getYearLimit())) {
			params.put("jobYear", CryptoUtil.encode(jobApplication.getYearLimit()));
		}
		if (!TextUtils.isEmpty(jobApplication.getEmail())) {
			params.put("email", CryptoUtil.encode(jobApplication.getEmail()));
		}
		if (!TextUtils.isEmpty(jobApplication.getPhone())) {
			params.put("phone", CryptoUtil.encode(jobApplication.getPhone()));
		}
		if (!TextUtils.isEmpty(jobApplication.getDescription())) {
			params.put("descs", CryptoUtil.encode(jobApplication.getDescription()));
		}
		if (!TextUtils.isEmpty(jobApplication.getIcon())) {
			params.put("ico", CryptoUtil.encode(jobApplication.getIcon()));
		}

		// buildQueryString needs a non-empty map, and jobId always satisfies that here.
		StringBuffer url = new StringBuffer();
		url.append(addUrl).append("&").append(buildQueryString(params));
		Log.i("com.cybedor.konka", url.toString());

		// Every newline is stripped from the finished URL before it is sent, which also covers
		// encoded values that were not cleaned one by one.
		ResponseBean bean = ApiClient.requestUrl(url.toString().replace("\n", ""), "", 10000);

		return bean;
	}

	public ResponseBean updateInterviewStatus(JobApplication jobApplication, String updateUrl, String doNote) {
		// Uses the same URL scheme as submitJobApplyByUrl to report an interview status.
		// Application id, interview id and status are always sent, and the note is sent only when
		// it is non-empty.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("jobAppId", CryptoUtil.encode(jobApplication.getJobAppId()));
		params.put("interviewId", CryptoUtil.encode(jobApplication.getInterviewId()));
		params.put("status", CryptoUtil.encode(jobApplication.getStatus()));

		if (!TextUtils.isEmpty(doNote)) {
			params.put("describes", CryptoUtil.encode(doNote));
		}
		StringBuffer url = new StringBuffer();
		url.append(updateUrl).append("&").append(buildQueryString(params));
		Log.i("com.cybedor.konka", url.toString());
		ResponseBean bean = ApiClient.requestUrl(url.toString().replace("\n", ""), "", 10000);
		return bean;
	}

	/** 新增培训申请 **/
	public ResponseBean addTrainingApply(String n_train_id) {
		// Enrols the current user in training n_train_id, sending their employee number and
		// department id. The response is returned unparsed.
		HashMap<String, String> params = ApiClient.buildCommonParams("TrainingAction.addTrainingApply");
		params.put("n_train_id", n_train_id);
		params.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
		params.put("n_department_id", TApplication.getCurrentUser().getDepartmentsId());

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 查询岗位申请列表 **/
	public ResponseBean findJobApplyList(String numPerPage, String pageNum) {
		HashMap<String, String> params = ApiClient.buildCommonParams("JobApplyAction.findJobApplyList");
		params.put("", TApplication.currentUser.getJobNumber());// 工号
		ApiClient.putIfNotEmpty(params, "pageNum", pageNum);
		ApiClient.putIfNotEmpty(params, "numPerPage", numPerPage);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if ("10000".equals(response.getStatus())) {
			// Each call writes the same cache key, so the cache holds whichever page was fetched
			// last.
			CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("JobApplyAction.findJobApplyList", (String) response.getObject());
			// The application list is read from the response's "datalist" field into
			// JobApplication beans.
			BaseBean.parseResponseField(response, JobApplication.class, "datalist");
		}

		return response;

	}

	/** 查询培训列表 **/
	public ResponseBean findTrainingList(String type, String numPerPage, String pageNum) {
		HashMap<String, String> params = ApiClient.buildCommonParams("TrainingAction.findTrainingList");
		// type is optional. The employee number always comes from the current user, so the list is
		// scoped to that user.
		if (!TextUtils.isEmpty(type)) {
			params.put("type", type);
		}
		params.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());// 工号
		ApiClient.putIfNotEmpty(params, "pageNum", pageNum);
		ApiClient.putIfNotEmpty(params, "numPerPage", numPerPage);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if ("10000".equals(response.getStatus())) {
			CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("TrainingAction.findTrainingList", (String) response.getObject());
			BaseBean.parseResponseField(response, TrainingItem.class, "datalist");
		}

		return response;
	}

	/** 申请--操作接口 **/
	public ResponseBean updateJobApply(String content, String doNote, String jobAppId, String actionType) {

		HashMap<String, String> params = ApiClient.buildCommonParams("JobApplyAction.updateJobApply");
		// actionType is sent as interviewId, and content is sent as opType further down.
		params.put("interviewId", actionType);/* 招聘操作过程ID */
		if ("2".equals(content)) { // 操作类型为 2 时附带备注
			params.put("note", doNote);
		}
		params.put("jobAppId", jobAppId);// 招聘岗位申请ID
		params.put("opType", content);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 修改岗位申请结果 **/
	public ResponseBean updateJobApplyResult(String jobAppId, String interviewId, String status, String attachment, String describes) {

		// The attachment is added only when it is non-empty. describes is always put, even when
		// null or empty.
		HashMap<String, String> params = ApiClient.buildCommonParams("JobApplyAction.updateJobApplyResult");
		params.put("key", "1.0");
		params.put("interviewId", interviewId);// 招聘流程ID
		params.put("status", status);
		params.put("jobAppId", jobAppId);// 申请Id
		if (!TextUtils.isEmpty(attachment)) {
			params.put("attachment", attachment);
		}
		params.put("describes", describes);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 根据条件查询招聘岗位 **/
	public ResponseBean findJobList(String jobTypeName, String cityId, String provinceId, String jobDeptId, String jobTypeId, String numPerPage, String pageNum) {
		HashMap<String, String> params = ApiClient.buildCommonParams("JobAction.findJobList");
		// type is always sent. The city, province, department and job-type filters are added only
		// when they are non-empty.
		params.put("type", jobTypeName);
		if (!TextUtils.isEmpty(cityId)) {
			params.put("cityId", cityId);
		}
		if (!TextUtils.isEmpty(provinceId)) {
			params.put("provinceId", provinceId);
		}
		if (!TextUtils.isEmpty(jobDeptId)) {
			params.put("jobDepartId", jobDeptId);
		}
		if (!TextUtils.isEmpty(jobTypeId)) {
			params.put("jobTypeId", jobTypeId);
		}

		params.put("n_user_id", TApplication.getCurrentUser().getUserId());

		ApiClient.putIfNotEmpty(params, "pageNum", pageNum);
		ApiClient.putIfNotEmpty(params, "numPerPage", numPerPage);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if ("10000".equals(response.getStatus())) {
			// Only page 1 is cached, so the cache keeps the first page of the latest search.
			// pageNum must be non-null when the status is "10000", because equals is called on it.
			if (pageNum.equals("1")) {
				CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("JobAction.findJobList", (String) response.getObject());
			}
			// The whole response is parsed as one CompanyList, not through a "datalist" field.
			BaseBean.parseResponse(response, CompanyList.class);
		}

		return response;
	}

	// 拼装请求参数
	public String buildQueryString(HashMap<String, String> params) {
		// Iterates a HashMap, so pair order is not fixed. For example, {jobId=x, email=y} can
		// produce "jobId=x&email=y" or "email=y&jobId=x".
		Iterator<String> iterator = params.keySet().iterator();
		StringBuffer ps = new StringBuffer();
		while (iterator.hasNext()) {
			try {
				String keyNameString = iterator.next();
				String valueString = params.get(keyNameString);
				// Values are inserted as given, with no URL escaping. Each pair ends in "&". An
				// exception while reading an entry is caught and that entry is left out.
				ps.append(keyNameString + "=" + valueString + "&");
			} catch (Exception e) {
			}
		}
		// Drops the final "&". The map must not be empty, because an empty map makes this
		// substring(0, -1) and throws.
		return ps.toString().substring(0, ps.toString().length() - 1);
	}

	// 获取省和城市
	public ResponseBean findCityLinkProInfo() {
		// Fetches the province and city list, caches it, and parses "datalist" into ProvinceCities
		// beans.
		HashMap<String, String> params = ApiClient.buildCommonParams("CityAction.findCityLinkProInfo");
		params.put("key", "1.0");

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if ("10000".equals(response.getStatus())) {
			CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("CityAction.findCityLinkProInfo", (String) response.getObject());
			BaseBean.parseResponseField(response, ProvinceCities.class, "datalist");
		}

		return response;

	}

	// 修改培训申请状态
	public ResponseBean updateTrainingApply(String n_train_id) {
		// Sends the training id together with the current user's employee number. The response is
		// returned unparsed.
		HashMap<String, String> params = ApiClient.buildCommonParams("TrainingAction.updateTrainingApply");
		params.put("n_train_id", n_train_id);
		params.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	public ResponseBean findJobApplyDetail(String interviewId, String jobAppId) {
		// The detail is parsed into a single JobApplication and is not cached.
		HashMap<String, String> params = ApiClient.buildCommonParams("JobApplyAction.findJobApplyDetail");
		params.put("interviewId", interviewId);
		params.put("jobAppId", jobAppId);
		ResponseBean response = ApiClient.requestRouter(10000, params);

		if ("10000".equals(response.getStatus())) {
			BaseBean.parseResponse(response, JobApplication.class);
		}

		return response;
	}

	/** 查询我的培训 **/
	public ResponseBean findMyTrainingList(String numPerPage, String pageNum) {

		HashMap<String, String> params = ApiClient.buildCommonParams("TrainingAction.findMyTrainingList");
		params.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());// 工号
		ApiClient.putIfNotEmpty(params, "pageNum", pageNum);
		ApiClient.putIfNotEmpty(params, "numPerPage", numPerPage);

		ResponseBean response = ApiClient.requestRouter(10000, params);

		if ("10000".equals(response.getStatus())) {
			// As with the other list caches, a later page overwrites this key.
			CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("TrainingAction.findMyTrainingList", (String) response.getObject());
			BaseBean.parseResponseField(response, TrainingItem.class, "datalist");
		}

		return response;

	}

}
