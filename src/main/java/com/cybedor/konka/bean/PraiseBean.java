/*
 * Records one praise entry. fromJson reads the user's two ids, nickname, portrait and time from
 * JSON, while messageId comes only from setMessageId.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class PraiseBean extends BaseBean {
    private String id;
    private String userId;
    private String messageId;
    private String nickName;
    private String portrait;
    private String praiseTime;
    private String userInfoId;

    public String getNickName() {
        return nickName;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    @Override
    protected void fromJson(JSONObject obj) {
        // The keys mix styles, with n_user_id and n_userinfo_id beside nickName, creationDate and
        // ofUserImage. Each is matched exactly, and a missing one leaves its field as an empty
        // string.
        setUserId(obj.optString("n_user_id"));
        setUserInfoId(obj.optString("n_userinfo_id"));
        setNickName(obj.optString("nickName"));
        setPraiseTime(obj.optString("creationDate"));
        setPortrait(obj.optString("ofUserImage"));
    }

    public String getUserId() {
        return userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPraiseTime(String praiseTime) {
        this.praiseTime = praiseTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the stored fields in a fixed order, starting with id and messageId, neither of
        // which fromJson fills.
        return "PraiseBean [id=" + id + ", messageId=" + messageId + ", userId=" + userId
                + ", userInfoId=" + userInfoId + ", nickName=" + nickName + ", portrait="
                + portrait + ", praiseTime=" + praiseTime + "]";
    }

}
