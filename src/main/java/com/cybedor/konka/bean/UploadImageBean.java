/*
 * Holds one photo picked for upload: its local path, a thumbnail path, a remote URL string and a
 * checked flag for selection state. All values are plain fields with setters; checked has no
 * getter here, and toString leaves it out.
 */
package com.cybedor.konka.bean;

/**
 * 上传照片bean类
 */
public class UploadImageBean {
	private String imagePath;
	private String thumPath;
	private String imageUrl;
	private boolean checked = false; // 是否选中该项 

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }
    
  public String getThumPath() {
  		return thumPath;
  	}
  
  	public void setThumPath(String thumPath) {
  		this.thumPath = thumPath;
  	}

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
	public String toString() {
		return "UploadImageBean [imagePath=" + imagePath + ", thumPath="
				+ thumPath + ", imageUrl=" + imageUrl + "]";
	}
   
}
