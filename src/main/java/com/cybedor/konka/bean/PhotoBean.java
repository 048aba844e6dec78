/*
 * Describes one photo by id and file path, plus a check flag set through setCheck. It is
 * Serializable, like the PhotoAlbumBean that lists it.
 */
package com.cybedor.konka.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private int photoId;
    private boolean isCheck;
    private String path;

    public PhotoBean() {
    }

    public PhotoBean(int photoId, String path) {
        isCheck = false;
        this.photoId = photoId;
        this.path = path;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // The path is left out of this text, so two photos that differ only in path print alike.
        return "PhotoBean [photoId=" + photoId + ", isCheck=" + isCheck + "]";
    }
}
