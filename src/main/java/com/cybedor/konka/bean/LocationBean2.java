package com.cybedor.konka.bean;

/**
 * A pair of coordinates plus ten unnamed string slots whose meaning is decided by the caller.
 */
public class LocationBean2 {
	private String info1;
	private String info2;
	private String info3;
	private String info4;
	private String info5;
	private String info6;
	private String info7;
	private String info8;
	private String info9;
	private String info10;
	/**
	 * Both coordinates default to 0.0 until they are set.
	 */
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setInfo9(String info9) {
		this.info9 = info9;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setInfo6(String info6) {
		this.info6 = info6;
	}

	public String getInfo9() {
		return info9;
	}

	public void setInfo7(String info7) {
		this.info7 = info7;
	}

	public String getInfo6() {
		return info6;
	}

	public void setInfo8(String info8) {
		this.info8 = info8;
	}

	public String getInfo7() {
		return info7;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getInfo8() {
		return info8;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo3(String info3) {
		this.info3 = info3;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo4(String info4) {
		this.info4 = info4;
	}

	public String getInfo3() {
		return info3;
	}

	public void setInfo5(String info5) {
		this.info5 = info5;
	}

	public String getInfo4() {
		return info4;
	}

	public void setInfo10(String info10) {
		this.info10 = info10;
	}

	public String getInfo5() {
		return info5;
	}

	public String getInfo10() {
		return info10;
	}

}
