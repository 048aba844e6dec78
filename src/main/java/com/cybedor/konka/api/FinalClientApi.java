/*
 * Fetches the final-client list through the router with key "1.0". When the status is "10000", the
 * reply's "datalist" is parsed into SendStatusBean objects; any other status returns the reply
 * untouched.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.SendStatusBean;

import java.util.HashMap;

public class FinalClientApi {

    /**
     * 查询最终客户列表
     *
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getFinalClients() {
        HashMap<String, String> map = ApiClient.buildCommonParams("finalClientAction.queryFinalClients");
        map.put("key", "1.0");
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if (responseBean.getStatus().equals("10000")) {
            BaseBean.parseResponseField(responseBean, SendStatusBean.class, "datalist");
        }
        return responseBean;
    }
}
