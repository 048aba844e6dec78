/*
 * Holds a club's contact and profile strings, filled from a JSON object by fromJson and flattened
 * into an Android Parcel by writeToParcel so CREATOR can rebuild it elsewhere.
 */
package com.cybedor.konka.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ClubBean extends BaseBean implements Parcelable {
	public static final Parcelable.Creator<ClubBean> CREATOR = new ClubBeanCreator();
	
	String qq, mail, tel, contacts, address, name, coverPhoto, remark;
	@Override
	protected void fromJson(JSONObject json) {
		address = json.optString("address");
		contacts = json.optString("contacts");
		tel = json.optString("tel");
		mail = json.optString("mail");
		qq = json.optString("qq");
		name = json.optString("name");
		coverPhoto = json.optString("cover_photo");
		remark = json.optString("remark");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(qq);
		dest.writeString(mail);
		dest.writeString(tel);
		dest.writeString(contacts);
		dest.writeString(address);
		dest.writeString(name);
		dest.writeString(coverPhoto);
		dest.writeString(remark);
	}

}
