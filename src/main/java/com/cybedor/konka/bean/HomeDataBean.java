/*
 * Parses the home screen payload into two lists of NewsDetailBean, one from banner_list and one
 * from datalist, through BaseBean.parseList.
 */
package com.cybedor.konka.bean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataBean extends BaseBean {
    /**
     * Both lists are null until fromJson runs; after it a missing key gives an empty list, because
     * optString returns an empty string and parseList maps that to an empty list.
     */
    private ArrayList<NewsDetailBean> bannerList;
    private ArrayList<NewsDetailBean> dataList;

    public ArrayList<NewsDetailBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<NewsDetailBean> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    protected void fromJson(JSONObject json) throws JSONException {
        setBannerList(parseList(json.optString("banner_list"), NewsDetailBean.class));
        setDataList(parseList(json.optString("datalist"), NewsDetailBean.class));
    }

    public ArrayList<NewsDetailBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<NewsDetailBean> dataList) {
        this.dataList = dataList;
    }
}
