/*
 * Models one news comment and its second-level replies, filled from JSON by fromJson. fromJson
 * copies the comment's own fields and parses second_comment_list into the replies list through
 * BaseBean.parseList. It then walks the replies in order and fills each reply's parentName and
 * parentPortrait from earlier replies written by its parent user. Those two parent fields never
 * come from the JSON itself; they exist only after this pass.
 */
package com.cybedor.konka.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentBean extends BaseBean {
    private String userId;
    private String name;
    private String portrait;
    private String content;
    private String time;
    private String employeeFlag;

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    private String commentId;
    private String informationId;
    private String firstCommentId;
    private String parentUserId;
    private String parentCommentId;
    private String parentName;
    private String parentPortrait;
    /**
     * Starts as an empty list, so getReplies returns a list before any parsing; setReplies stores
     * the given list object itself rather than a copy.
     */
    private ArrayList<NewsCommentBean> replies = new ArrayList<NewsCommentBean>();

    public void setReplies(ArrayList<NewsCommentBean> replies) {
        this.replies = replies;
    }

    @Override
    protected void fromJson(JSONObject obj) throws JSONException {
        // Every key is matched exactly, and optString gives an empty string for a missing key, so
        // absent fields become "" rather than null.
        setUserId(obj.optString("c_information_comment_c_user_no"));
        setName(obj.optString("c_user_name"));
        setPortrait(obj.optString("c_user_portrait"));
        setFirstCommentId(obj.optString("c_information_comment_first_comment_id"));
        setContent(obj.optString("c_information_comment_conent"));
        setCommentId(obj.optString("n_information_comment_id"));
        setTime(obj.optString("c_information_comment_create_time"));
        setParentUserId(obj.optString("c_information_comment_parent_c_user_no"));
        setParentCommentId(obj.optString("c_information_comment_parent_comment_id"));
        setInformationId(obj.optString("n_information_id"));
        setEmployeeFlag(obj.optString("c_employee_flag"));
        if (obj.optString("second_comment_list") != null) {
            // The raw text of second_comment_list is handed to BaseBean.parseList with
            // NewsCommentBean.class, and the result is cast to ArrayList before it replaces
            // replies.
            setReplies((ArrayList) BaseBean.parseList(obj.optString("second_comment_list"), NewsCommentBean.class));
        }

        // For each reply author seen so far, these maps hold that author's name and portrait. They
        // are filled after the lookups in the loop, so a reply can only pick up a parent that
        // appears earlier in the list.
        Map<String, String> nameMap = new HashMap<String, String>();
        Map<String, String> portraitMap = new HashMap<String, String>();
        // Example: replies are A by user 1, then B by user 2 replying to user 1, then C by user 1
        // replying to user 2. A finds nothing, B gets A's name and portrait, and C gets B's. If
        // one user wrote several earlier replies, the latest one's name wins because put
        // overwrites the entry.
        for (NewsCommentBean bean : replies) {
            if (nameMap.containsKey(bean.getParentUserId())) {
                bean.setParentName(nameMap.get(bean.getParentUserId()));
            }
            if (portraitMap.containsKey(bean.getParentUserId())) {
                bean.setParentPortrait(portraitMap.get(bean.getParentUserId()));
            }
            // The entries put here use the reply's own user id, name and portrait.
            nameMap.put(bean.getUserId(), bean.getName());
            portraitMap.put(bean.getUserId(), bean.getPortrait());
        }
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public ArrayList<NewsCommentBean> getReplies() {
        return replies;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentPortrait(String parentPortrait) {
        this.parentPortrait = parentPortrait;
    }

    @Override
    public String toString() {
        // The replies list is printed through each reply's own toString, so nested replies appear
        // inline after the list_Beans label.
        return "NewsCommentBean [userId=" + userId + ", name=" + name + ", content=" + content
                + ", employeeFlag=" + employeeFlag + ", time=" + time + ", portrait=" + portrait
                + ", commentId=" + commentId + ", informationId=" + informationId
                + ", parentUserId=" + parentUserId + ", parentCommentId=" + parentCommentId
                + ", parentName=" + parentName + ", parentPortrait=" + parentPortrait
                + ", firstCommentId=" + firstCommentId + ", list_Beans=" + replies + "]";
    }
}
