package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInfoBean extends BaseBean{
	
	private String id;// 	群聊ID
	private String number;//	群聊号
	private String name;//	群聊名称
	private String image;	//群聊图片
	private String maxMembers;//	群聊最大成员数量	
	private String members;//	群聊成员数量	
	
	private String notice ;//  公告
	private String description;// 描述信息
	private String extraInfo;  //附带信息，目前用于标记是否当前群聊的管理员
	private double latitude;//	群聊纬度	
	private double longitude;//	群聊经度
	private String officialFlag;
	/** 群聊管理员 */
	private MemberInfoBean owner;
	private Long distance;
	

	
	/**
	 * Reads the server group JSON. Text fields that are missing become "", and distance is always
	 * reset to 0 here.
	 */
	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		setId(json.optString("roomID", ""));
		setNumber(json.optString("name", ""));
		setName(json.optString("naturalName", ""));
		setImage(json.optString("c_group_portrait",""));
		setDistance(0L);
		setMaxMembers(json.optString("maxUsers",""));
		setDescription(json.optString("description",""));
		setNotice(json.optString("c_group_notice",""));
		// A missing, empty or non-numeric latitude or longitude becomes 0.0.
		setLatitude(json.optDouble("latitude", 0));
		setLongitude(json.optDouble("longitude", 0));
		// members is the count of parsed entries in group_member_datalist, not a value read from
		// the server; for example, three entries give "3".
		List<MemberInfoBean> group_member_datalist = parseList(json.optString("group_member_datalist"), MemberInfoBean.class);
		setMembers("" + group_member_datalist.size());
		// The first member whose affiliation is "1" becomes owner; if none matches, owner stays
		// null.
		for(MemberInfoBean member : group_member_datalist) {
			
			if("1".equals(member.getAffiliation())) {
				setOwner(member);
				break;
			}
		}
		// extraInfo is "1" only for a non-official group whose owner's getDiverNo equals the
		// current user's key; official groups (flag "1") always get "0".
		setOfficialFlag(json.optString("c_official_flag"));
		if("1".equals(getOfficialFlag())) {
			//系统群组
			setExtraInfo("0");
		} else {
			
			// The null check on owner must come first, because a group with no affiliation-"1"
			// member would otherwise throw here.
			if(getOwner() != null && TApplication.currentUser.getUserNo().equals(getOwner().getDiverNo())) {
				//管理员
				setExtraInfo("1");
			} else {
				//成员
				setExtraInfo("0");
			}
		}
		
	}
	
	/**
	 *
	 * return latitude
	 */
	
	public double getLatitude() {
		return latitude;
	}
	
	/**
	 * 
	 * param latitude t set
	 */
	
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
	/**
	 *
	 * return longitude
	 */
	
	public double getLongitude() {
		return longitude;
	}
	
	/**
	 * 
	 * param description t set
	 */
	
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 *
	 * return description
	 */
	
	public String getDescriptionValue() {
		return description;
	}
	
	/**
	 * The setEncrypted* setters decrypt with the current user's key before storing; the plain
	 * setters store the value unchanged.
	 */
	public void setEncryptedDescription(String description) {
		this.description = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), description);
	}

	/**
	 * 
	 * param longitude t set
	 */
	
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public void setId(String id) {
        this.id = id;
    }
	
	public void setName(String name) {
        this.name = name;
    }
	
	/**
	 * Returns the stored name as is.
	 */
	public String getName() {
        return name;
    }
	
	public void setEncryptedName(String name) {
		this.setName(CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), name));
    }

	/**
	 *
	 * return image
	 */
	
	public String getImage() {
		return image;
	}
	
	/**
	 * 
	 * param image t set
	 */
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public void setEncryptedImage(String image) {
		this.setImage(CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), image));
	}

	/**
	 *
	 * return maxMembers
	 */
	
	public String getMaxMembers() {
		return maxMembers;
	}
	
	/**
	 * 
	 * param maxMembers t set
	 */
	
	public void setMaxMembers(String maxMembers) {
		this.maxMembers = maxMembers;
	}
	
	/**
	 *
	 * return notice
	 */
	
	public String getNotice() {
		return notice;
	}
	
	/**
	 * 
	 * param members t set
	 */
	
	public void setMembers(String members) {
		this.members = members;
	}

	/**
	 *
	 * return members
	 */
	
	public String getMembers() {
		return members;
	}
	
	/**
	 * 
	 * param owner t set
	 */
	
	public void setOwner(MemberInfoBean owner) {
		this.owner = owner;
	}

	/**
	 *
	 * return owner
	 */
	
	public MemberInfoBean getOwner() {
		return owner;
	}
	
	/**
	 * 
	 * param notice t set
	 */
	
	public void setNotice(String notice) {
		this.notice = notice;
	}
	
	public void setEncryptedNotice(String notice) {
		this.setNotice(CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), notice));
	}
	
	/**
	 *
	 * return distance
	 */
	
	public Long getDistance() {
		return distance;
	}
	
	/**
	 * 
	 * param distance t set
	 */
	
	public void setDistance(Long distance) {
		this.distance = distance;
	}

	/**
	 *
	 * return id
	 */
	
	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return "GroupInfoBean [id=" + id + ", number=" + number
				+ ", name=" + name + ", image=" + image + ", maxMembers="
				+ maxMembers + ", members=" + members + ", notice=" + notice
				+ ", owner=" + owner + ", distance=" + distance + "]";
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getOfficialFlag() {
		return officialFlag;
	}

	public void setOfficialFlag(String officialFlag) {
		this.officialFlag = officialFlag;
	}
	
	

}
