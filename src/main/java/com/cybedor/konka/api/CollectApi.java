/*
 * Wraps the favourites and article-comment server actions: each method starts from
 * ApiClient.buildCommonParams with an action name, adds "key" "1.0" and its own fields, sends the
 * map through ApiClient.requestRouter and returns the ResponseBean. When the returned status is
 * "10000", several methods reshape the object. addCollect and addInformationComment reduce it to a
 * single new id string, while list calls pass it to BaseBean.parseResponseField for "datalist".
 * Several methods read the user number from TApplication.getCurrentUser() without a check, so a
 * current user must be set first. The class keeps no state of its own.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class CollectApi {
    /**
     * 取消
     *
     * @param id 收藏id
     */
    public ResponseBean deleteCollect(String id) {
        // Only the collect id is sent; the response is returned as received, with no status check
        // or parsing.
        HashMap<String, String> map = ApiClient.buildCommonParams("collectAction.delMyCollects");
        map.put("key", "1.0");
        map.put("n_collect_id", id);
        return ApiClient.requestRouter(10000, map);
    }

    /*
     * 资讯点赞或取消点赞
     */
    public ResponseBean praiseInformation(String informationId,
                                          String type) {
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.praiseInformation");
        map.put("key", "1.0");
        // With no one logged in, c_user_no is sent as an empty value instead of calling
        // TApplication.getCurrentUser(), so a praise toggle can go out without a user; type is
        // passed through unchanged.
        if (UserSession.isLoggedIn()) {
            map.put("c_user_no", TApplication.getCurrentUser().getUserNo());
        } else {
            map.put("c_user_no", "");
        }
        map.put("n_information_id", informationId);
        map.put("type", type);
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 添加收藏
     *
     * @param type           0问答, 1资讯
     * @param collect_id     id
     * @param collect_status 1收藏, 0取消
     */
    public ResponseBean addCollect(String type, String collect_id,
                                   String collect_status) {
        HashMap<String, String> map = ApiClient.buildCommonParams("collectAction.addCollect");
        map.put("key", "1.0");
        map.put("c_collect_type", type);
        map.put("c_collect_rel_id", collect_id);
        // Unlike praiseInformation, this reads the current user with no login check, so a current
        // user must exist.
        map.put("c_collect_c_user_no", TApplication.getCurrentUser()
                .getUserNo());
        map.put("type", collect_status);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        // The object is rewritten only for status "10000"; any other status returns the raw
        // response untouched.
        if (bean.getStatus().equals("10000")) {
            String str = "";
            try {
                // The raw response string is parsed as a list of n_collect_id values, and the
                // first one replaces the object, so callers receive the new collect id as a
                // String. On a JSONException the trace is printed, the object keeps the raw string
                // and the status stays "10000".
                ArrayList<String> beans = BaseBean.parseStringList(
                        (String) bean.getObject(), "n_collect_id");
                str = beans.get(0);
                bean.setObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * 收藏搜索
     *
     * @param c_collect_title 标题
     * @param collect_type    收藏类型，1资讯，0问答
     */
    public ResponseBean searchCollects(String c_collect_title,
                                       String collect_type, String num_per_page, String page_num) {
        HashMap<String, String> map = ApiClient.buildCommonParams("collectAction.searchCollects");
        map.put("key", "1.0");
        map.put("search_key", c_collect_title);
        map.put("c_user_no", TApplication.getCurrentUser().getUserNo());
        map.put("type", collect_type);
        map.put("numPerPage", num_per_page);
        map.put("pageNum", page_num);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        // Logs the whole response under the "dev" tag before it is parsed.
        CrashLogger.trace("dev","====SearchClollect====" + bean.toString());
        if (bean.getStatus().equals("10000")) {
            // collect_type picks the row class. "1" parses datalist as NewsDetailBean, and any
            // other value, including null, parses it as QuestionBean, because "1".equals is used
            // rather than collect_type.equals.
            if ("1".equals(collect_type)) {
                BaseBean.parseResponseField(bean, NewsDetailBean.class, "datalist");
            } else {
                BaseBean.parseResponseField(bean, QuestionBean.class, "datalist");
            }
        }
        return bean;
    }

    /**
     * 添加评论
     *
     * @param infoId  c_information_id 资讯id
     * @param content c_information_comment_conent 评论的信息 四级包含%号
     * @param recipt  c_information_comment_parent_c_user_no
     *                目前我们只有二级评论所以他如果不为空，那么就是回复别人了
     * @param reciptId  c_information_comment_parent_comment_id
     * @param firstId  c_information_comment_first_comment_id 他是一级评论时候 如果回复别人为其id
     */
    public ResponseBean addInformationComment(String infoId,
                                              String content, String recipt, String reciptId,
                                              String firstId) {
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.addInformationComment");
        map.put("key", "1.0");
        map.put("n_information_id", infoId);
        map.put("c_information_comment_c_user_no", TApplication.getCurrentUser()
                .getUserNo());
        map.put("c_information_comment_conent", content);
        // recipt, reciptId and firstId are put exactly as given, with no empty check.
        map.put("c_information_comment_parent_c_user_no", recipt);
        map.put("c_information_comment_parent_comment_id", reciptId);
        map.put("c_information_comment_first_comment_id", firstId);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if (bean.getStatus().equals("10000")) {
            try {
                // The response string is parsed as a flat map, and only n_information_comment_id
                // is kept as the object. If that key is absent the object becomes null; on a
                // JSONException the raw string stays in place.
                HashMap<String, String> maps = ParamParser
                        .parseMap((String) bean.getObject());
                String str = maps.get("n_information_comment_id");
                bean.setObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * 删除评论
     */
    public ResponseBean deleteInformationComment(String infoId) {
        // The parameter is sent as n_information_comment_id, so callers pass the comment's id, not
        // an article id.
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.delInfomationComment");
        map.put("key", "1.0");
        map.put("n_information_comment_id", infoId);
        return ApiClient.requestRouter(10000, map);
    }

    /*
     * 查看评论列表
     */
    public ResponseBean findInformationComments(String infomationid,
                                                String num_per_page, String page_num) {
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.findInformationComments");
        map.put("key", "1.0");
        map.put("n_information_id", infomationid);
        map.put("numPerPage", num_per_page);
        map.put("pageNum", page_num);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if (bean.getStatus().equals("10000")) {
            // Comment rows in datalist are parsed as NewsCommentBean only for status "10000";
            // otherwise the raw object is returned.
            BaseBean.parseResponseField(bean, NewsCommentBean.class, "datalist");
        }
        return bean;
    }

    /**
     * 收藏管理列表
     */
    public ResponseBean findCollects(String type, String num_per_page,
                                     String page_num) {
        HashMap<String, String> map = ApiClient.buildCommonParams("collectAction.findCollects");
        map.put("key", "1.0");
        map.put("c_collect_type", type);
        map.put("c_user_no", TApplication.getCurrentUser().getUserNo());
        map.put("numPerPage", num_per_page);
        map.put("pageNum", page_num);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if (bean.getStatus().equals("10000")) {
            // This uses the same type switch as searchCollects: "1" maps datalist to
            // NewsDetailBean and anything else to QuestionBean. The same value is also sent as
            // c_collect_type.
            if ("1".equals(type)) {
                BaseBean.parseResponseField(bean, NewsDetailBean.class, "datalist");
            } else {
                BaseBean.parseResponseField(bean, QuestionBean.class, "datalist");
            }
        }
        return bean;
    }
}
