/*
 * Queries nearby people and rooms from the current user's stored position. The class extends
 * ApiClient, so buildCommonParams and requestRouter are called without qualification. Each call
 * sends the user's longitude and latitude as strings, and the two paged calls fix the page size
 * and sort by location. Users are parsed into MemberInfoBean and rooms into GroupInfoBean from the
 * "datalist" field.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.member.SystemUserChecker;
import com.cybedor.konka.interf.TApplication;

import java.util.HashMap;

public class NearbyApi extends ApiClient {

    /***
     * 获取摇一摇的好友
     */
    public ResponseBean getFriendsByRock() {

        HashMap<String, String> map = buildCommonParams("userAction.friendsByRock");
        map.put("username", TApplication.currentUser.getUserName());
        // Coordinates are read from currentUser at call time through String.valueOf, so the
        // request uses whatever position was last stored on the user.
        map.put("longitude", String.valueOf(TApplication.currentUser.getLongitude()));
        map.put("latitude", String.valueOf(TApplication.currentUser.getLatitude()));

        ResponseBean responseBean = requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            BaseBean.parseResponseField(responseBean, MemberInfoBean.class, "datalist");
        }
        return responseBean;
    }

    /**
     * 获取附近的好友
     *
     * @param pageNum 页号
     */
    public ResponseBean getAroundFriends(String pageNum) {

        HashMap<String, String> map = buildCommonParams("userAction.aroundFriends");
        map.put("username", TApplication.currentUser.getUserName());
        map.put("longitude", String.valueOf(TApplication.currentUser.getLongitude()));
        map.put("latitude", String.valueOf(TApplication.currentUser.getLatitude()));
        // The page size is fixed at 10 and the sort at location with order_by_asc "0"; only
        // pageNum comes from the caller.
        map.put("numPerPage", "10");
        map.put("pageNum", pageNum);
        map.put("order_by_column", "location");
        map.put("order_by_asc", "0");

        ResponseBean responseBean = requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            BaseBean.parseResponseField(responseBean, MemberInfoBean.class, "datalist");
        }
        return responseBean;
    }

    /**
     * 获取附近的讨论组
     *
     * @param pageNum 页号
     */
    public ResponseBean getAroundRooms(String pageNum) {

        HashMap<String, String> map = buildCommonParams("roomAction.aroundRooms");
        // The room query sends the account under "c_user_account", while the two user queries use
        // "username".
        map.put("c_user_account", TApplication.currentUser.getUserName());
        map.put("longitude", String.valueOf(TApplication.currentUser.getLongitude()));
        map.put("latitude", String.valueOf(TApplication.currentUser.getLatitude()));
        map.put("numPerPage", "10");
        map.put("pageNum", pageNum);
        map.put("order_by_column", "location");
        map.put("order_by_asc", "0");

        ResponseBean responseBean = requestRouter(10000, map);
        // Parsing here depends on SystemUserChecker.isSystemUser returning true for the reply, not
        // on the "10000" status check used by the other two methods.
        if (SystemUserChecker.isSystemUser(responseBean)) {
            BaseBean.parseResponseField(responseBean, GroupInfoBean.class, "datalist");
        }
        return responseBean;
    }


}
