/*
 * Describes one news article. fromJson fills it by copying eleven JSON keys into string fields
 * with optString. getDiffTime is the only accessor that changes the value it returns; the others
 * hand back the field as stored.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

/**
 *
 * 资讯
 */
public class NewsDetailBean extends BaseBean {
    /**
     * createTime, title, titleImg, channelId and informationId lack the private modifier, so any
     * class in this package can reach them without going through their accessors.
     */
    String createTime;
    String title;
    private String detailUrl;
    String titleImg;
    String channelId;
    String informationId;
    private String diffTime;
    private String author;
    private String visitCount;
    private String shareUrl;
    private String collectId;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    @Override
    protected void fromJson(JSONObject obj) {
        // Keys such as c_infomation_title_img, c_informtion_visit and newsDeatilUrl are matched
        // letter for letter. Changing their spelling here without the JSON changing too would
        // leave these fields empty, because optString returns "" for an absent key.
        setCreateTime(obj.optString("c_create_time"));
        setInformationId(obj.optString("n_information_id"));
        setTitleImg(obj.optString("c_infomation_title_img"));
        setTitle(obj.optString("c_information_title"));
        setChannelId(obj.optString("n_channel_id"));
        setAuthor(obj.optString("c_information_author"));
        setVisitCount(obj.optString("c_informtion_visit"));
        setCollectId(obj.optString("n_collect_id"));
        setDiffTime(obj.optString("difftime"));
        setDetailUrl(obj.optString("newsDeatilUrl"));
        setShareUrl(obj.optString("newsDeatilShareUrl"));
    }

    public String getDiffTime() {
        // An empty value, which optString produces when difftime is absent, is reported as "0".
        // The field must be set first: on a new bean it is null, and isEmpty throws
        // NullPointerException.
        return diffTime.isEmpty() ? "0" : diffTime;
    }

    public void setDiffTime(String diffTime) {
        this.diffTime = diffTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }
}
