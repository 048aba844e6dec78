/*
 * Calls the chat-robot actions and turns their replies into values for the chat view.
 * getRobotContent reduces a reply to its c_return_cont text. askRobot builds a RobotChatBean from
 * the reply plus the caller's id, nick, username, avatar and number. Both parse only when the
 * status is "10000". On a JSONException both overwrite status and info with string resource texts
 * from TApplication.appContext.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.bean.RobotNewsBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class RobotApi {

    /**
     * 点击机器人问题获取答案
     */
    public ResponseBean getRobotContent(String id) {
        HashMap<String, String> map = ApiClient.buildCommonParams("robotAction.robotContent");
        map.put("n_robotkb_id", id);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(bean.getStatus())) {
            HashMap<String, String> maps = new HashMap<String, String>();
            try {
                // String.valueOf is used instead of a cast, so a null object becomes the text
                // "null" before parsing.
                maps = ParamParser.parseMap(String.valueOf(bean.getObject()));
                String response = maps.get("c_return_cont");
                // The object becomes the answer text alone; if c_return_cont is absent it becomes
                // null.
                bean.setObject(response);
            } catch (JSONException e) {
                // The caller then sees resource texts in place of the original status and info,
                // and the object stays unparsed.
                bean.setStatus(TApplication.appContext
                        .getString(R.string.error_uploadfile));
                bean.setInfo(TApplication.appContext.getString(R.string.error_http_no_return));
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * 询问机器人
     */
    public ResponseBean askRobot(String keyWord, String id,
                                 String nick, String username, String avaUrl, String number) {
        HashMap<String, String> map = ApiClient.buildCommonParams("robotAction.robot");
        // Only keyWord and username reach the server, the username as c_robot_type. id, nick,
        // avaUrl and number are used only to fill the returned chat bean.
        map.put("searchkey", keyWord);
        map.put("c_robot_type", username);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(bean.getStatus())) {
            HashMap<String, String> maps = new HashMap<String, String>();
            try {
                maps = ParamParser.parseMap(String.valueOf(bean.getObject()));
                RobotChatBean chatInfo = new RobotChatBean();
                // A show type of "0" after cleanValue yields a plain-text message (type 1); any
                // other value yields a news-list message (type 6).
                if ("0".equals(DateUtils.cleanValue(maps.get("c_robot_show_type")))) {
                    chatInfo.setMessageType(1);
                    ArrayList<HashMap<String, String>> lists = ParamParser.parseList(maps.get("datalist"));
                    // Each row overwrites the message, so the last row's c_return_cont wins: with
                    // three rows, the third one's text is kept. With no rows the message is never
                    // set.
                    for (int i = 0; i < lists.size(); i++) {
                        chatInfo.setEncryptedMessage(DateUtils.cleanValue(lists.get(i).get("c_return_cont")));
                    }
                } else {
                    chatInfo.setMessageType(6);
                    ArrayList<HashMap<String, String>> lists = ParamParser.parseList(maps.get("datalist"));
                    StringBuffer sb = new StringBuffer();
                    // Rows are serialized with RobotNewsBean.toJson and joined by "@#@" with no
                    // trailing separator, so three rows give a@#@b@#@c. No rows give an empty
                    // string.
                    for (int i = 0; i < lists.size(); i++) {
                        RobotNewsBean news = new RobotNewsBean();
                        news.setId(lists.get(i).get("n_robotkb_id"));
                        news.setTitle(lists.get(i).get("c_match_key"));
                        news.setPath(lists.get(i).get("c_return_url"));
                        if (i == lists.size() - 1) {
                            sb.append(news.toJson());
                        } else {
                            sb.append(news.toJson() + "@#@");
                        }
                    }
                    chatInfo.setEncryptedMessage(sb.toString());
                }
                // The reply is marked as not the user's own and stamped with the current time in
                // milliseconds as a string, with status 1.
                chatInfo.setId(id);
                chatInfo.setEncryptedNick(nick);
                chatInfo.setEncryptedUsername(username);
                chatInfo.setEncryptedPortrait(avaUrl);
                chatInfo.setMine(false);
                chatInfo.setSendTime(String.valueOf(System.currentTimeMillis()));
                chatInfo.setStatus(1);
                chatInfo.setEncryptedNumber(number);
                bean.setObject(chatInfo);
            } catch (JSONException e) {
                // Failure handling matches getRobotContent: the object stays unparsed, and status
                // and info become resource texts.
                bean.setStatus(TApplication.appContext
                        .getString(R.string.error_uploadfile));
                bean.setInfo(TApplication.appContext.getString(R.string.error_http_no_return));
                e.printStackTrace();
            }
        }
        return bean;
    }
}
