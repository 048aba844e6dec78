package com.cybedor.konka.model.recruit;

import android.text.TextUtils;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

/**
 * Holds fields from both job postings and applications in one bean. fromJson fills whatever the
 * reply carries, and absent keys become empty strings.
 */
public class JobApplication extends BaseBean {
	private String name;
	private String city;
	private String education;
	private String yearLimit;
	private String publishTime;
	/**
	 * Raw c_status text from the server, separate from the ResponseBean status.
	 */
	private String status;
	private String time;
	private String site;
	/**
	 * Kept as the raw c_is_read string, with no boolean conversion.
	 */
	private String read;
	private String jobId;
	private String icon;
	private String createTime;
	/**
	 * memo and remark are never filled by fromJson, so they stay null unless set directly.
	 */
	private String memo;
	private String remark;
	private String jobAppId;
	private String interviewId;
	private String applyName;
	private String sex;
	private String phone;
	private String email;
	private String description;
	private String birthday;
	private String detailUrl;
	private String shareUrl;
	private String jobYear;
	private String resume;

	private String applyCodeUrl;

	public String getApplyCodeUrl() {
		return applyCodeUrl;
	}

	public void setApplyCodeUrl(String applyCodeUrl) {
		this.applyCodeUrl = applyCodeUrl;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}
	
	@Override
	protected void fromJson(JSONObject json) {
		// Most server keys use a c_ or n_ prefix, while jobAppId, interviewId, detailUrl, shareUrl
		// and jobApplyCodeUrl are camelCase. Each key must match the server exactly.
		setJobId(json.optString("n_job_id"));
		setCity(json.optString("c_city_name"));
		setEducation(json.optString("c_education"));
		setName(json.optString("c_name"));
		setPublishTime(json.optString("c_publish_tm"));
		setYearLimit(json.optString("c_year_limit"));
		setStatus(json.optString("c_status"));
		setCreateTime(json.optString("c_crt_tm"));
		setTime(json.optString("c_time"));
		setSite(json.optString("c_site"));
		setRead(json.optString("c_is_read"));
		setJobAppId(json.optString("jobAppId"));
		// c_job_year and c_year_limit are separate keys that feed jobYear and yearLimit
		// respectively.
		setJobYear(json.optString("c_job_year"));
		setInterviewId(json.optString("interviewId"));
		setApplyName(json.optString("apply_name"));
		setSex(json.optString("c_sex"));
		setPhone(json.optString("c_phone"));
		setDescription(json.optString("c_desc"));
		setEmail(json.optString("c_email"));
		setBirthday(json.optString("c_birthday"));
		setDetailUrl(json.optString("detailUrl"));
		setShareUrl(json.optString("shareUrl"));
		setResume(json.optString("c_resume"));
		// Both branches end with the same value optString gives: "" when c_ico is absent or empty,
		// otherwise its text.
		if(!TextUtils.isEmpty(json.optString("c_ico"))){
			setIcon(json.optString("c_ico"));
		}else{
			setIcon("");
		}
		// Read from jobApplyCodeUrl, not applyCodeUrl.
		setApplyCodeUrl(json.optString("jobApplyCodeUrl"));
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * @return the applyName
	 */
	public String getApplyName() {
		return applyName;
	}

	/**
	 * @param jobYear the jobYear to set
	 */
	public void setJobYear(String jobYear) {
		this.jobYear = jobYear;
	}

	/**
	 * @return the interviewId
	 */
	public String getInterviewId() {
		return interviewId;
	}

	/**
	 * @param interviewId the interviewId to set
	 */
	public void setInterviewId(String interviewId) {
		this.interviewId = interviewId;
	}

	/**
	 * @return the jobYear
	 */
	public String getJobYear() {
		return jobYear;
	}

	/**
	 * @param jobAppId the jobAppId to set
	 */
	public void setJobAppId(String jobAppId) {
		this.jobAppId = jobAppId;
	}

	/**
	 * @return the jobAppId
	 */
	public String getJobAppId() {
		return jobAppId;
	}

	/**
	 * @param read the read to set
	 */
	public void setRead(String read) {
		this.read = read;
	}

	/**
	 * @return the read
	 */
	public String getRead() {
		return read;
	}

	/**
	 * @param applyName the applyName to set
	 */
	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param jobId the jobId to set
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getName() {
		return name;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getYearLimit() {
		return yearLimit;
	}

	/**
	 * @param sex the sex to set
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * @return the sex
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * @param icon the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	public void setYearLimit(String yearLimit) {
		this.yearLimit = yearLimit;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}
}
