/*
 * Holds one comment on a circle post, filled from server JSON by fromJson. userId is the commenter
 * and userCommentId the user being replied to; the reply target's name and portrait do not come
 * from the JSON and are set afterwards by CircleBean.fromJson from earlier comments in the same
 * list.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class CommentBean extends BaseBean {

    private String recordId; // 评论记录id
    private String postsId; // 帖子id
    private String commentId; // 评论id
    private String userId; // 评论人id
    private String userInfoId; // 评论人信息id
    private String nickName; // 评论人昵称
    private String portrait; // 评论人头像
    private String userCommentId; // 被评论人id
    private String userCommentName; // 被评论人姓名
    private String userCommentPortrait; // 被评论人头像
    private String commentTime; // 评论时间
    private String commentContent; // 评论内容

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * optString returns "" for absent keys, so every field set here is non-null afterwards;
     * userCommentName and userCommentPortrait are not touched and stay null until set by the
     * caller.
     */
    @Override
    protected void fromJson(JSONObject json) {
        setPostsId(json.optString("n_article_id"));
        setUserId(json.optString("n_commentuser_id"));
        setUserInfoId(json.optString("n_userinfo_id"));
        setCommentId(json.optString("n_comment_id"));
        setNickName(json.optString("nickName"));
        setCommentContent(json.optString("c_comment_cont"));
        setCommentTime(json.optString("t_comment_tm"));
        setPortrait(json.optString("ofUserImage"));
        setUserCommentId(json.optString("n_usercommended_id"));
    }

    public String getNickName() {
        return nickName;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }


    public String getUserCommentId() {
        return userCommentId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getCommentTime() {
        return commentTime;
    }

    public void setUserCommentPortrait(String userCommentPortrait) {
        this.userCommentPortrait = userCommentPortrait;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserCommentId(String userCommentId) {
        this.userCommentId = userCommentId;
    }

    /**
     * Null when the comment has no reply target or the target did not write an earlier comment in
     * the post's list.
     */
    public String getUserCommentName() {
        return userCommentName;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserCommentName(String userCommentName) {
        this.userCommentName = userCommentName;
    }

    @Override
    public String toString() {
        return "CommentBean [id=" + recordId + ", postsId=" + postsId + ", commentId=" + commentId + ", userId=" + userId + ", userInfoId=" + userInfoId + ", nickName="
                + nickName + ", portrait=" + portrait + ", userCommentId=" + userCommentId + ", userCommentName=" + userCommentName +
                ", userCommentPortrait=" + userCommentPortrait + ", commentTime=" + commentTime + ", commentContent=" + commentContent
                + "]";
    }

}
