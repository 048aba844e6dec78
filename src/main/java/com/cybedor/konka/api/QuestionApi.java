/*
 * Wraps the question-and-answer service: question types, questions, answers, answer comments,
 * likes and search. Every method builds a map from ApiClient.buildCommonParams with a
 * questionAction name and a "key" of "1.0", then sends it through ApiClient.requestRouter. When
 * the status is "10000", list queries parse the "datalist" field into beans, and findAnswer parses
 * the whole response into one bean. The three add methods replace the response object with the new
 * record's id, read from the JSON reply. Only findQuestionTypes writes to CacheManager.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.AnswerCommentBean;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.QuestionAnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.UserSession;

import java.util.HashMap;

import org.json.JSONException;

public class QuestionApi {

	/** 获取问题类别 **/
	public ResponseBean findQuestionTypes() {
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findQuestionTypes");
		params.put("key", "1.0");
		// Works without a login: a logged-out caller sends an empty user number instead of reading
		// the session.
		if (UserSession.isLoggedIn()) {
			params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
		} else {
			params.put("c_user_no", "");
		}

		ResponseBean response = ApiClient.requestRouter(10000, params);
		// getStatus() is called with equals, so a null status throws here. The same holds for the
		// other methods in this class.
		if (response.getStatus().equals("10000")) {
			// The cache is still selected by TApplication.currentUser's user number, on both the
			// logged-in and the logged-out path.
			CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("questionAction.findQuestionTypes", (String) response.getObject());
			BaseBean.parseResponseField(response, QuestionTypeBean.class, "datalist");
		}

		return response;
	}

	/** 查询指定问题的回复 **/
	public ResponseBean findAnswer(String answerId) {

		// Loads one answer for the current user and parses the whole response into a single
		// QuestionAnswerBean.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findAnswer");
		params.put("key", "1.0");
		params.put("n_answer_id", answerId);
		params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
		ResponseBean response = ApiClient.requestRouter(10000, params);
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponse(response, QuestionAnswerBean.class);
		}
		return response;
	}

	/** 获取我的问答 **/
	public ResponseBean findMyQuestions(String numPerPage, String pageNum) {

		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findMyAllQuestions");
		params.put("key", "1.0");
		params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
		// The paging values are put as given, even when null or empty. The raw response is traced
		// through CrashLogger before parsing.
		params.put("numPerPage", numPerPage);
		params.put("pageNum", pageNum);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		CrashLogger.trace("", "========getMyQuestionList===========" + response.toString());
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponseField(response, QuestionBean.class, "datalist");
		}
		return response;
	}

	/** 查询问回答列表 **/
	public ResponseBean findQuestions(String questionTypeId, String numPerPage, String pageNum) {
		// Lists the questions of one type, page by page. The response is traced and then parsed
		// into QuestionBean items.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findQuestions");
		params.put("key", "1.0");
		params.put("n_question_type_id", questionTypeId);
		params.put("numPerPage", numPerPage);
		params.put("pageNum", pageNum);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		CrashLogger.trace("dev getQusetionList ==>>", questionTypeId + ":::" + response.toString());
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponseField(response, QuestionBean.class, "datalist");
		}
		return response;
	};

	/** 提交问题 **/
	public ResponseBean addQuestion(String quesType, String quesContent, String anonymousFlag, String quesImgList) {
		// The anonymous flag and the image list arrive as strings already prepared by the caller.
		// The author is always the current session user.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.addQuestion");
		params.put("key", "1.0");
		params.put("n_question_type_id", quesType);
		params.put("c_question_content", quesContent);
		params.put("c_question_c_user_no", TApplication.getCurrentUser().getUserNo());
		params.put("c_question_anonymous_flag", anonymousFlag);
		params.put("c_question_img", quesImgList);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if (response.getStatus().equals("10000")) {
			try {
				// The reply text is parsed with ParamParser.parseMap, and the object becomes the
				// value under "n_question_id". If the JSON is malformed, the stack trace is
				// printed and the raw string stays in the response.
				response.setObject(ParamParser.parseMap((String) response.getObject()).get("n_question_id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	/** 添加问题回复 **/
	public ResponseBean addAnswer(String quesId, String answerCont, String currUserId, String anonymousFlag, String answerImgList) {
		// Unlike addQuestion, the author's user number comes from the caller through currUserId,
		// not from the session.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.addAnswer");
		params.put("key", "1.0");
		params.put("n_question_id", quesId);
		params.put("c_answer_content", answerCont);
		params.put("c_answer_c_user_no", currUserId);
		params.put("c_answer_anonymous_flag", anonymousFlag);
		params.put("c_answer_img", answerImgList);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if (response.getStatus().equals("10000")) {
			try {
				// On success the caller reads the new answer's id from the response object instead
				// of the reply text.
				response.setObject(ParamParser.parseMap((String) response.getObject()).get("n_answer_id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	public ResponseBean addAnswerComment(String answerId, String answerCommentUserId, String answerCommentContent, String parentId, String parentCommentId, String firstCommentId) {
		// Both the comment author and the parent comment's user number come from the caller. On
		// status "10000" the object becomes the new comment's id from "n_answer_comment_id".
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.addAnswerComment");
		params.put("key", "1.0");
		params.put("n_answer_id", answerId);
		params.put("c_answer_comment_c_user_no", answerCommentUserId);
		params.put("c_answer_comment_conent", answerCommentContent);
		params.put("c_answer_comment_parent_c_user_no", parentId);
		params.put("c_answer_comment_parent_comment_id", parentCommentId);
		params.put("c_answer_comment_first_comment_id", firstCommentId);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		if (response.getStatus().equals("10000")) {
			try {
				response.setObject(ParamParser.parseMap((String) response.getObject()).get("n_answer_comment_id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	/** 删除我的问题 **/
	public ResponseBean delMyQuestion(String quesId) {
		// Sends the current user's number along with the question id. The response is returned
		// unparsed.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.delMyQuestion");
		params.put("key", "1.0");
		params.put("n_question_id", quesId);
		params.put("c_user_no", TApplication.getCurrentUser().getUserNo());

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 获取我的回复 **/
	public ResponseBean findMyAnswers(String numPerPage, String pageNum) {

		// "My answers" are parsed into QuestionBean items, the same type the question lists use.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findMyAllanswers");
		params.put("key", "1.0");
		params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
		params.put("numPerPage", numPerPage);
		params.put("pageNum", pageNum);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		CrashLogger.trace("", "=====getMyAnswerList=====" + response.toString());
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponseField(response, QuestionBean.class, "datalist");
		}
		return response;
	}

	/** 点赞 **/
	public ResponseBean praiseAnswer(String userId, String answerId, String action) {
		// The action argument is sent as "type". The response is returned unparsed.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.praiseAnswer");
		params.put("key", "1.0");
		params.put("c_user_no", userId);
		params.put("n_answer_id", answerId);
		params.put("type", action);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 获取问题回复列表 **/
	public ResponseBean findAnswers(String quesId, String numPerPage, String pageNum, String c_user_no) {
		// The user number comes from the caller, not the session, and is sent even when null.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findAnswers");
		params.put("key", "1.0");
		params.put("n_question_id", quesId);
		params.put("numPerPage", numPerPage);
		params.put("pageNum", pageNum);
		params.put("c_user_no", c_user_no);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponseField(response, AnswerBean.class, "datalist");
		}
		return response;
	}

	/** 删除回复评论 **/
	public ResponseBean delAnswerComment(String answerCommentId) {
		// Sends only the comment id, with no user number. The response is returned unparsed.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.delAnswerComment");
		params.put("key", "1.0");
		params.put("n_answer_comment_id", answerCommentId);

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 问答全局搜索 **/
	public ResponseBean searchQuestions(String searchKey, String numPerPage, String pageNum, String cUserNo, String type) {
		// Both the search key with its type and the raw response are traced before the results are
		// parsed into QuestionBean items.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.searchQuestions");
		params.put("key", "1.0");
		params.put("search_key", searchKey);
		params.put("numPerPage", numPerPage);
		params.put("pageNum", pageNum);
		params.put("c_user_no", cUserNo);
		params.put("type", type);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		CrashLogger.trace("", "=========searchQuestionListkey============" + searchKey + ":::" + type);
		CrashLogger.trace("", "=========searchQuestionList============" + response.toString());
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponseField(response, QuestionBean.class, "datalist");
		}
		return response;
	};

	/** 删除我的回复 **/
	public ResponseBean delMyAnswer(String answerId) {
		// Sends the answer id with the current user's number. The response is returned unparsed.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.delMyAnswer");
		params.put("key", "1.0");
		params.put("n_answer_id", answerId);
		params.put("c_user_no", TApplication.getCurrentUser().getUserNo());

		ResponseBean response = ApiClient.requestRouter(10000, params);
		return response;
	}

	/** 获取回复列表评论接口 **/
	public ResponseBean findAnswerComments(String answerId, String numPerPage, String pageNum) {
		// Comments are parsed from "datalist" into AnswerCommentBean items.
		HashMap<String, String> params = ApiClient.buildCommonParams("questionAction.findAnswoerComments");
		params.put("key", "1.0");
		params.put("n_answer_id", answerId);
		params.put("numPerPage", numPerPage);
		params.put("pageNum", pageNum);
		ResponseBean response = ApiClient.requestRouter(10000, params);
		if (response.getStatus().equals("10000")) {
			BaseBean.parseResponseField(response, AnswerCommentBean.class, "datalist");
		}

		return response;
	}

}
