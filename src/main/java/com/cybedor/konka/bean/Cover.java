package com.cybedor.konka.bean;

/**
 * An album cover choice: the thumbnail drawable shown in the grid and the full cover drawable.
 */
public class Cover {

    private int thumbResId;
    private int coverResId;

    /**
     * The drawable the grid cell shows, which is the thumbnail.
     */
    public int getImageRes() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
    }
}
