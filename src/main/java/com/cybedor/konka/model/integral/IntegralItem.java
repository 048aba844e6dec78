/*
 * Describes one points entry. It is either a redeemable gift (id, icon, name, points needed,
 * description, stock, redeem code) or a points event (type, source, amount, event id). fromJson
 * copies each JSON key into one String field with no type conversion, and the getters return those
 * Strings as stored.
 */
package com.cybedor.konka.model.integral;

import com.cybedor.konka.bean.BaseBean;

import org.json.JSONObject;

/**
 * 积分数据实体

 */
public class IntegralItem extends BaseBean {

	/**
	 * 礼品ID
	 */
	private String merchId;
	/**
	 * 礼品图标
	 */
	private String ico;
	/**
	 * 礼品名称
	 */
	private String merchName;
	/**
	 * 所需积分数
	 */
	private String integralNum;
	/**
	 * 礼品描述
	 */
	private String desc;
	/**
	 * 礼品生成时间
	 */
	private String crtTm;
	/**
	 * 兑换码
	 */
	private String redeemCode;

	/**
	 * remainNum (the stock left) is read through getStock(); totalNum has no getter.
	 */
	private String remainNum;

	private String totalNum;

	private String merchType;// 事件类型

	private String fromSource;// 事件来源

	private String integral;// 积分数

	private String integralManageId;// 积分事件ID

	private String type;// 类型
	 

	/**
	 * No-argument constructor; fields are filled later by fromJson or by the setters.
	 */
	public IntegralItem() {
	}

	@Override
	protected void fromJson(JSONObject json) {
		// optString with no default gives "" for a missing key, so every field is non-null after
		// fromJson. For example, an absent c_remain_num makes getStock return "".
		setIco(json.optString("c_ico"));
		setDesc(json.optString("c_desc"));	
		setIntegralNum(json.optString("c_integral_num"));
		setMerchId(json.optString("c_merch_id"));
		setMerchName(json.optString("c_merch_name"));
		setRemainNum(json.optString("c_remain_num"));
		setTotalNum(json.optString("c_total_num"));
		// c_type fills merchType, while the separate key "type" fills type below; the two are kept
		// apart.
		setMerchType(json.optString("c_type"));
		setCrtTm(json.optString("c_crt_tm"));
		setRedeemCode(json.optString("c_redeem_code"));
		setFromSource(json.optString("c_from_source"));
		setIntegral(json.optString("c_integral"));
		// This key and "type" are read without the c_ prefix that the other keys use.
		setIntegralManageId(json.optString("integral_manage_id"));
		setType(json.optString("type"));

	}

	public String getType() {
		return type;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getMerchType() {
		return merchType;
	}

	public void setFromSource(String fromSource) {
		this.fromSource = fromSource;
	}

	public String getMerchId() {
		return merchId;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getIco() {
		return ico;
	}

	public void setIntegralManageId(String integralManageId) {
		this.integralManageId = integralManageId;
	}

	public String getMerchName() {
		return merchName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIntegralNum() {
		return integralNum;
	}

	public void setMerchType(String merchType) {
		this.merchType = merchType;
	}

	public String getCrtTm() {
		return crtTm;
	}

	public void setMerchId(String merchId) {
		this.merchId = merchId;
	}

	public String getRedeemCode() {
		return redeemCode;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public void setMerchName(String merchName) {
		this.merchName = merchName;
	}

	public void setIntegralNum(String integralNum) {
		this.integralNum = integralNum;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCrtTm(String crtTm) {
		this.crtTm = crtTm;
	}

	public void setRedeemCode(String redeemCode) {
		this.redeemCode = redeemCode;
	}

	public void setRemainNum(String remainNum) {
		this.remainNum = remainNum;
	}

	public String getIntegral() {
		return integral;
	}

	/**
	 * Reads desc, the value that fromJson took from c_desc.
	 */
	public String getDescription() {
		return desc;
	}

	/**
	 * 剩余库存，"0" 表示已兑完
	 */
	public String getStock() {
		// Returned as text with no number parsing; a missing key yields "" rather than "0".
		return remainNum;
	}

	public String getFromSource() {
		return fromSource;
	}

}
