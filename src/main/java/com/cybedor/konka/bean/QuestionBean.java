/*
 * Models one question with its author, type, image and answers, filled from JSON by fromJson. Most
 * fields are always overwritten through optString, so a missing key turns them into an empty
 * string. avatar, the answers list and answerId are set only when their key gives non-empty text,
 * and keep their earlier values otherwise. The answers come from BaseBean.parseList applied to the
 * nested answer_list text.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBean extends BaseBean {
    private String questionId;
    private String userId;
    private String userName;
    // 用户头像
    private String userPortrait;
    // 是否员工认证
    private String employeeFlag;
    // 是否匿名
    private String anonymousFlag;
    // 相应回答数量
    private String answerCount;
    // 问题内容
    private String content;
    // 问题图片
    private String img;
    private String typeId;
    // 问题类型名
    private String typeName;
    private String createTime;
    /**
     * Kept apart from userPortrait: it is read from c_user_avatar rather than c_user_portrait, is
     * written only when that key is non-empty, and has a setter but no getter.
     */
    private String avatar;
    private String collectId;
    private String sex;
    /**
     * Starts as an empty list, so getAnswers returns a list even when answer_list is missing or
     * empty; setAnswers stores the given list object itself.
     */
    private ArrayList<AnswerBean> answers = new ArrayList<AnswerBean>();
    private String answerId;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswers(ArrayList<AnswerBean> answers) {
        this.answers = answers;
    }

    @Override
    protected void fromJson(JSONObject obj) throws JSONException {
        // Example: the object {"n_question_id":"7","c_question_content":"Why?"} gives questionId
        // "7" and content "Why?", sets every other plain field to "", leaves avatar and answerId
        // null, and keeps answers as the empty list.
        setAnonymousFlag(obj.optString("c_question_anonymous_flag"));
        setUserId(obj.optString("c_question_c_user_no"));
        setEmployeeFlag(obj.optString("c_employee_flag"));
        setAnswerCount(obj.optString("c_question_answer_num"));
        setContent(obj.optString("c_question_content"));
        setCreateTime(obj.optString("c_question_create_time"));
        setImg(obj.optString("c_question_img"));
        setUserName(obj.optString("c_user_name"));
        setUserPortrait(obj.optString("c_user_portrait"));
        setQuestionId(obj.optString("n_question_id"));
        setTypeId(obj.optString("n_question_type_id"));
        setTypeName(obj.optString("c_question_type_name"));
        setSex(obj.optString("c_user_sex"));
        setCollectId(obj.optString("n_collect_id"));
        // TextUtils.isEmpty is true for null or zero-length text, so an absent c_user_avatar
        // leaves avatar as it was instead of blanking it.
        if (!TextUtils.isEmpty(obj.optString("c_user_avatar"))) {
            setAvatar(obj.optString("c_user_avatar"));
        }
        if (!TextUtils.isEmpty(obj.optString("answer_list"))) {
            // The raw list text goes to BaseBean.parseList with AnswerBean.class, and the result
            // is cast to ArrayList; when answer_list is absent, the existing answers stay.
            setAnswers((ArrayList) BaseBean.parseList(obj.optString("answer_list"), AnswerBean.class));
        }
        // answerId likewise keeps its prior value, which is null on a new bean, when n_answer_id
        // is absent.
        if (!TextUtils.isEmpty(obj.optString("n_answer_id"))) {
            setAnswerId(obj.optString("n_answer_id"));
        }
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public ArrayList<AnswerBean> getAnswers() {
        return answers;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    public String getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(String anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
