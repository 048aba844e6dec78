/*
 * Builds request maps for roster, user lookup, phone-book matching, department, employee and
 * file-upload calls, sends them through ApiClient, and turns the string reply into beans when the
 * status is "10000". Most methods start from ApiClient.buildCommonParams and pass 10000 as the
 * first argument of requestRouter. uploadFile instead posts a multipart request and parses the
 * JSON itself. Several methods read TApplication.currentUser, so a user must be logged in before
 * they are called. Successful department and employee replies are also written raw to the per-user
 * CacheManager before parsing, and parsed lists are sorted in place before they are returned.
 */
package com.cybedor.konka.api;

import android.text.TextUtils;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.DepartmentBean;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.PhoneContactBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.StaffBean;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.sort.ChineseNameComparator;
import com.cybedor.konka.sort.ChineseSortComparator;
import com.cybedor.konka.sort.GroupOrderComparator;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.ContactNameComparator;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.MultipartUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 联系人相关接口
 */
public class ContactApi {


    /**
     * 通知后台更改当前联系人的黑名单状态：[变更用户黑名单状态]
     *
     * @param c_jid        联系人的jid
     * @param c_black_flag 黑名单的状态
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean setBlackRoster(String c_jid, String c_black_flag) {
        // The map is filled by hand here instead of through buildCommonParams, so method, app_key
        // and v are set explicitly.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "rosterAction.setBlackRoster");
        map.put("app_key", "10");
        map.put("v", "1.0");
        // TApplication.currentUser must be non-null, or this line throws NullPointerException
        // before any request is sent.
        map.put("c_user_account", TApplication.currentUser.getUserName());
        map.put("c_jid", c_jid);
        map.put("c_black_flag", c_black_flag);
        // No status check or parsing follows, so the caller receives the reply exactly as
        // requestRouter returned it.
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        return responseBean;
    }

    /**
     * 根据用户填充联系人列表：[获取我的好友列表]
     *
     * @param c_user_account 当前用户
     * @param numPerPage     每页记录条数
     * @param pageNum        页数
     * @param order_by_column  排序字段
     * @param order_by_asc   排序方向
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getMyRosters(
            String c_user_account, String numPerPage, String pageNum, String order_by_column, String order_by_asc) {

        // Here username is the current user whose rosters are listed, while findFriends uses the
        // same key for the account being searched.
        HashMap<String, String> map = ApiClient.buildCommonParams("rosterAction.myRosters");
        map.put("username", c_user_account);
        ApiClient.putIfNotEmpty(map, "numPerPage", numPerPage);
        ApiClient.putIfNotEmpty(map, "pageNum", pageNum);
        ApiClient.putIfNotEmpty(map, "order_by_column", order_by_column);
        ApiClient.putIfNotEmpty(map, "order_by_asc", order_by_asc);

        ResponseBean responseBean =
                ApiClient.requestRouter(10000, map);
        if (responseBean.getStatus().equals("10000")) {
            // The cast on the sort below relies on parseResponseField having replaced the string
            // object with a list of ContactBean3 read from the "datalist" field.
            BaseBean.parseResponseField(responseBean, ContactBean3.class, "datalist");
            GroupOrderComparator compatator = new GroupOrderComparator();
            // The parsed list is reordered in place with GroupOrderComparator, so callers get it
            // already sorted.
            Collections.sort((ArrayList) (responseBean.getObject()), compatator);
        }
        return responseBean;
    }

    /**
     * 添加新的联系人时，根据用户属性查找用户
     *
     * @param firend_account  要查找的账号
     * @param c_user_account 当前用户的username
     * @param numPerPage     每页记录条数
     * @param pageNum        页数
     * @param order_by_column  排序字段
     * @param order_by_asc   排序方向
     * @return responseBean
     */
    public ResponseBean findFriends(
            String firend_account, String c_user_account, String numPerPage, String pageNum, String order_by_column, String order_by_asc) {

        HashMap<String, String> map =
                ApiClient.buildCommonParams("userAction.findFriends");
        // The account being searched goes under "username" and the caller's own account under
        // "c_user_account".
        map.put("username", firend_account);
        map.put("c_user_account", c_user_account);
        // TextUtils.isEmpty is true for both null and "", so blank paging or sort values leave
        // their keys out of the request entirely.
        if (!TextUtils.isEmpty(numPerPage)) {
            map.put("numPerPage", numPerPage);
        }
        if (!TextUtils.isEmpty(pageNum)) {
            map.put("pageNum", pageNum);
        }
        if (!TextUtils.isEmpty(order_by_column)) {
            map.put("order_by_column", order_by_column);
        }
        if (!TextUtils.isEmpty(order_by_asc)) {
            map.put("order_by_asc", order_by_asc);
        }
        ResponseBean responseBean =
                ApiClient.requestRouter(10000, map);
        if (responseBean.getStatus().equals("10000")) {
            // Unlike the list calls, no field name is given: the whole reply is handed to the
            // adapter parser with UserBean as the target type.
            BaseBean.parseResponseWithAdapter(responseBean, UserBean.class);
        }
        return responseBean;
    }

    /**
     * 通讯录注册好友：[查询通讯录中是否有注册好友]
     *
     * @param contactBeanList 通讯录列表
     * @param friendMap       以手机号为键的通讯录联系人
     * @return ResponseBean{@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean findFriendsByPhones(ArrayList<PhoneContactBean> contactBeanList,
                                            HashMap<String, PhoneContactBean> friendMap) {
        // A null or empty contact list skips the network call and returns the empty_contact_list
        // status and info read from resources.
        ResponseBean responseBean = new ResponseBean();
        if (contactBeanList != null && contactBeanList.size() > 0) {
            // Phones are joined with commas and no trailing separator; for example, contacts with
            // phones p1, p2 and p3 give "p1,p2,p3".
            String result = "";
            for (int i = 0; i < contactBeanList.size(); i++) {
                if (i == 0) {
                    result += contactBeanList.get(i).getPhone();
                } else {
                    result += "," + contactBeanList.get(i).getPhone();
                }
            }
            HashMap<String, String> map =
                    ApiClient.buildCommonParams("userAction.findFriendsByPhones");
            // Both the request and the trace lines below read the current user's name, so a
            // logged-in user is required.
            map.put("username", TApplication.currentUser.getUserName());
            map.put("phones", result);
            // The method name, user name and full phone string are recorded through
            // CrashLogger.trace before the request is made.
            CrashLogger.trace("method", "userAction.findFriendsByPhones");
            CrashLogger.trace("username", TApplication.currentUser.getUserName());
            CrashLogger.trace("phones", result);
            responseBean =
                    ApiClient.requestRouter(10000, map);
            if (responseBean.getStatus().equals("10000")) {
                try {
                    // The reply object is a JSON string: its top level is read as a map, and the
                    // "datalist" entry is then parsed as a list of string maps, one per registered
                    // user.
                    HashMap<String, String> resultMap = ParamParser.parseMap((String) responseBean.getObject());
                    ArrayList<HashMap<String, String>> friendList = ParamParser.parseList(resultMap.get("datalist"));
                    // Only returned users whose c_user_phone is a key in friendMap are applied.
                    // Phones absent from friendMap are ignored, and contacts the server did not
                    // return keep their previous state.
                    for (int i = 0; i < friendList.size(); i++) {
                        if (friendMap.containsKey(friendList.get(i).get("c_user_phone"))) {
                            PhoneContactBean phoneContactBean =
                                    friendMap.get(friendList.get(i).get("c_user_phone"));
                            phoneContactBean.setUserName(friendList.get(i).get("username"));
                            phoneContactBean.setUserInfoId(friendList.get(i).get("n_userinfo_id"));
                            // The matching PhoneContactBean in friendMap is changed in place. An
                            // is_my_roster value of "1" sets state 1, and any other value,
                            // including "0" or a missing key, sets state 3.
                            phoneContactBean.setState("1".equals(friendList.get(i).get("is_my_roster")) ? 1 : 3);

                        }
                    }
                    ContactNameComparator comparator = new ContactNameComparator();
                    // The sort acts on the shared TApplication.contactList rather than on the
                    // contactBeanList argument, so the new order is visible wherever that list is
                    // used.
                    Collections.sort(TApplication.contactList, comparator);
                } catch (JSONException e) {
                    responseBean.setStatus(TApplication.appContext.
                            getString(R.string.cient_http_error_code));
                    responseBean.setInfo(TApplication.appContext.getString(R.string.cient_http_error_info));
                    e.printStackTrace();
                }
            }
        } else {
            responseBean.setStatus(TApplication.appContext.
                    getString(R.string.empty_contact_list_code));
            responseBean.setInfo(TApplication.appContext.getString(R.string.empty_contact_list_info));
        }
        return responseBean;
    }

    /**
     * 根据用户名查询用户基本信息
     *
     * @param username 用户名
     * @return responseBean
     */
    public ResponseBean getUserInfo(String username) {
        ResponseBean responseBean;
        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.userInfo");
        map.put("username", username);
        responseBean =
                ApiClient.requestRouter(10000, map);

        // The reply is parsed into MemberInfoBean whatever its status, unlike most methods here,
        // which check for "10000" first.
        BaseBean.parseResponse(responseBean, MemberInfoBean.class);
        return responseBean;
    }

    /**
     * 根据userNo查询用户信息
     *
     * @param c_user_no 用户编号
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getUserInfoByUserNo(String c_user_no) {
        ResponseBean responseBean;
        HashMap<String, String> map =
                ApiClient.buildCommonParams("userAction.userInfoByUserNo");
        // "key" is fixed to "1.0", as in several other calls in this package.
        map.put("key", "1.0");
        map.put("c_user_no", c_user_no);
        responseBean =
                ApiClient.requestRouter(10000, map);
        BaseBean.parseResponse(responseBean, MemberInfoBean.class);
        return responseBean;
    }

    /**
     * 获取部门层级
     *
     * @param c_department_root 根部门编码
     * @return ResponseBean
     */
    public ResponseBean getDepartments(String c_department_root) {

        HashMap<String, String> map =
                ApiClient.buildCommonParams("departmentAction.findDepartments");
        map.put("c_department_root", c_department_root);
        ResponseBean resonseBean =
                ApiClient.requestRouter(10000, map);
        if (resonseBean.getStatus().equals("10000")) {
            // The raw reply is cached before parsing, because parsing replaces the string object
            // and the cast to String would then fail. The key is the action name followed by the
            // root code; for example, root "R1" gives "departmentAction.findDepartmentsR1".
            CacheManager ch = CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0);
            ch.putString("departmentAction.findDepartments" + c_department_root, (String) resonseBean.getObject());
            BaseBean.parseResponseField(resonseBean, DepartmentBean.class, "datalist");
            ChineseNameComparator compatator = new ChineseNameComparator();
            // Departments are reordered in place with ChineseNameComparator after parsing.
            Collections.sort((ArrayList) (resonseBean.getObject()), compatator);
        }
        return resonseBean;
    }

    /**
     * 获取部门员工
     *
     * @param n_department_id 部门id
     * @return ResponseBean
     */
    public ResponseBean getEmployees(String n_department_id) {

        HashMap<String, String> map =
                ApiClient.buildCommonParams("employeeAction.findEmployees");
        map.put("n_department_id", n_department_id);
        // The current user's number is read through getCurrentUser() here, while the cache line
        // below reads the currentUser field.
        map.put("c_user_no", TApplication.getCurrentUser().getUserNo());
        ResponseBean resonseBean =
                ApiClient.requestRouter(10000, map);
        if (resonseBean.getStatus().equals("10000")) {
            CacheManager ch = CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0);
            // This follows the same cache-then-parse order as getDepartments. The key is the
            // action name plus the department id; for example, id "5" gives
            // "employeeAction.findEmployees5".
            ch.putString("employeeAction.findEmployees" + n_department_id, (String) resonseBean.getObject());
            BaseBean.parseResponseField(resonseBean, StaffBean.class, "datalist");
            ChineseSortComparator compatator = new ChineseSortComparator();
            // Employees are ordered with ChineseSortComparator, a different comparator from the
            // one used for departments.
            Collections.sort((ArrayList) (resonseBean.getObject()), compatator);
        }
        return resonseBean;
    }

    /**
     * 图片上传：[上传文件]
     *
     * @param c_file_path 上传文件地址
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean uploadFile(String c_file_path) {
        HashMap<String, String> map = ApiClient.buildCommonParams("fileAction.upload");
        map.put("key", "1.0");

        // The single file is sent under the multipart part name "uploadFile".
        HashMap<String, File> fileList = new HashMap<String, File>();
        fileList.put("uploadFile", new File(c_file_path));
        CrashLogger.debug("去上船" + c_file_path);
        // This call bypasses requestRouter and posts the parameters and the file as a multipart
        // request to a fixed router address, returning the raw reply text.
        String str = MultipartUploader.upload("http://api.example/router/rest", map, fileList);
//       去掉第一个 "{" 之前的内容
       if(str.indexOf("{")>=0){
           // Example: a reply of "xx{\"status\":\"10000\"}" becomes "{\"status\":\"10000\"}". A
           // reply with no "{" is left as it is.
           str=str.substring(str.indexOf("{"),str.length());
       }
        CrashLogger.debug("上传结果。。。。。" + str);
        ResponseBean responseBean = new ResponseBean();
        // A reply equal to the async_http_error_code resource string is reported with that code
        // and its matching info resource instead of being parsed.
        if (str.equals(TApplication.appContext.getString(R.string.async_http_error_code))) {
            responseBean.setStatus(TApplication.appContext.getString(R.string.async_http_error_code));
            responseBean.setInfo(TApplication.appContext.getString(R.string.async_http_error_info));
        } else {
            HashMap<String, String> resultMap = new HashMap<String, String>();
            try {
                resultMap = ParamParser.parseMap(str);
                responseBean.setStatus(resultMap.get("status"));
                responseBean.setInfo(resultMap.get("info"));
                // On success, "data" is parsed as a nested JSON map and merged into resultMap, and
                // its uploadFileURL becomes the response object. Other statuses keep the server's
                // status and info and leave the object unset.
                if (resultMap.get("status").equals("10000")) {
                    HashMap<String, String> resultFilePathUrl = ParamParser.parseMap(resultMap.get("data"));
                    resultMap.putAll(resultFilePathUrl);
                    String resultUrl = resultMap.get("uploadFileURL");
                    responseBean.setObject(resultUrl);

                }
            } catch (JSONException e) {
                // Malformed JSON, either at the top level or in "data", replaces the status and
                // info with the client error resources.
                responseBean.setStatus(TApplication.appContext.getString(R.string.cient_http_error_code));
                responseBean.setInfo(TApplication.appContext.getString(R.string.cient_http_error_info));
                e.printStackTrace();
            }
        }
        return responseBean;

    }


}
