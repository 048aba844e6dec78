/*
 * Maps one comment on a Q&A answer, plus its nested replies, from a server JSON object into
 * strings. BaseBean.parseObject creates the bean and calls fromJson. fromJson copies the flat
 * fields and parses second_comment_list recursively into more AnswerCommentBean objects through
 * parseList. It then fills each reply's parentName and parentPortrait from replies that come
 * earlier in that list. All values are read at parse time; the accessors only store and return
 * them.
 */
package com.cybedor.konka.bean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerCommentBean extends BaseBean {
    private String userId;//用户ID
    private String name;//用户姓名
    private String content;//评论内容
    private String time;//评论时间
    private String portrait;//用户头像
    private String firstCommentId;//组评论ID
    private String commentId;//评论ID
    private String answerId;//问答ID
    private String parentUserId;//上级评论用户ID
    private String parentCommentId;//上级评论ID
    private String parentName;//上级评论用户姓名
    private String parentPortrait;//上级评论用户头像
	private String employeeFlag;
    /**
     * Starts as an empty list rather than null, so getSecondCommentList returns an empty list on a
     * bean that fromJson has not filled.
     */
    private ArrayList<AnswerCommentBean> secondCommentList = new ArrayList<AnswerCommentBean>();//二级评论集合

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    public void setSecondCommentList(ArrayList<AnswerCommentBean> secondCommentList) {
		this.secondCommentList = secondCommentList;
	}

	@Override
    protected void fromJson(JSONObject json) throws JSONException {
        // Keys missing from the JSON come back from optString as empty strings, not null, so every
        // string field set here is non-null after parsing.
        setUserId(json.optString("c_answer_comment_c_user_no"));
        setContent(json.optString("c_answer_comment_conent"));
        setTime(json.optString("c_answer_comment_create_time"));
        setFirstCommentId(json.optString("c_answer_comment_first_comment_id"));
        setCommentId(json.optString("n_answer_comment_id"));
        setParentUserId(json.optString("c_answer_comment_parent_c_user_no"));
        setParentCommentId(json.optString("c_answer_comment_parent_comment_id"));
        setName(json.optString("c_user_name"));
        setEmployeeFlag(json.optString("c_employee_flag"));
        setPortrait(json.optString("c_user_portrait"));

        // optString gives an empty string when the key is missing, and parseList turns an empty
        // string into an empty list, so a comment without replies ends up with an empty
        // secondCommentList. A value that is present but not a JSON array makes parseList throw
        // JSONException out of fromJson.
        if (json.optString("second_comment_list")!=null) {
			setSecondCommentList(parseList(json.optString("second_comment_list"), AnswerCommentBean.class));
        }
        // The two maps go from a reply author's user ID to that author's name and portrait, filled
        // in list order, so a reply can only resolve a parent who wrote an earlier reply. Example:
        // replies [R1 by u1, R2 by u2 with parent u1] give R2 the name and portrait of u1, while
        // R1 has no earlier reply to match and its parentName stays null.
        HashMap<String, String> map = new HashMap<String, String>();
        HashMap<String, String> map_portrait = new HashMap<String, String>();
        for (AnswerCommentBean bean : secondCommentList) {
            if (map.containsKey(bean.getParentUserId())) {
                bean.setParentName(map.get(bean.getParentUserId()));
            }
            if (map_portrait.containsKey(bean.getParentUserId())) {
                bean.setParentPortrait(map_portrait.get(bean.getParentUserId()));
            }
            // Putting after the lookup means a reply never resolves against itself, and a user who
            // replies twice has the entry overwritten with the later name and portrait.
            map.put(bean.getUserId(), bean.getName());
            map_portrait.put(bean.getUserId(), bean.getPortrait());
        }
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

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

	public void setFirstCommentId(String fistCommentId) {
		this.firstCommentId = fistCommentId;
	}

    public ArrayList<AnswerCommentBean> getSecondCommentList() {
        return secondCommentList;
    }

    public void setParentPortrait(String parentPortrait) {
        this.parentPortrait = parentPortrait;
    }

    @Override
    public String toString() {
        // Some labels in this output differ from the field names (fistCommentId, list_Beans), and
        // the nested list prints each reply through this same method.
        return "AnswerCommentBean [userId=" + userId + ", name=" + name
                + ", content=" + content + ", time=" + time + ", portrait="
				+ portrait + ", fistCommentId=" + firstCommentId
                + ", commentId=" + commentId + ", answerId=" + answerId
                + ", parentUserId=" + parentUserId + ", parentCommentId="
                + parentCommentId + ", parentName=" + parentName
                + ", parentPortrait=" + parentPortrait 
				+ ", list_Beans=" + secondCommentList + "]";
    }
}
