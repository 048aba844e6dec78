/*
 * Represents one circle post parsed from server JSON, together with its praise list and comment
 * list, both parsed through parseList. fromJson sets the post's own fields first, then stamps each
 * praise with the post id, then walks the comments in order to fill in the name and portrait of
 * the user each comment replies to. Praise and comment counts shown to callers come from the list
 * sizes, and getPicLayout picks a layout code from the image string and the share flag.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleBean extends BaseBean {

    private String circleId;// 圈子id
    private String messageId;
    private String shareFlag;
    private String shareTitle;
    private String shareUrl;
    private String userId;// 发言用户id
    private String userInfoId;// 个人信息id
    private String nickName;// 用户昵称
    private String content;// 圈子的文字内容
    private String portrait;// 用户头像
    private String images; // 圈子的图片内容数组
    private String status;
    private String sex;// 用户性别
    private String praiseCounts;// 赞的个数
    private String commentCounts;// 评论的个数
    private String time;// 发布圈子时间
    private String employeeFlag;//是否是员工

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    /**
     * Starts as an empty list so getPraiseCount and getPraiseList work on a bean that has not been
     * through fromJson.
     */
    private ArrayList<PraiseBean> praiseList = new ArrayList<>(); // 当前圈子下
    // 点赞的人的集合

    private ArrayList<CommentBean> commentList = new ArrayList<>(); // 当前圈子下
    // 评论内容的集合

    public void setCommentList(ArrayList<CommentBean> commentList) {
        this.commentList = commentList;
    }


    @Override
    protected void fromJson(JSONObject json) throws JSONException {
        setMessageId(json.optString("n_article_id"));
        setContent(json.optString("c_content"));
        setUserId(json.optString("n_user_id"));
        setUserInfoId(json.optString("n_userinfo_id"));
        setImages(json.optString("c_photo_url"));
        setNickName(json.optString("nickName"));
        setPortrait(json.optString("ofUserImage"));
        setStatus(json.optString("status"));
        setTime(json.optString("t_crt_tm"));
        setShareFlag(json.optString("n_is_share"));
        setShareTitle(json.optString("c_share_title"));
        setShareUrl(json.optString("c_share_url"));
        setEmployeeFlag(json.optString("c_employee_flag"));
        // The post id is copied into each praise after setMessageId has run above; moving this
        // below the loop's source would stamp the old or null id.
        setPraiseList(parseList(json.optString("parise_data_list"), PraiseBean.class));
        for (PraiseBean bean : praiseList) {
            bean.setMessageId(getMessageId());
        }

        setCommentList(parseList(json.optString("comment_data_list"), CommentBean.class));

        // Both maps are keyed by the commenting user's id and filled as the loop advances, so a
        // reply only gets its target's name and portrait when that target wrote an earlier comment
        // in the list. Example: comments [u1 writes, u2 replies to u1] give the reply u1's
        // nickname; in the reverse order the reply gets none.
        HashMap<String, String> hashMapName = new HashMap<>();
        HashMap<String, String> hashMapPortrait = new HashMap<>();

        for (CommentBean comment : commentList) {
            // Lookup happens before this comment's own put, so a user replying to themselves
            // resolves only to an earlier comment of theirs. A later comment by the same user
            // overwrites the stored name and portrait for later lookups.
            if (hashMapName.containsKey(comment.getUserCommentId())) {
                comment.setUserCommentName(hashMapName.get(comment.getUserCommentId()));
            }
            if (hashMapPortrait.containsKey(comment.getUserCommentId())) {
                comment.setUserCommentPortrait(hashMapPortrait.get(comment.getUserCommentId()));
            }
            hashMapName.put(comment.getUserId(), comment.getNickName());
            hashMapPortrait.put(comment.getUserId(), comment.getPortrait());
        }
    }

    /**
     * Null and empty both come back as "", so callers can compare without a null check.
     */
    public String getShareFlag() {
        if (!TextUtils.isEmpty(shareFlag)) {
            return shareFlag;
        }
        return "";
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }


    public void setPraiseList(ArrayList<PraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Zero praises give "" rather than "0"; three give "3".
     */
    public String getPraiseCount() {
        String praiseCount = "";
        if (praiseList.size() != 0) {
            praiseCount = praiseList.size() + "";
        }
        return praiseCount;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Same rule as getPraiseCount: an empty list gives "", otherwise the size as text.
     */
    public String getCommentCount() {
        String commentCount = "";
        if (commentList.size() != 0) {
            commentCount = commentList.size() + "";
        }
        return commentCount;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPortrait() {
        return portrait;
    }


    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImages() {
        return images;
    }


    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }


    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getContentText() {
        return content;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public ArrayList<CommentBean> getCommentList() {
        return commentList;
    }

    public ArrayList<PraiseBean> getPraiseList() {
        return praiseList;
    }

    /**
     * Layout codes: 0 when there are no images; 3 when images exist and the share flag is "2",
     * whatever the image count; 2 when the comma-separated image string has more than one part;
     * otherwise 1. Example: "a.jpg,b.jpg" with share flag "1" gives 2; "a.jpg" gives 1.
     */
    public int getPicLayout() {
        int pictureLayout = 1;
        if (TextUtils.isEmpty(images)) {
            pictureLayout = 0;
        } else {
            if (!TextUtils.isEmpty(getShareFlag()) && "2".equals(getShareFlag())) {
                pictureLayout = 3;
            } else {
                if (images.split(",").length > 1) {
                    pictureLayout = 2;
                }
            }
        }
        return pictureLayout;
    }

    @Override
    public String toString() {
        return "CircleBean [id=" + circleId + ", messageId=" + messageId + ", userId=" + userId + ", userInfoId=" + userInfoId + ", nickName=" + nickName + ", content=" + content +
                ", portrait=" + portrait + ", sex=" + sex + ", images=" + images + ", praiseCounts=" + praiseCounts + ", commentCounts=" + commentCounts + ", time=" + time +
                ", listPraise=" + praiseList + ", listComments=" + commentList + "]";
    }

}
