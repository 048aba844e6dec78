package com.cybedor.konka.api;

import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.article.ArticleItem;
import com.cybedor.konka.interf.TApplication;

import java.util.HashMap;

public class TodoApi {

    /**
     * 待办事项列表
     *
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getTodoList(){
        HashMap<String,String> map = ApiClient.buildCommonParams("toDoList");
        map.put("c_user_no",TApplication.currentUser.getUserNo());
        ResponseBean responseBean = ApiClient.requestUrlWithParams("http://admin.example:8080/manage/esb",10000,map);
        //将后台返回的数组包装成 datalist 对象
        if(responseBean.getStatus().equals("10000")){
            // For example, a reply of "[{...}]" becomes "{\"datalist\":[{...}]}", and that string
            // replaces the object before parsing.
            String data = "{\"datalist\":" + responseBean.getObject().toString() + "}";
            responseBean.setObject(data);
            BaseBean.parseResponseWithAdapter(responseBean, ArticleItem.class);
        }
        return responseBean;
    }

}
