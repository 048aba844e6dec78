/*
 * Holds a news item's body together with its praise and collect state, read from JSON by fromJson.
 * All five values stay strings as received, including the two counts and the two flags that
 * isPraised and isCollected return.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class NewsContentBean extends BaseBean {
    private String content;
    private String praiseNum;
    private String commentNum;
    private String isPraised;
    private String isCollected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void fromJson(JSONObject obj) {
        // Keys must match the JSON exactly as written, including c_information_is_parise; a
        // missing key leaves the field as an empty string through optString.
        setContent(obj.optString("c_information_content"));
        setPraiseNum(obj.optString("c_information_praise_num"));
        setCommentNum(obj.optString("c_information_comment_num"));
        setPraised(obj.optString("c_information_is_parise"));
        setCollected(obj.optString("c_information_is_collect"));
    }

    public String isPraised() {
        return isPraised;
    }

    public void setPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public String isCollected() {
        return isCollected;
    }

    public void setCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
