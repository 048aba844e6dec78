/*
 * Wraps the points-redemption actions, sending the current user's job number and, for most calls,
 * the account name through ApiClient.requestRouter. The three list queries check the response with
 * SystemUserChecker.isSystemUser, cache the raw response string in a per-user CacheManager under
 * the action name, then parse it with BaseBean into IntegralList or a datalist of IntegralItem.
 * The two paged queries cache only page "1". The redeem and balance calls return the response
 * unparsed. Both TApplication.getCurrentUser() and the currentUser field are read, so a current
 * user must be set.
 */
package com.cybedor.konka.api;

import android.content.Context;
import android.text.TextUtils;

import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.model.integral.IntegralList;
import com.cybedor.konka.model.member.SystemUserChecker;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;

import java.util.HashMap;

public class RedeemApi {

    /**
     * 查询积分
     */
    public ResponseBean findMyIntegralRecords() {
        HashMap<String, String> map = ApiClient.buildCommonParams("RedeemAction.findMyIntegralRecodList");
        // No "key" field is added here, unlike findRedeemMerchants.
        map.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
        map.put("c_user_accounts", TApplication.getCurrentUser().getUserName());
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if (SystemUserChecker.isSystemUser(bean)) {
            // The cache store is picked by the user's number with Context.MODE_PRIVATE and keyed
            // by the action name, so each user's last records response is kept apart. It is
            // written before BaseBean.parseResponse runs.
            CacheManager.getInstance(TApplication.currentUser.getUserNo(),
                    Context.MODE_PRIVATE).putString("RedeemAction.findMyIntegralRecodList", (String) bean.getObject());
            BaseBean.parseResponse(bean, IntegralList.class);
        }
        return bean;
    }

    /**
     * 查询兑换商品
     */
    public ResponseBean findRedeemMerchants(String num_per_page,
                                            String page_num) {
        HashMap<String, String> map = ApiClient.buildCommonParams("RedeemAction.findRedeemMerchList");
        map.put("key", "1.0");
        // The paging values go through putIfNotEmpty rather than put.
        ApiClient.putIfNotEmpty(map, "pageNum", page_num);
        ApiClient.putIfNotEmpty(map, "numPerPage", num_per_page);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if (SystemUserChecker.isSystemUser(bean)) {
            // Only the first page is cached: pageNum "1" stores the response and "2" does not, so
            // the cache holds the opening page of the list. page_num is compared directly, so it
            // must not be null.
            if (page_num.equals("1")) {
                CacheManager.getInstance(TApplication.currentUser.getUserNo(),
                        Context.MODE_PRIVATE).putString("RedeemAction.findRedeemMerchList", (String) bean.getObject());
            }
            BaseBean.parseResponseField(bean, IntegralItem.class, "datalist");
        }
        return bean;
    }

    /**
     * 兑换商品
     */
    public ResponseBean updateRedeemInfo(String merch_id,
                                         String merch_type, String desc) {
        HashMap<String, String> map = ApiClient.buildCommonParams("RedeemAction.updateRedeemInfo");
        map.put("c_merch_id", merch_id);
        map.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
        map.put("c_employee_name", TApplication.getCurrentUser().getEmployeeName());
        map.put("c_merch_type", merch_type);
        map.put("c_user_accounts", TApplication.getCurrentUser().getUserName());
        // c_desc is sent only when desc is neither null nor empty, since TextUtils.isEmpty checks
        // both.
        if (!TextUtils.isEmpty(desc)) {
            map.put("c_desc", desc);
        }
        // The redemption result is returned unparsed; callers read its status and info directly.
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 查询我当前的积分剩余
     */
    public ResponseBean findMyCurrentIntegral() {
        HashMap<String, String> map = ApiClient.buildCommonParams("RedeemAction.findMyCurrentIntegral");
        map.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
        map.put("c_user_accounts", TApplication.getCurrentUser().getUserName());
        // Returns the balance response as received, with no system-user check or parsing.
        return ApiClient.requestRouter(10000, map);
    }

    /**
     * 查询我的兑换券
     */
    public ResponseBean findMyRedeemMerchants(String num_per_page,
                                              String page_num) {
        HashMap<String, String> map = ApiClient.buildCommonParams("RedeemAction.findMyRedeemMerchList");
        // Only the job number is sent, without the account name or a "key" field.
        map.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());
        ApiClient.putIfNotEmpty(map, "pageNum", page_num);
        ApiClient.putIfNotEmpty(map, "numPerPage", num_per_page);
        ResponseBean bean = ApiClient.requestRouter(10000, map);
        if (SystemUserChecker.isSystemUser(bean)) {
            // Caching works as in findRedeemMerchants, first page only, under this action's own
            // cache key.
            if (page_num.equals("1")) {
                CacheManager.getInstance(TApplication.currentUser.getUserNo(),
                        Context.MODE_PRIVATE).putString("RedeemAction.findMyRedeemMerchList", (String) bean.getObject());
            }
            BaseBean.parseResponseField(bean, IntegralItem.class, "datalist");
        }
        return bean;
    }

}
