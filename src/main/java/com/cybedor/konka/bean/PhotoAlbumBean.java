/*
 * Groups PhotoBean entries into one named album with a count string and an int bitmap value, and
 * is Serializable together with that list.
 */
package com.cybedor.konka.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumBean implements Serializable {
    // 相册的名字
    private String name;
    // 相册的图片数量
    private String count;
    private int bitmap;
    /**
     * Has no setter, so callers add photos by changing the list that getBitList returns; count is
     * not updated from the list's size.
     */
    private List<PhotoBean> bitList = new ArrayList<PhotoBean>();

    public PhotoAlbumBean() {
    }

    public String getName() {
        return name;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getBitmap() {
        return bitmap;
    }

    public List<PhotoBean> getBitList() {
        return bitList;
    }

    @Override
    public String toString() {
        return "PhotoAlbumBean [name=" + name + ", count=" + count + ", bitmap=" + bitmap
                + ", bitList=" + bitList + "]";
    }
}
