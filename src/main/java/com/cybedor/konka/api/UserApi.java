/*
 * Wraps the user-account server calls. Each method builds a parameter map from
 * ApiClient.buildCommonParams with an action name, adds its own fields and sends the map through
 * ApiClient.requestRouter. It then returns the ResponseBean either as received or after parsing
 * its payload into a bean. Several calls read the logged-in user from TApplication, so they depend
 * on a current user being set. The head-image upload is the exception: it posts files through
 * MultipartUploader and fills the ResponseBean itself from the raw JSON text. Optional fields go
 * through putIfNotEmpty, while identifying fields are always put directly.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.RegisterBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.TrainNotifyBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.model.member.SystemUserChecker;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.util.MultipartUploader;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

public class UserApi {

    /**
     * 查询通知
     */
    public ResponseBean findNotifications() {
        // The user id comes from TApplication.getCurrentUser(), so this call depends on a current
        // user being set; no paging or filter values are sent.
        HashMap<String, String> params = ApiClient.buildCommonParams("notifyAction.findNotify");
        params.put("n_user_id", TApplication.getCurrentUser().getUserId());
        return ApiClient.requestRouter(10000, params);
    }

    /**
     * 注册
     *
     * @param registerBean account 电话号码
     *                     password密码
     *                     phone手机号码
     *                     verifyCode验证码
     */
    public ResponseBean register(RegisterBean registerBean) {
        // The keys must match the userAction.register action exactly as written, including
        // user_email, which carries the verification code.
        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.register");
        map.put("username", registerBean.getAccount());
        map.put("password", registerBean.getPassword());
        map.put("c_user_phone", registerBean.getPhone());
        map.put("user_email", registerBean.getVerifyCode());
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        // The payload is parsed into UserInfoBean only when SystemUserChecker accepts the
        // response; otherwise the bean is returned without that parsing.
        if (SystemUserChecker.isSystemUser(bean)) {
            BaseBean.parseResponse(bean, UserInfoBean.class);
        }
        return bean;
    }

    /**
     * 修改资料
     *
     * @param userBean n_userinfo_id：用户信息id
     *                 n_user_id用户id
     *                 c_user_name：真实姓名
     *                 c_user_sex：性别
     *                 c_user_nick：昵称
     *                 c_user_birthday：生日
     *                 c_user_tel：分机号
     *                 c_user_phone：电话
     */
    public ResponseBean updateUserInfo(UserInfoBean userBean) {
        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.updateUserInfo");
        // Both ids are always put, even when empty, while the profile fields below are added
        // through putIfNotEmpty.
        map.put("n_userinfo_id", userBean.getUserInfoId());
        map.put("n_user_id", userBean.getUserId());
        // save portrait
        map.put("c_user_avatar", userBean.getSignature());
        ApiClient.putIfNotEmpty(map, "c_user_sex", userBean.getSex());
        ApiClient.putIfNotEmpty(map, "c_user_nick", userBean.getNickName());
        ApiClient.putIfNotEmpty(map, "c_user_name", userBean.getRealName());
        ApiClient.putIfNotEmpty(map, "c_user_birthday", userBean.getBirthday());
        ApiClient.putIfNotEmpty(map, "c_user_tel", userBean.getExtension());
        ApiClient.putIfNotEmpty(map, "c_user_phone", userBean.getPhoneNum());
        // The value is joined as "province,city". When both parts are empty strings the result is
        // "," with length 1, which is cleared so putIfNotEmpty can leave it out; "A," has length 2
        // and is kept.
        String placeString = userBean.getProvince() + "," + userBean.getCity();
        if (placeString.length() <= 1) {
            placeString = "";
        }
        // save place
        ApiClient.putIfNotEmpty(map, "provice_city_name", placeString);
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 修改未读数
     *
     * @param n_training_notify_id：培训通知id
     */
    public ResponseBean updateTraining(String n_training_notify_id) {
        HashMap<String, String> map = ApiClient.buildCommonParams("TrainingAction.updateTraining");
        // The argument is sent under the key n_train_nofity_id, used exactly as spelled here.
        map.put("n_train_nofity_id", n_training_notify_id);
        return ApiClient.requestRouter(10000,
                map);
    }

    /**
     * 登陆
     *
     * @param userName userName为用户名
     * @param password 密码
     */
    public ResponseBean login(String userName, String password) {

        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.login");
        map.put("username", userName);
        map.put("password", password);
        map.put("longitude", "122");
        map.put("latitude", "23");
        // Unlike register, the payload is always parsed into UserInfoBean, whatever status comes
        // back.
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        BaseBean.parseResponse(bean, UserInfoBean.class);
        return bean;
    }

    /**
     * 修改密码
     *
     * @param accounts     旧帐号
     * @param new_password 新密码
     * @param org_password 原始密码
     */
    public ResponseBean changePassword(String accounts,
                                       String new_password, String org_password) {
        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.changePassword");
        // All three values are put directly, so they are sent even when empty.
        map.put("c_user_accounts", accounts);
        map.put("new_user_password", new_password);
        map.put("org_user_password", org_password);
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 个人隐私设置接口 n_user_id用户id c_allow_push允许推送 c_allow_recommend允许新浪微博 c_allow_location允许店联系方式
     * c_allow_photos允许我是员工
     */
    public ResponseBean setSecret(String push, String weibo,
                                  String contact, String employee) {
        HashMap<String, String> map = ApiClient.buildCommonParams("secretAction.setSecret");
        // Reads the currentUser field directly rather than calling getCurrentUser(); each privacy
        // flag goes through putIfNotEmpty, so a caller can pass empty values for settings it does
        // not change.
        map.put("n_user_id", TApplication.currentUser.getUserId());
        ApiClient.putIfNotEmpty(map, "c_allow_push", push);
        ApiClient.putIfNotEmpty(map, "c_allow_recommend", weibo);
        ApiClient.putIfNotEmpty(map, "c_allow_location", contact);
        ApiClient.putIfNotEmpty(map, "c_allow_photos", employee);
        return ApiClient.requestRouter(10000, map);
    }


    /**
     * 修改头像
     */
    public ResponseBean updateHeadImage(String userId, String userInfoId, HashMap<String, File> map) {
        // The bean is filled here from the upload's JSON text rather than by requestRouter, so its
        // status and info come from this method's own parsing.
        ResponseBean bean = new ResponseBean();
        HashMap<String, String> params = ApiClient.buildCommonParams("userAction.updateHeadImage");
        params.put("n_user_id", userId);
        params.put("n_userinfo_id", userInfoId);
        // The text parameters and the file map go out in one multipart request; the returned
        // string is the raw response body, which may be null.
        String json = MultipartUploader.upload(
                "http://api.app-host.example/router/rest", params,
                map);
        // strip a leading byte order mark
        boolean success=json != null && json.startsWith("\uFEFF");
        if(success){
            json=json.substring(1);
        }
        try {
            // A null body, or one equal to the error_server text, is reported with error_server as
            // the status and connect_net as the info, and nothing is parsed.
            if (json == null || json.equals(TApplication.appContext
                    .getString(R.string.error_server))) {
                bean.setStatus(TApplication.appContext
                        .getString(R.string.error_server));
                bean.setInfo(TApplication.appContext.getString(R.string.connect_net));
            } else {
                // The request parameters are no longer needed once a response body has arrived.
                params.clear();
                HashMap<String, String> maps = new HashMap<>();
                // parseMap turns the top-level JSON into string pairs, and status and info are
                // copied into the bean whatever their values.
                maps = ParamParser.parseMap(json);
                bean.setStatus(maps.get("status"));
                bean.setInfo(maps.get("info"));
                // Only on status "10000" is the nested data object parsed and merged into the same
                // map, and its c_user_portrait value becomes the bean's object. For example, data
                // {"c_user_portrait":"p.jpg"} yields the object "p.jpg"; for any other status the
                // object stays unset.
                if (maps.get("status").equals("10000")) {
                    HashMap<String, String> fileMaps = new HashMap<>();
                    fileMaps = ParamParser.parseMap(maps.get("data"));
                    maps.putAll(fileMaps);
                    String url_pic = maps.get("c_user_portrait");
                    bean.setObject(url_pic);
                }
            }
        } catch (JSONException e) {
            // A parse failure of either the body or the data object lands here and is reported as
            // error_uploadfile, with error_http_no_return as the info.
            bean.setStatus(TApplication.appContext
                    .getString(R.string.error_uploadfile));
            bean.setInfo(TApplication.appContext.getString(R.string.error_http_no_return));
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 签到
     */
    public ResponseBean userSignIn(String displayType) {
        HashMap<String, String> map = ApiClient.buildCommonParams("RedeemAction.userSingIn");
        // Sends the current user's job number and user name, and displayType passes through
        // unchanged as isClick.
        map.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
        map.put("c_user_accounts", TApplication.getCurrentUser().getUserName());
        map.put("isClick", displayType);
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 用户绑定邮箱
     * c_user_no 用户编号
     * c_user_mail 邮箱
     */
    public ResponseBean bindEmail(String userno, String mail) {
        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.bindEmail");
        map.put("c_user_no", userno);
        map.put("c_user_mail", mail);
        return ApiClient.requestRouter(10000, map);
    }

    public ResponseBean bindEmailWithType(String userno, String mail, String type) {
        // Uses the same action as bindEmail with one extra type field, which is put even when
        // null.
        HashMap<String, String> map = ApiClient.buildCommonParams("userAction.bindEmail");
        map.put("c_user_no", userno);
        map.put("c_user_mail", mail);
        map.put("type", type);
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 更新员工电话显示设置
     * c_user_no 用户编号
     * is_show 是否显示
     */
    public ResponseBean updateEmployeePhone(String userno, String show) {
        HashMap<String, String> map = ApiClient.buildCommonParams("employeeAction.updateEmployeePhone");
        // The fixed value "1.0" is put after the common parameters, so if buildCommonParams
        // already set key, this put replaces it.
        map.put("key", "1.0");
        map.put("c_user_no", userno);
        map.put("is_show", show);
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 读取通知
     * c_employee_no 工号
     * n_user_id 用户id
     */
    public ResponseBean findTrainingNotifications(String num_per_page,
                                                  String page_num) {
        HashMap<String, String> map = ApiClient.buildCommonParams("TrainingAction.findTrainingNotifyList");
        map.put("n_user_id", TApplication.getCurrentUser().getUserId());
        map.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
        // Both paging values are optional. The method takes the page size first and the page
        // number second, while the map receives pageNum first.
        ApiClient.putIfNotEmpty(map, "pageNum", page_num);
        ApiClient.putIfNotEmpty(map, "numPerPage", num_per_page);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        // The datalist field is parsed into TrainNotifyBean items only when the status string is
        // "10000"; otherwise the bean is returned unparsed.
        if ("10000".equals(bean.getStatus())) {
            BaseBean.parseResponseField(bean, TrainNotifyBean.class, "datalist");
        }
        return bean;
    }
}
