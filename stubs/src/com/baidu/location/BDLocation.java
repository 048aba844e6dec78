// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location.BDLocation).
// Not the real library: one position as the stand-in LocationClient reports it.
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;

	BDLocation(double latitude, double longitude, String province, String city) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	/** Province and city as one address line; null when no address was asked for. */
	public String getAddrStr() {
		if (province == null && city == null) {
			return null;
		}
		// No separator and no street, unlike Baidu's full address.
		return (province == null ? "" : province) + (city == null ? "" : city);
	}
}
