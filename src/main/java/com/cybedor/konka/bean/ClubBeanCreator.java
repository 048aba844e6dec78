package com.cybedor.konka.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ClubBean from a parcel, reading the fields in the order ClubBean.writeToParcel writes
 * them.
 */
class ClubBeanCreator implements Parcelable.Creator<ClubBean> {

	@Override
	public ClubBean createFromParcel(Parcel source) {
		ClubBean bean = new ClubBean();
		bean.qq = source.readString();
		bean.mail = source.readString();
		bean.tel = source.readString();
		bean.contacts = source.readString();
		bean.address = source.readString();
		bean.name = source.readString();
		bean.coverPhoto = source.readString();
		bean.remark = source.readString();
		return bean;
	}

	@Override
	public ClubBean[] newArray(int size) {
		return new ClubBean[size];
	}
}
