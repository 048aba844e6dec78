/*
 * Holds a contact's profile as read from the server and lets a newer copy be folded into an
 * existing one. fromJson cleans most values through DateUtils.cleanValue, falls back from nickname
 * to real name, maps affiliation to "0" or "1", and builds the XMPP jid from the user number when
 * a connection is up. merge then copies non-empty fields from another bean so a partial response
 * does not wipe values already known. The encrypted setters and decrypted getters use
 * TApplication.currentUser's user number as key, so a current user must be set first.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.chat.XmppConnectionManager;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CryptoUtil;
import com.cybedor.konka.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MemberInfoBean extends BaseBean {
    private String id;
    private String jid;
    private String username;
    private String diverNo; //c_user_no
    private String noteName;
    private String realName; //name
    private String nick; //nickName
    private String sex; //sex
    private String tel;
    private String isPhone;
    private String portrait;
    /**
     * distance is a primitive long, so it defaults to 0 and has no empty state to test for.
     */
    private long distance;
    private String sign; //status
    private String region; //c_province_name + c_city_name
    /**
     * Filled from the comma-separated "c_photo_list"; it stays null on a fresh bean when that
     * value is empty.
     */
    private ArrayList<String> photo; //c_photo_list
    private String memberType;
    private String employeeFlag;
    private String affiliation;
    private String department;
    private String userTel;
    private String email;
    private String allowPhotos;

    /**
     * Decrypts the incoming user number with the current user's number as key before storing it.
     */
    public void setDiverNoEncrypted(String diverNo) {
        this.diverNo = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), diverNo);
    }

    /**
     * Copies each string field of src that is neither null nor empty, then returns this for
     * chaining. Example: if this bean has nick "Tom" and src has nick "" and sex "1", the result
     * keeps "Tom" and takes sex "1". affiliation is not copied.
     */
    public MemberInfoBean merge(MemberInfoBean src) {
    	if (!TextUtils.isEmpty(src.getAllowPhotos())) {
    		this.setAllowPhotos(src.getAllowPhotos());
    	}
    	if (!TextUtils.isEmpty(src.getIsPhone())) {
    		this.setIsPhone(src.getIsPhone());
    	}
    	if (!TextUtils.isEmpty(src.getDepartment())) {
    		this.setDepartment(src.getDepartment());
    	}
    	if (!TextUtils.isEmpty(src.getTel())) {
    		this.setTel(src.getTel());
    	}
    	if (!TextUtils.isEmpty(src.getEmail())) {
    		this.setEmail(src.getEmail());
    	}
    	if (!TextUtils.isEmpty(src.getUserTel())) {
    		this.setUserTel(src.getUserTel());
    	}
    	
        if (!TextUtils.isEmpty(src.getId())) {
            this.setId(src.getId());
        }
 
        if (!TextUtils.isEmpty(src.getJid())) {
            this.setJid(src.getJid());
        }

        if (!TextUtils.isEmpty(src.getUsername())) {
            this.setUsername(src.getUsername());
        }

        if (!TextUtils.isEmpty(src.getNoteName())) {
            this.setNoteName(src.getNoteName());
        }

        if (!TextUtils.isEmpty(src.getRealName())) {
            this.setRealName(src.getRealName());
        }

        if (!TextUtils.isEmpty(src.getNick())) {
            this.setNick(src.getNick());
        }

        if (!TextUtils.isEmpty(src.getSex())) {
            this.setSex(src.getSex());
        }

        if (!TextUtils.isEmpty(src.getTel())) {
            this.setTel(src.getTel());
        }

        if (!TextUtils.isEmpty(src.getPortrait())) {
            this.setPortrait(src.getPortrait());
        }

        // distance is copied unconditionally, so a src that never set it resets this bean's
        // distance to 0.
        this.setDistance(src.getDistance());

        if (!TextUtils.isEmpty(src.getSign())) {
            this.setSign(src.getSign());
        }

        if (!TextUtils.isEmpty(src.getRegion())) {
            this.setRegion(src.getRegion());
        }

        // The list is stored by reference, so after merging both beans share the same ArrayList.
        if (src.getPhoto() != null && src.getPhoto().size() > 0) {
            this.setPhoto(src.getPhoto());
        }

        if (!TextUtils.isEmpty(src.getMemberType())) {
            this.setMemberType(src.getMemberType());
        }

        if (!TextUtils.isEmpty(src.getDiverNo())) {
            this.setDiverNo(src.getDiverNo());
        }

        if (!TextUtils.isEmpty(src.getEmployeeFlag())) {
            this.setEmployeeFlag(src.getEmployeeFlag());
        }

        return this;
    }


    public String getId() {
        return id;
    }


    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setAllowPhotos(String allowPhotos) {
		this.allowPhotos = allowPhotos;
	}

	public void setPhoto(ArrayList<String> photo) {
        this.photo = photo;
    }

    /**
     * Every value passes through DateUtils.cleanValue except isPhone, employeeFlag, affiliation
     * and allowPhotos, which are stored as read.
     */
    @Override
    protected void fromJson(JSONObject json) {
        this.setId(DateUtils.cleanValue(json.optString("n_user_id")));
        this.setPortrait(DateUtils.cleanValue(json.optString("ofUserImage")));
        this.setUsername(DateUtils.cleanValue(json.optString("username")));
        this.setNick(DateUtils.cleanValue(json.optString("nickName")));
        this.setRealName(DateUtils.cleanValue(json.optString("name")));

        // When the nickname is empty after cleaning, the real name is used, so nick ends up blank
        // only if both are.
        if (TextUtils.isEmpty(getNick())) {
            this.setNick(getRealName());
        }

        this.setIsPhone(json.optString("c_user_isphone"));
        // A missing "c_employee_flag" key yields "0" instead of an empty string.
        this.setEmployeeFlag(json.optString("c_employee_flag", "0"));
        this.setDiverNo(DateUtils.cleanValue(json.optString("c_user_no")));
        this.setTel(DateUtils.cleanValue(json.optString("c_user_phone")));
        this.setSex(DateUtils.cleanValue(json.optString("sex")));
        this.setSign(DateUtils.cleanValue(json.optString("status")));

        String affiliation = json.optString("affiliation", "");// 关系
        // Only "10" maps to "1"; any other value, including an absent key, maps to "0".
        if ("10".equals(affiliation)) {
            this.setAffiliation("1");
        } else {
			this.setAffiliation("0");
        }

        // diverNo is set above, so it is ready here. Example: user number "1001" with service name
        // "chat" gives jid "1001@chat". Without a connection, jid is left untouched, which on a
        // fresh bean means null.
        if (XmppConnectionManager.isConnected()) {
            this.setJid(diverNo + "@" + XmppConnectionManager.connection.getServiceName());
        }

        // Region is set only when province or city is non-empty; otherwise it keeps its previous
        // value. The two parts are joined by two spaces, so province "P" with an empty city gives
        // "P  ".
        if (!TextUtils.isEmpty(DateUtils.cleanValue(json.optString("c_province_name"))) || !TextUtils.isEmpty(DateUtils.cleanValue(json.optString("c_city_name")))) {
            this.setRegion(DateUtils.cleanValue(json.optString("c_province_name")) + "  " + DateUtils.cleanValue(json.optString("c_city_name")));
        }
        
        this.setDepartment(DateUtils.cleanValue(json.optString("c_department_name")));
        this.setUserTel(DateUtils.cleanValue(json.optString("c_user_tel")));
        this.setEmail(DateUtils.cleanValue(json.optString("email")));
        this.setAllowPhotos(json.optString("c_allow_photos"));
        
        // Example: "a.jpg,b.jpg" splits into two entries. String.split drops trailing empty
        // strings, so "a.jpg," gives one entry. An empty list string leaves photo unchanged.
        String photoList = DateUtils.cleanValue(json.optString("c_photo_list"));
        if (!TextUtils.isEmpty(photoList)) {
	        String[] items =  photoList.split(",");
	        ArrayList<String> photos = new ArrayList<String>();
	        for (int i = 0; i < items.length; i++) {
	        	photos.add(items[i]);
	        }
	        this.setPhoto(photos);
        }
    }

    public String getAllowPhotos() {
		return allowPhotos;
	}

	public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String JID) {
        this.jid = JID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDiverNo() {
        return diverNo;
    }

    public void setDiverNo(String diverNo) {
        this.diverNo = diverNo;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getDistance() {
        return distance;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Nothing in fromJson reads the member type, so it is filled by callers or by merge.
     */
    public void setMemberType(String member_type) {
        this.memberType = member_type;
    }

    public ArrayList<String> getPhoto() {
        return photo;
    }

    public void setIsPhone(String isPhone) {
        this.isPhone = isPhone;
    }

    @Override
    public String toString() {
        return "MemberInfoBean [id=" + id + ", JID=" + jid + ", username="
                + username + ", diverNo=" + diverNo + ", noteName=" + noteName
                + ", realName=" + realName + ", nick=" + nick + ", sex=" + sex
                + ", tel=" + tel + ", portrait=" + portrait + ", distance="
                + distance + ", sign=" + sign + ", region=" + region
                + ", photo=" + photo + ", member_type=" + memberType + "]";
    }

    public String getMemberType() {
        return memberType;
    }

    // stores the decrypted value in the JID field
    public void setSexEncrypted(String sex) {
        this.setJid(CryptoUtil.decrypt(TApplication.currentUser.getUserNo(),
                sex));
    }

    public String getIsPhone() {
        return isPhone;
    }

    public void setUsernameEncrypted(String username) {
        this.username = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), username);
    }

    /**
     * Returns username encrypted with the current user's number as key; setUsernameEncrypted
     * reverses this with decrypt under the same key.
     */
    public String getUsernameDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), username);
    }

    public void setNoteNameEncrypted(String noteName) {
        this.noteName = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), noteName);
    }

    public String getNickDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), nick);
    }

    public void setNickEncrypted(String nick) {
        this.nick = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), nick);
    }

    public String getPortraitDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), portrait);
    }

    public void setPortraitEncrypted(String portrait) {
        this.portrait = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), portrait);
    }

    public String getSignDecrypted() {
        return CryptoUtil.encrypt(TApplication.currentUser.getUserNo(), sign);
    }

    public void setSignEncrypted(String sign) {
        this.sign = CryptoUtil.decrypt(TApplication.currentUser.getUserNo(), sign);
    }
}
