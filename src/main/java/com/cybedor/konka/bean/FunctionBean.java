/*
 * Describes one function entry in a menu tree built from server JSON. fromJson fills the top-level
 * fields, turns an optional "nodes" value into child FunctionBean objects through parseList, and
 * overlays an optional nested "node" object onto the same fields. The tree is read back through
 * getNodes. isCheck and enabled are UI state set by callers: fromJson clears isCheck at its end
 * and leaves enabled alone.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionBean extends BaseBean {
	private String name;
	private String image;
	private String url;
	private String urlId;
	private String type;
	private boolean isCheck;
	private String size;
    private String content;
    private String contentApp;
    private String desc;
    private String employeeVisible;
    private String flag;
    private String nodeId;
    private String openAddrAndroid;
    private String openAddrIos;
    private String packageName;
    private String parentFlag;
    private String parentId;
    private String nodeSize;
    private String nodeType;
    /**
     * Starts true and changes only through setEnabled; parsing never touches it.
     */
    private boolean enabled = true;
    /**
     * Child entries from the "nodes" key; stays null when that key is missing or empty.
     */
    private ArrayList<FunctionBean> nodes;

    public void setSize(String size) {
		this.size = size;
	}

	public void setNodes(ArrayList<FunctionBean> nodes) {
		this.nodes = nodes;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		setName(json.optString("c_url_flag"));
		setImage(json.optString("c_url_img"));
		setUrl(json.optString("c_url_content"));
		setUrlId(json.optString("n_url_id"));
		setType(json.optString("c_url_type"));
		// size is assigned only when the key has text, so a missing c_url_size keeps the previous
		// value (null on a new object) instead of overwriting it with an empty string.
		if(!TextUtils.isEmpty(json.optString("c_url_size"))) {
			setSize(json.optString("c_url_size"));
		}
		// The array arrives as its string form, and parseList turns it into the FunctionBean
		// children of this entry.
		if(!TextUtils.isEmpty(json.optString("nodes"))) {
			this.setNodes(parseList(json.optString("nodes"), FunctionBean.class));
		}
		// When a nested "node" is present, its values overwrite image, type and urlId from the top
		// level; top-level n_url_id 5 with node n_url_id 9 ends with urlId 9 and nodeId 9. Keys
		// absent inside node become empty strings, so they also replace the earlier values.
		if(!TextUtils.isEmpty(json.optString("node"))) {
			JSONObject nodeJson = json.optJSONObject("node");
			setImage(nodeJson.optString("c_url_img"));
			setContent(nodeJson.optString("c_url_content"));
			setContentApp(nodeJson.optString("c_url_content_app"));
			setDesc(nodeJson.optString("c_url_desc"));
            setEmployeeVisible(nodeJson.optString("c_url_employee_visible"));
            setFlag(nodeJson.optString("c_url_flag"));
            setOpenAddrAndroid(nodeJson.optString("c_url_openaddr_android"));
            setOpenAddrIos(nodeJson.optString("c_url_openaddr_ios"));
            setPackageName(nodeJson.optString("c_url_package"));
            setParentFlag(nodeJson.optString("c_url_parent_flag"));
            setParentId(nodeJson.optString("c_url_parent_id"));
            setNodeSize(nodeJson.optString("c_url_size"));
            setNodeType(nodeJson.optString("c_url_type"));
            // c_url_type feeds both nodeType and type, and n_url_id below feeds both nodeId and
            // urlId, so the node's values end up in the fields the top-level getters return.
            setType(nodeJson.optString("c_url_type"));
            setNodeId(nodeJson.optString("n_url_id"));
            setUrlId(nodeJson.optString("n_url_id"));
		}
		// Each parse resets the selection, so a re-parsed entry starts unchecked.
		setCheck(false);
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getSize() {
		return size;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCheck(boolean enabled) {
		this.isCheck = enabled;
	}
	
	public String getType() {
		return type;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public boolean isCheck() {
		return isCheck;
	}

	public String getName() {
		return name;
	}
	public String getImage() {
		return image;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrlId(String urlId) {
		this.urlId = urlId;
	}

	public String getUrlId() {
		return urlId;
	}

	public void setContent(String content) {
		this.content = content;
	}

    public void setContentApp(String contentApp) {
        this.contentApp = contentApp;
    }

	public String getContent() {
		return content;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
	public void setEmployeeVisible(String employeeVisible) {
		this.employeeVisible = employeeVisible;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setOpenAddrAndroid(String openAddrAndroid) {
		this.openAddrAndroid = openAddrAndroid;
	}

	public ArrayList<FunctionBean> getNodes() {
		return nodes;
	}

	public void setOpenAddrIos(String openAddrIos) {
		this.openAddrIos = openAddrIos;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setParentFlag(String parentFlag) {
		this.parentFlag = parentFlag;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setNodeSize(String nodeSize) {
		this.nodeSize = nodeSize;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * Prints only name, image, url, urlId and isCheck; node details and children are left out.
	 */
	@Override
	public String toString() {
		return "FunctionBean [name=" + name + ", image=" + image + ", url="
				+ url + ", urlId=" + urlId + ", isCheck=" + isCheck + "]";
	}
	
	
}
