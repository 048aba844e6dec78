/*
 * Fetches update information with a GET and a timeout of 10000, then hands the reply to BaseBean
 * for AppUpdateBean parsing.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.AppUpdateBean;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;

public class VersionChecker {

    public VersionChecker() {

    }

    public ResponseBean checkVersion() {
        ResponseBean bean = ApiClient.requestUrl(
                "http://update.vendor.example/Api/version/typeid/1", "", 10000);

        // Called for its effect on bean, which is then returned.
        BaseBean.parseResponse(bean, AppUpdateBean.class);
        return bean;
    }

}
