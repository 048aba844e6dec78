/*
 * Wraps three employee requests to the router service. Each method starts from
 * ApiClient.buildCommonParams with an action name, adds its own fields and sends them through
 * ApiClient.requestRouter. Only findEmployeeOne changes the result: it parses the response into
 * EmployeeBean, and only when SystemUserChecker accepts it.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.EmployeeBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.member.SystemUserChecker;
import com.cybedor.konka.interf.TApplication;

import java.util.HashMap;

public class EmployeeApi {
    public ResponseBean findEmployeeOne() {
        HashMap<String, String> params = ApiClient.buildCommonParams("EmployeeAction.findEmployeeOne");
        // The lookup key is the logged-in user's job number, so TApplication must hold a current
        // user before this is called.
        params.put("c_employee_no", TApplication.getCurrentUser().getJobNumber());

        ResponseBean response = ApiClient.requestRouter(10000, params);
        if (SystemUserChecker.isSystemUser(response)) {
            // The return value of parseResponse is ignored, so the parsed result reaches the
            // caller only through the response object itself. When the checker rejects the
            // response, the caller gets it back as the router returned it.
            ResponseBean.parseResponse(response, EmployeeBean.class);
        }
        return response;
    }

    public ResponseBean validateEmployeeInfo(String userId, String userName) {
        HashMap<String, String> params = ApiClient.buildCommonParams("employeeAction.validationEmployeeInfo");
        params.put("key", "1.0");
        params.put("c_employee_no", userId);
        params.put("c_employee_name", userName);
        ResponseBean bean = ApiClient.requestRouter(10000, params);
        return bean;
    }

    public ResponseBean authEmployee(String userNo, String userName, String userId, String deptId) {
        HashMap<String, String> params = ApiClient.buildCommonParams("employeeAction.authEmployee");
        params.put("c_user_no", userNo);
        params.put("c_employee_name", userName);
        // The userId argument is sent as the employee number, not as a user id.
        params.put("c_employee_no", userId);
        params.put("n_department_id", deptId);

        ResponseBean bean = ApiClient.requestRouter(10000, params);
        return bean;
    }
}
