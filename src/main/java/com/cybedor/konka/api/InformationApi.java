/*
 * Wraps calls for hotlines, information detail, link lists, generic paged lists, channel feeds,
 * the function list, banners, function ordering and job sharing. Each builds its map with
 * ApiClient.buildCommonParams and sends it through requestRouter, and most parse into beans only
 * when the status is "10000". Several first store the raw reply string in the per-user
 * CacheManager, keyed by action name or action name plus channel id; paged calls do this only for
 * page "1". Methods that read the current user require one to be set.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.bean.HomeDataBean;
import com.cybedor.konka.bean.HotlineBean;
import com.cybedor.konka.bean.NewsContentBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.UserSession;

import java.util.HashMap;

public class InformationApi {

    /**
     * 获取热线电话
     *
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getHotlines() {
        HashMap<String, String> map = ApiClient.buildCommonParams("hotlineAction.findHotlines");
        map.put("key", "1.0");
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            // The raw string is cached before parseResponseField replaces it, since the cast to
            // String would fail afterwards.
            CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("hotlineAction.findHotlines",
                    (String) responseBean.getObject());
            BaseBean.parseResponseField(responseBean, HotlineBean.class, "datalist");
        }
        return responseBean;
    }

    /**
     * 获取资讯详情
     *
     * @param informationId 资讯id
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getInformation(String informationId) {
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.findInformation");
        map.put("n_information_id", informationId);
        // The article id is sent together with the current user's number, so a logged-in user is
        // required.
        map.put("c_user_no", TApplication.getCurrentUser().getUserNo());
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            BaseBean.parseResponse(responseBean, NewsContentBean.class);
        }
        return responseBean;
    }

    /**
     * 获取链接列表
     *
     * @param userId 用户编号，未登录时不传
     * @param type   类型
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getUrls(String userId, String type) {
        HashMap<String, String> map = ApiClient.buildCommonParams("urlAction.findUrls");
        map.put("key", "1.0");
        // When UserSession reports no login, c_user_no is sent as "" and the userId argument is
        // ignored.
        if (UserSession.isLoggedIn()) {
            map.put("c_user_no", userId);
        } else {
            map.put("c_user_no", "");
        }
        map.put("type", type);
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        // The whole response is printed to standard output before the status check.
        System.out.println("dev" + responseBean.toString());
        if (responseBean.getStatus().equals("10000")) {
            BaseBean.parseResponseField(responseBean, FunctionBean.class, "datalist");

        }
        return responseBean;
    }

    /**
     * 显示公共列表
     *
     * @param method  请求方法
     * @param pageNum 当前页号
     * @param perSize 每页显示条数
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getPagedList(String method, String pageNum, String perSize) {
        // The action name comes from the caller, so this one method serves any list action that
        // returns NewsDetailBean rows, and it also serves as the cache key.
        HashMap<String, String> map = ApiClient.buildCommonParams(method);
        map.put("key", "1.0");
        ApiClient.putIfNotEmpty(map, "pageNum", pageNum);
        ApiClient.putIfNotEmpty(map, "numPerPage", perSize);
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            // Only the first page is cached, so a later page never overwrites it. For example,
            // pageNum "2" is parsed but not stored.
            if (pageNum.equals("1")) {
                CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString(method,
                        (String) responseBean.getObject());
            }
            BaseBean.parseResponseField(responseBean, NewsDetailBean.class, "datalist");
        }
        return responseBean;
    }


    /**
     * 获取频道资讯列表
     *
     * @param n_channel_id      频道id
     * @param pageNum           当前页号
     * @param perSize           当前页显示条数
     * @param is_contain_banner 是否包含横幅
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getInformations(String n_channel_id,
                                        String pageNum,
                                        String perSize,
                                        String is_contain_banner) {
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.findInformations");
        map.put("n_channel_id", n_channel_id);
        ApiClient.putIfNotEmpty(map, "pageNum", pageNum);
        ApiClient.putIfNotEmpty(map, "numPerPage", perSize);
        ApiClient.putIfNotEmpty(map, "is_contain_banner", is_contain_banner);
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            // Page "1" is cached under the action name plus the channel id; for example, channel
            // "7" gives "infomationAction.findInformations7".
            if (pageNum.equals("1")) {
                CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("infomationAction.findInformations" + n_channel_id,
                        (String) responseBean.getObject());
            }
            // The whole reply is parsed into a single HomeDataBean instead of a "datalist" field.
            BaseBean.parseResponse(responseBean, HomeDataBean.class);
        }
        return responseBean;
    }

    /**
     * 获取功能列表
     *
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getFunList() {
        // The request is keyed by the current user's id rather than by the user number used
        // elsewhere in this class.
        HashMap<String, String> map = ApiClient.buildCommonParams("FunctionAction.findFunList");
        map.put("n_user_id", TApplication.getCurrentUser().getUserId());

        final ResponseBean responseBean = ApiClient.requestRouter(10000, map);

        // On success, the reply is only cached and is never parsed, so callers receive the raw
        // JSON string as the object.
        if (responseBean.getStatus().equals("10000")) {
            CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0).putString("FunctionAction.findFunList",
                    (String) responseBean.getObject());
        }
        return responseBean;
    }

    /**
     * 获取横幅列表
     *
     * @param isAd 是否为广告
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getBanners(String isAd) {
        HashMap<String, String> map = ApiClient.buildCommonParams("infomationAction.findBanner");
        map.put("key", "1.0");
        // isAd is sent under the lower-case key "isad".
        map.put("isad", isAd);
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if ("10000".equals(responseBean.getStatus())) {
            BaseBean.parseResponseField(responseBean, NewsDetailBean.class, "datalist");
        }
        return responseBean;
    }

    /**
     * 更新功能排序
     *
     * @param ids 功能id
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean updateFunOrder(String ids) {
        HashMap<String, String> map = ApiClient.buildCommonParams("FunctionAction.updateFunOrderByUserId");
        map.put("n_user_id", TApplication.getCurrentUser().getUserId());
        // ids is forwarded as one string without splitting or checking, and the reply is returned
        // unparsed.
        map.put("funIds", ids);
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        return responseBean;
    }

    /**
     * 职位分享
     *
     * @param n_job_id 职位id
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean addJobShare(String n_job_id) {
        HashMap<String, String> map = ApiClient.buildCommonParams("JobAction.addJobShare");
        map.put("n_job_id", n_job_id);
        // The current user's job number, account name and id are all sent with the job id, so a
        // logged-in user is required.
        map.put("n_employee_no", TApplication.getCurrentUser().getJobNumber());
        map.put("n_user_accounts", TApplication.getCurrentUser().getUserName());
        map.put("n_user_id", TApplication.getCurrentUser().getUserId());
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        return responseBean;
    }
}
