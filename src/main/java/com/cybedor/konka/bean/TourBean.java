/*
 * Holds a tour listing: descriptive strings, price and discount, level and status, and two string
 * lists. fromJson fills it from a JSON object, using 0 for missing numbers. writeToParcel flattens
 * it so CREATOR can rebuild it from an Android Parcel.
 */
package com.cybedor.konka.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TourBean extends BaseBean implements Parcelable {
	public static final Parcelable.Creator<TourBean> CREATOR = new TourBeanCreator();
	
	String title, coverPhoto, continent, country, city, remark, id, isCollect;
	double price, discount;
	int level, status;
	ArrayList<String> scenicSpots, photos;
	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		id = json.optString("id");
		isCollect = json.optString("is_collect");
		title = json.optString("title");
		coverPhoto = json.optString("cover_photo");
		// A missing or non-numeric price yields 0 rather than NaN, so arithmetic on price and
		// discount stays defined.
		price = json.optDouble("price", 0);
		discount = json.optDouble("discount", 0);
		continent = json.optString("continent");
		country = json.optString("country");
		city = json.optString("city");
		remark = json.optString("remark");
		level = json.optInt("level", 0);
		status = json.optInt("status", 0);
		// Each nested value is read as raw JSON text and passed to parseStringList with the key to
		// pull from each entry, name here and path for photos.
		scenicSpots = parseStringList(json.optString("scenic_spots"), "name");
		photos = parseStringList(json.optString("photos"), "path");
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public String toString() {
		return "TourBean [title=" + title + ", cover_photo=" + coverPhoto
				+ ", price=" + price + ", discount=" + discount + ", continent="
				+ continent + ", country=" + country + ", city=" + city
				+ ", remark=" + remark + ", level=" + level + ", status="
				+ status + ", scenic_spots=" + scenicSpots
				+ ", photos=" + photos + ", id=" + id
				+ ", isCollect=" + isCollect + "]";
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(isCollect);
		dest.writeString(title);
		dest.writeString(coverPhoto);
		dest.writeDouble(price);
		dest.writeDouble(discount);
		dest.writeString(continent);
		dest.writeString(country);
		dest.writeString(city);
		dest.writeString(remark);
		dest.writeInt(level);
		dest.writeInt(status);
		dest.writeStringList(scenicSpots);
		dest.writeList(photos);
	}
	
}
