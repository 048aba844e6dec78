/*
 * Represents one menu entry and its children, parsed from JSON in which sub_button holds nested
 * entries that are parsed recursively into MenuBean objects. fromJson fills only key, name, type
 * and url; the other fields come from setters. The setEncrypted methods decrypt into the plain
 * fields and the getDecrypted methods pass a field through CryptoUtil.encrypt, both keyed by
 * TApplication.currentUser's user number.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：菜单
 */
public class MenuBean extends BaseBean {

	private String menuId;			// 菜单ID
	private String recordId;		// 记录ID
	private String audistyleNo;		// 风格
	private String menuType;		// 菜单类型
	private String menuKey;			// 菜单key
	private String menuName;		// 菜单名称
	private String parentMenuId;	// 父菜单ID
	private String url;				// 菜单url
	private String creatTime;		// 创建时间

	/**
	 * Starts empty rather than null, so a menu whose JSON lacks sub_button still returns an empty
	 * list from getSubMenus.
	 */
	private ArrayList<MenuBean> subMenus = new ArrayList<MenuBean>();

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSubMenus(ArrayList<MenuBean> subMenus) {
		this.subMenus = subMenus;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		setMenuKey(json.optString("key"));
		setMenuName(json.optString("name"));
		setMenuType(json.optString("type"));
		setUrl(json.optString("url"));
		// The test skips parseList when sub_button is missing or empty, leaving the initial empty
		// list in place; any non-empty value must be a JSON array of objects or fromJson throws
		// JSONException.
		if (!TextUtils.isEmpty(json.optString("sub_button"))) {
			setSubMenus(parseList(
					json.optString("sub_button"), MenuBean.class));
		}
	}

	public String getMenuId() {
		return menuId;
	}

	public void setAudistyleNo(String audistyleNo) {
		this.audistyleNo = audistyleNo;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getMenuKey() {
		return menuKey;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public ArrayList<MenuBean> getSubMenus() {
		return subMenus;
	}

	public void setMenuKey(String menuKey) {
		this.menuKey = menuKey;
	}

	public String getDecryptedUrl() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.url);
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getDecryptedMenuType() {
		return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), this.menuType);
	}

	public void setEncryptedUrl(String url) {
		this.url = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), url);
	}

	public String getDecryptedMenuName() {
		return CryptoUtil
				.encrypt(TApplication.currentUser.getUserNo(), this.menuName);
	}

	public void setEncryptedMenuType(String menuType) {
		this.menuType = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), menuType);
	}

	public String getDecryptedMenuKey() {
		return CryptoUtil
				.encrypt(TApplication.currentUser.getUserNo(), this.menuKey);
	}

	public void setEncryptedMenuName(String menuName) {
		this.menuName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(),
				menuName);
	}

	/**
	 * creatTime has this encrypted getter but no encrypted setter, so it only enters the bean as
	 * plain text through setCreatTime.
	 */
	public String getDecryptedCreatTime() {
		return CryptoUtil
				.encrypt(TApplication.currentUser.getUserNo(), this.creatTime);
	}

	public void setEncryptedMenuKey(String menuKey) {
		this.menuKey = CryptoUtil.decrypt(
				TApplication.currentUser.getUserNo(), menuKey);
	}

	@Override
	public String toString() {
		// The printed type name and the id label do not match this class and its fields: id shows
		// recordId. Sub-menus print recursively through this method.
		return "AudistyleMenuBean [id=" + recordId + ", audistyleNo=" + audistyleNo
				+ ", menu_id=" + menuId + ", menu_type=" + menuType
				+ ", menu_name=" + menuName + ", parent_menu_id=" + parentMenuId
				+ ", menu_key=" + menuKey + ", creatTime=" + creatTime
				+ ", url=" + url + ", list_Sub=" + subMenus + "]";
	}

}
