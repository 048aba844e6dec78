package com.cybedor.konka.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TourBean from a parcel, reading the fields in the order TourBean.writeToParcel writes
 * them.
 */
class TourBeanCreator implements Parcelable.Creator<TourBean> {

	@Override
	public TourBean createFromParcel(Parcel source) {
		TourBean bean = new TourBean();
		bean.id = source.readString();
		bean.isCollect = source.readString();
		bean.title = source.readString();
		bean.coverPhoto = source.readString();
		bean.price = source.readDouble();
		bean.discount = source.readDouble();
		bean.continent = source.readString();
		bean.country = source.readString();
		bean.city = source.readString();
		bean.remark = source.readString();
		bean.level = source.readInt();
		bean.status = source.readInt();
		bean.scenicSpots = source.createStringArrayList();
		bean.photos = source.readArrayList(String.class.getClassLoader());
		return bean;
	}

	@Override
	public TourBean[] newArray(int size) {
		return new TourBean[size];
	}
}
