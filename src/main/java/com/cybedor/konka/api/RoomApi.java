/*
 * Handles group-chat rooms, extending ApiClient so its helpers are called unqualified. Lookups and
 * searches go through requestRouter and are parsed by BaseBean into GroupInfoBean, GroupBean or
 * GroupBean2. Membership changes and the portrait update go instead through requestUrlWithParams
 * to a separate room endpoint, with a "mod" field naming the operation. A portrait change takes
 * two steps: uploadRoomPortrait posts the file with MultipartUploader and extracts its URL, then
 * updateRoomPortrait sends that URL as the room's c_group_portrait.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.GroupBean;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.member.SystemUserChecker;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.sort.TopFlagComparator;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.MultipartUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;

public class RoomApi extends ApiClient {

    /**
     * 查找群信息
     *
     * @param group_id 群id
     */
    public ResponseBean getRoomInfo(String group_id) {
        // The group id is sent as name, along with the current user's account. The result is
        // parsed into GroupInfoBean only when SystemUserChecker.isSystemUser accepts it.
        HashMap<String, String> map = buildCommonParams("roomAction.roomInfo");
        map.put("name", group_id);
        map.put("c_user_account", TApplication.currentUser.getUserName());
        ResponseBean bean = requestRouter(10000, map);
        if (SystemUserChecker.isSystemUser(bean)) {
            BaseBean.parseResponse(bean, GroupInfoBean.class);
        }
        return bean;
    }

    /**
     * 增加群员
     */
    public ResponseBean addRoomMember(String name, String id) {
        // The common params carry the roomInfo action name, but the request goes to the room
        // endpoint. There, mod addMember and affiliation member describe the change, roomJID names
        // the room and userJID the member.
        HashMap<String, String> map = buildCommonParams("roomAction.roomInfo");
        map.put("mod", "addMember");
        map.put("affiliation", "member");
        map.put("roomJID", name);
        map.put("userJID", id);
        return requestUrlWithParams("http://im.chat-host.example:9090/mucRoom",
                10000, map);
    }

    /**
     * 通过关键字查找群聊
     *
     * @param user_id     用户id
     * @param naturalName 群名
     */
    public ResponseBean searchRooms(String user_id, String naturalName, String num_per_page, String page_num) {
        HashMap<String, String> map = buildCommonParams("roomAction.findRooms");
        map.put("n_user_id", user_id);
        map.put("naturalName", naturalName);
        putIfNotEmpty(map, "numPerPage", num_per_page);
        putIfNotEmpty(map, "pageNum", page_num);
        ResponseBean bean = requestRouter(10000, map);
        if (SystemUserChecker.isSystemUser(bean)) {
            // Rows are parsed into GroupBean2 with parseResponseWithAdapter and left as parsed for
            // the caller.
            BaseBean.parseResponseWithAdapter(bean, GroupBean2.class);
        }
        return bean;
    }

    /**
     * 查找我的群聊
     *
     * @param username 用户名
     */
    public ResponseBean findMyRooms(String username, String numPerPage,
                                    String pageNum, String orderByColumn, String orderByAsc) {
        HashMap<String, String> map = buildCommonParams("roomAction.myRooms");
        // Every field, including username, goes through putIfNotEmpty.
        putIfNotEmpty(map, "username", username);
        putIfNotEmpty(map, "numPerPage", numPerPage);
        putIfNotEmpty(map, "pageNum", pageNum);
        putIfNotEmpty(map, "order_by_column", orderByColumn);
        putIfNotEmpty(map, "order_by_asc", orderByAsc);
        ResponseBean bean = requestRouter(10000, map);
        if (SystemUserChecker.isSystemUser(bean)) {
            BaseBean.parseResponseWithAdapter(bean, GroupBean2.class);
            // After parsing, the model list is taken out of the ListBean, sorted in place with
            // TopFlagComparator and set as the object. Callers of this method therefore get the
            // sorted list itself, not a ListBean as from searchRooms.
            ArrayList beans = ((ListBean) bean
                    .getObject()).getModelList();
            Collections.sort(beans, new TopFlagComparator());
            bean.setObject(beans);
        }
        return bean;
    }

    /**
     * 删除群成员
     *
     * @param room       群id
     * @param numbers    群成员电话号码
     * @param nicknames  群成员名称
     * @param is_self_up 是否退出
     */
    public ResponseBean removeRoomMembers(String room,
                                          ArrayList<String> numbers, ArrayList<String> nicknames,
                                          String is_self_up) {
        // The action name is empty; on the room endpoint the operation is chosen by mod.
        HashMap<String, String> map = buildCommonParams("");
        map.put("mod", "removeMember");
        map.put("roomJID", room);
        // is_self_up is sent under the name isKick.
        map.put("isKick", is_self_up);
        String nickname = "";
        String number = "";
        // Numbers and nicknames are joined with commas in step, indexed by numbers, so nicknames
        // needs at least as many entries: ["a","b"] gives a,b. An empty list sends both fields as
        // empty strings.
        for (int i = 0; i < numbers.size(); i++) {
            if (i == 0) {
                number += numbers.get(i);
                nickname += nicknames.get(i);
            } else {
                number += "," + numbers.get(i);
                nickname += "," + nicknames.get(i);
            }
        }
        map.put("userJID", number);
        map.put("userNickname", nickname);
        return requestUrlWithParams("http://im.chat-host.example:9090/mucRoom",
                10000, map);
    }


    /**
     * 上传群头像
     */
    public ResponseBean uploadRoomPortrait(String url) {
        HashMap<String, String> map = buildCommonParams("fileAction.upload");
        map.put("key", "1.0");
        HashMap<String, File> files = new HashMap<String, File>();
        // url is a local file path; the file is posted under the field uploadFile.
        files.put("uploadFile", new File(url));
        String json = MultipartUploader.upload(
                "http://api.app-host.example/router/rest", map,
                files);
        ResponseBean bean = new ResponseBean();
        // If the uploader's result equals the error_server resource text, status is set to that
        // text and info to connect_net, and nothing is parsed.
        if (json.equals(TApplication.appContext
                .getString(R.string.error_server))) {
            bean.setStatus(TApplication.appContext
                    .getString(R.string.error_server));
            bean.setInfo(TApplication.appContext.getString(R.string.connect_net));
        } else {
            HashMap<String, String> maps = new HashMap<String, String>();
            try {
                maps = ParamParser.parseMap(json);
                // Status and info are copied from the top-level JSON, whatever their values.
                bean.setStatus(maps.get("status"));
                bean.setInfo(maps.get("info"));
                if (maps.get("status").equals("10000")) {
                    HashMap<String, String> fileMaps = new HashMap<String, String>();
                    // For status "10000", the nested data object is parsed and merged over the
                    // top-level map, and uploadFileURL becomes the object as a String.
                    fileMaps = ParamParser.parseMap(maps.get("data"));
                    maps.putAll(fileMaps);
                    String url_pic = maps.get("uploadFileURL");
                    bean.setObject(url_pic);
                }
            } catch (JSONException e) {
                // On a parse failure, status and info are replaced with resource texts.
                bean.setStatus(TApplication.appContext
                        .getString(R.string.error_uploadfile));
                bean.setInfo(TApplication.appContext
                        .getString(R.string.error_http_no_return));
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * 修改群头像
     *
     * @param fileName 图片名称
     * @param fileUrl  图片地址
     */
    public ResponseBean updateRoomPortrait(String fileName,
                                           String fileUrl) {
        ResponseBean bean = new ResponseBean();
        bean = uploadRoomPortrait(fileUrl);
        // The room is updated only when the upload returned status "10000"; otherwise the upload
        // response is returned as it is.
        if ("10000".equals(bean.getStatus())) {
            HashMap<String, String> map = buildCommonParams("");
            map.put("mod", "updateRoom");
            map.put("name", fileName);
            map.put("n_user_id", TApplication.currentUser.getUserNo());
            // The uploaded URL is read before the bean is replaced by the room-update response,
            // then put back as its object. The caller gets the URL whatever status the update
            // returns.
            String url = bean.getObject().toString();
            map.put("c_group_portrait", url);
            bean = new ResponseBean();
            bean = requestUrlWithParams("http://im.chat-host.example:9090/mucRoom",
                    10000, map);
            bean.setObject(url);
        }
        return bean;
    }

    /**
     * 获取群聊信息
     *
     * @param group_ID 群ID
     */
    public ResponseBean getGroupInfo(String group_ID) {
        // Sends the same request as getRoomInfo, but checks for status "10000" instead of
        // SystemUserChecker and parses into GroupBean. The id and the raw response are logged.
        HashMap<String, String> map = buildCommonParams("roomAction.roomInfo");
        map.put("name", group_ID);
        map.put("c_user_account", TApplication.currentUser.getUserName());
        CrashLogger.trace("group_ID==>" + group_ID);
        ResponseBean bean = requestRouter(10000, map);
        CrashLogger.trace("group_info==>" + bean.toString());
        if ("10000".equals(bean.getStatus())) {
            BaseBean.parseResponse(bean, GroupBean.class);
        }
        return bean;
    }
}
