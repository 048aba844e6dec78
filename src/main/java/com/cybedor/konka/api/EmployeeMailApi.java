/*
 * Sends a mail-binding request for the current user. The account and domain are joined with "#",
 * encrypted with DesCipher, and posted as bind_mail_str to a fixed address through
 * requestUrlWithParams instead of requestRouter.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DesCipher;

import java.util.HashMap;

public class EmployeeMailApi {

    /**
     * 绑定邮箱
     * @param user_account 所要绑定的账号
     * @param user_domain  邮箱的域名
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean bindEmployeeMail(String user_account,String user_domain){
        HashMap<String, String> map = ApiClient.buildCommonParams("employeeAction.bindEmployeeMail");
        map.put("c_user_no",TApplication.currentUser.getUserNo());
        String result = "";
        try {
            // For example, account "a" and domain "b" encrypt the string "a#b". If encryption
            // throws, the exception is printed and bind_mail_str is sent as an empty string.
            result = DesCipher.encrypt(user_account+"#"+user_domain);

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("bind_mail_str",result);
        ResponseBean responseBean = ApiClient.requestUrlWithParams("http://api.example/router/rest",10000,map);
        return responseBean;
    }

}
