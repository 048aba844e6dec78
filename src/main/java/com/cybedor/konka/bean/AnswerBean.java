/*
 * Maps one answer record from a JSON object onto string fields: the answer itself, its author's
 * profile, and the viewer's praise and collect markers. Counts and flags are kept as strings, so
 * callers parse them if they need numbers. fromJson fills the fields from data, and the setters
 * let callers change them afterwards.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import org.json.JSONObject;

public class AnswerBean extends BaseBean {
    private String answerId;
    private String questionId;
    /**
     * Counts arrive as strings and are stored as such; no numeric check is made.
     */
    private String praiseNum, commentNum, collectNum;
    private String praiseUserNo, createTime, content, img, anonymousFlag, userNo;
    private String employeeFlag, avatar, userName, portrait, sex;
    /**
     * These viewer markers differ from the other fields because fromJson does not overwrite them
     * when their keys are absent.
     */
    private String isPraise, isCollect;


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Each optString call yields an empty string when its key is absent. As a result, every field
     * except isCollect and isPraise is overwritten on each call, even with empty text.
     */
    @Override
    protected void fromJson(JSONObject json) {
        setAnonymousFlag(json.optString("c_answer_anonymous_flag"));
        setUserNo(json.optString("c_answer_c_user_no"));
        setCollectNum(json.optString("c_answer_collect_num"));
        setCommentNum(json.optString("c_answer_comment_num"));
        setContent(json.optString("c_answer_content"));
        setCreateTime(json.optString("c_answer_create_time"));
        setImg(json.optString("c_answer_img"));
        setPraiseUserNo(json.optString("c_answer_praise_c_user_no"));
        setPraiseNum(json.optString("c_answer_praise_num"));

        setEmployeeFlag(json.optString("c_employee_flag"));
        setAvatar(json.optString("c_user_avatar"));
        setUserName(json.optString("c_user_name"));
        setPortrait(json.optString("c_user_portrait"));

        // Both ids are read through optString even though their keys start with "n_", so a numeric
        // JSON value is stored as its text form.
        setAnswerId(json.optString("n_answer_id"));
        setQuestionId(json.optString("n_question_id"));
        setSex(json.optString("c_user_sex"));
        // The isEmpty guard keeps the previous value when the key is absent or empty. For example,
        // a locally set isPraise of "1" survives a re-parse whose "c_answer_is_parise" is missing,
        // and a fresh bean keeps null.
        if (!TextUtils.isEmpty(json.optString("c_answer_is_collect"))) {
            setIsCollect(json.optString("c_answer_is_collect"));
        }
        if (!TextUtils.isEmpty(json.optString("c_answer_is_parise"))) {
            setIsPraise(json.optString("c_answer_is_parise"));
        }
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(String anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseUserNo(String praiseUserNo) {
        this.praiseUserNo = praiseUserNo;
    }

}
