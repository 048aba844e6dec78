/*
 * Holds one image entry for a dynamic-post photo album: a date string, thumbnail and full image
 * paths, a position string and the CircleBean it is attached to, kept in plain fields with no
 * parsing or checks.
 */
package com.cybedor.konka.bean;

/**
 * 动态发相册实体类
 */
public class AlbumDetailsBean {
	private String date;
	private String thumPath;
	private String imgPath;
	private CircleBean bean;
	private String position; 
	public String getDate() {
		return date;
	}

	public void setBean(CircleBean bean) {
		this.bean = bean;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public CircleBean getBean() {
		return bean;
	}

	public void setThumPath(String thumPath) {
		this.thumPath = thumPath;
	}

	/**
	 * thumPath has no getter in this class, so this string is the only place here that reads it
	 * back.
	 */
	@Override
	public String toString() {
		return "AlbumDetailsBean [date=" + date + ", thumPath=" + thumPath
				+ ", imgPath=" + imgPath + ", position=" + position + ", bean="
				+ bean + "]";
	}
	
}
