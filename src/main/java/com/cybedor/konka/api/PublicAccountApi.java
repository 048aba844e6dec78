/*
 * Client for the public-account service. Each method collects the request fields, usually adding
 * the current user's number from TApplication.getCurrentUser(), and calls one of the ApiRequest
 * helpers. When the status is "0", most methods replace the bean's object with typed beans parsed
 * from the reply. Form posts send plain fields, while findAroundByLocation and findByQrCode nest
 * their fields as a JSON string under "body" next to a "method" name. The message senders post an
 * XML body built by MessageXml, and uploadMedia and getMediaFileUrl do their own parsing of the
 * reply.
 */
package com.cybedor.konka.api;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.LocationBean;
import com.cybedor.konka.bean.LocationBean2;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.MessageXml;
import com.cybedor.konka.util.MultipartUploader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class PublicAccountApi {

  /**
   * Posts the current user's number to queryPublicList. On status "0" the bean goes to
   * BaseBean.parseResponseField with PublicAccountBean and the datalist key; otherwise it is
   * returned as ApiRequest built it.
   */
  public ResponseBean loadPublicList() {

    HashMap params = new HashMap();
    params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
    ResponseBean response = ApiRequest.postRequest("queryPublicList", 10000,
        params);
    CrashLogger.trace("dbg",
        "=========getaudistylelist========" + response.toString());
    if (response.getStatus().equals("0"))
      BaseBean.parseResponseField(response, PublicAccountBean.class,
          "datalist");
    return response;
  }

  /**
   * 发送位置消息
   * 
   * @return
   */
  public ResponseBean sendMessage(LocationBean2 mLocationBean2) {

    // MessageXml turns the location bean into XML, which is sent as the raw body; the reply is
    // returned with no further parsing.
    ResponseBean response = ApiRequest.postRawRequest("sendMessage", 10000,
        MessageXml.buildMessageXml(mLocationBean2));

    return response;
  }

  /**
   * 查询公众帐号
   * 
   * @return
   */
  public ResponseBean searchPublicAccount(String keyWord) {

    HashMap params = new HashMap();
    params.put("keyword", keyWord);
    params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
    // This is a GET, so the full address is built here, and the keyword and user number travel as
    // query values.
    ResponseBean response = ApiRequest.getRequest(
        "http://api.portal.example/public-account/" + "queryPublicInfo", 10000,
        params);
    if (response.getStatus().equals("0"))
      BaseBean.parseResponseField(response, PublicAccountBean.class,
          "datalist");
    return response;
  }

  /**
   * 上传终端多媒体文件，按文件类型调用公众帐号上传多媒体文件接口。
   * 
   * @param fileUrl
   * @param type
   * @return
   */
  public ResponseBean uploadMedia(String fileUrl, String type) {
    HashMap params = new HashMap();
    params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
    params.put("type", type);
    HashMap files = new HashMap();
    // The file goes under the uploadFile field; the path is not checked here, so a missing file is
    // reported only through MultipartUploader's return value.
    files.put("uploadFile", new File(fileUrl));
    String jsonResult = MultipartUploader.upload(
        "http://api.portal.example/public-account/" + "priUpload", params, files);

    if (jsonResult.indexOf("{") >= 0)
      jsonResult = jsonResult.substring(jsonResult.indexOf("{"),
          jsonResult.length());

    ResponseBean mResponseBean = new ResponseBean();

    // An upload result equal to the file_not_exist resource string becomes that status, with
    // file_is_null as the info, instead of being parsed as JSON.
    if (jsonResult.equals(TApplication.appContext
        .getString(R.string.file_not_exist))) {
      mResponseBean.setStatus(TApplication.appContext
          .getString(R.string.file_not_exist));
      mResponseBean.setInfo(TApplication.appContext
          .getString(R.string.file_is_null));
    } else {
      HashMap result = new HashMap();
      try {
        result = ParamParser.parseMap(jsonResult);
        mResponseBean.setStatus((String) result.get("errcode"));
        mResponseBean.setInfo((String) result.get("errmsg"));
        // On success the data entry, itself a JSON string, is parsed and merged into the same map.
        // The object then holds errcode, errmsg, data and data's keys, and data's keys overwrite
        // any top-level entries with the same name. A status other than "0" leaves the object
        // unset.
        if (result.get("errcode").equals("0")) {
          result.putAll(ParamParser.parseMap((String) result.get("data")));
          mResponseBean.setObject(result);
        }
      } catch (JSONException e) {
        mResponseBean.setStatus(TApplication.appContext
            .getString(2131427950));
        mResponseBean.setInfo(TApplication.appContext
            .getString(2131427951));
        e.printStackTrace();
      }
    }
    return mResponseBean;
  }

  /**
   * 根据经纬度分页查询周边信息，每页10条。
   * 
   * @param lat
   *          纬度
   * @param lon
   *          经度
   * @param pageCount
   *          页码
   * @return
   */
  public ResponseBean findAroundByLocation(String lat, String lon, int pageCount) {
    // Example: lat "30.1", lon "120.2" and pageCount 2 become the fields lat, lon, numPerPage "10"
    // and pageNum "2".
    HashMap params = new HashMap();
    params.put("lat", lat);
    params.put("lon", lon);
    params.put("numPerPage", "10");
    params.put("pageNum", String.valueOf(pageCount));

    HashMap parameter = new HashMap();
    // The JSON text goes under body and the server method name under method; if toJson fails, body
    // is the empty string and the request is still sent.
    parameter.put("body", toJson(params));
    parameter.put("method", "findAroundByLonAndLat");

    ResponseBean response = ApiRequest.postRequest("location", 10000, parameter);
    if (response.getStatus().equals("0")) {
      try {
        // The object is the parser's value for data, and its toString is parsed as a LocationBean
        // list. On a parse error the object stays as it was while the status remains "0".
        List<LocationBean> beans = BaseBean.parseList(
            response.getObject().toString(), LocationBean.class);
        response.setObject(beans);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return response;
  }

  /**
   * 把map<String,String>转换成json格式的字符串，失败时返回空串
   * 
   * @param params
   * @return
   */
  private String toJson(HashMap<String, String> params) {
    String jsonStr = "";
    try {
      jsonStr = ParamParser.mapToJson(params);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonStr;
  }

  /**
   * 回送消息，由前台构造好xml再传输
   * 
   * @param toUserString
   * @param fromUserString
   * @param createTimeString
   * @param msgTypeString
   * @param contentString
   * @return
   */
  public ResponseBean sendMessageFields(String toUserString,
      String fromUserString, String createTimeString, String msgTypeString,
      String contentString) {

    // Builds the reply XML from the five given fields and posts it to the same sendMessage path
    // that sendMessage uses.
    ResponseBean response = ApiRequest.postRawRequest("sendMessage", 10000,
        MessageXml.buildReplyXml(toUserString, fromUserString, createTimeString,
            msgTypeString, contentString));

    return response;
  }

  /**
   * 查询转介绍公众帐号列表 查询当前登陆用户可推荐的公众帐号列表
   * 
   * @return
   */
  public ResponseBean loadReferralPublicList() {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
    // Posts to queryReferralPublicInfo and, on success, parses datalist into PublicAccountBean the
    // same way loadPublicList does.
    ResponseBean response = ApiRequest.postRequest(
        "queryReferralPublicInfo", 10000, params);
    if (response.getStatus().equals("0"))
      BaseBean.parseResponseField(response, PublicAccountBean.class,
          "datalist");
    return response;
  }

  /**
   * 修改转介绍公众帐号接收状态
   * 
   * @param c_receive_status
   * @return
   */
  public ResponseBean updateReceiveStatus(String c_receive_status,
      String c_public_user_no) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("c_receive_status", c_receive_status);
    params.put("c_public_user_no", c_public_user_no);
    // The current user is sent as the focus user, and the returned bean is not parsed further.
    params.put("c_focus_user_no", TApplication.getCurrentUser().getUserNo());
    ResponseBean response = ApiRequest.postRequest("editReceiveStatus",
        10000, params);
    return response;
  }

  /**
   * 根据多媒体文件ID获取文件下载地址，返回MediafileUrl字段，解析失败时返回空串。
   * 
   * @param media_id
   * @return
   */
  public String getMediaFileUrl(String media_id) {
    CrashLogger.trace("dbg", "mediaId=======>>" + media_id);
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("c_user_no", TApplication.getCurrentUser().getUserNo());
    params.put("media_id", media_id);
    ResponseBean response = ApiRequest.getRequest(
        "http://api.portal.example/public-account/" + "priDownload", 10000,
        params);
    CrashLogger.trace("dbg", "getFilePath==>>>" + response.toString());
    HashMap result = new HashMap();
    String fileUrl = "";
    try {
      // The object is cast to String, so the reply's data must have parsed as a string. A JSON
      // parse failure returns "", and a reply without MediafileUrl returns null.
      result = ParamParser.parseMap((String) response.getObject());
      fileUrl = (String) result.get("MediafileUrl");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return fileUrl;
  }

  /**
   * 加载用户关注的公众帐号下的菜单
   * 
   * @return
   */
  public ResponseBean loadMenu() {
    HashMap<String, String> params = new HashMap<String, String>();
    // Only the current user's number is sent, as c_focus_user_no; the menu data stays unparsed in
    // the object.
    params.put("c_focus_user_no", TApplication.getCurrentUser().getUserNo());
    ResponseBean response = ApiRequest.postRequest("queryMenuByFoucsNo",
        10000, params);
    return response;
  }

  /**
   * 根据二维码地址查询公众帐号 Method: findByQrcode
   * 
   * @param url
   * @return
   */
  public ResponseBean findByQrCode(String url) {
    HashMap params = new HashMap();
    params.put("url", url);
    params.put("c_user_no", TApplication.getCurrentUser().getUserNo());

    HashMap parameter = new HashMap();
    parameter.put("body", toJson(params));
    parameter.put("method", "findByQrcode");

    // Goes through postUrlRequest, which puts the raw reply body in the object, so the toString
    // below hands the whole reply text to parseObject rather than a data field.
    ResponseBean response = ApiRequest.postUrlRequest(
        "http://api.portal.example/public-account/", "qs", 10000,
        parameter);
    if (response.getStatus().equals("0")) {
      try {
        PublicAccountBean beans = BaseBean.parseObject(
            PublicAccountBean.class, response.getObject().toString());
        response.setObject(beans);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return response;
  }

  /**
   * 获取用户信息
   * 
   * @param c_user_no
   * @param focus_c_user_no
   * @return
   */
  public ResponseBean fetchUserInfo(String c_user_no, String focus_c_user_no) {
    HashMap<String, String> params = new HashMap<String, String>();
    // The arguments are sent crossed: c_user_no carries focus_c_user_no, and focus_c_user_no
    // carries c_user_no.
    params.put("c_user_no", focus_c_user_no);
    params.put("focus_c_user_no", c_user_no);
    ResponseBean response = ApiRequest.postRequest("getUserInfo", 10000,
        params);
    if (response.getStatus().equals("0")) {
      try {
        PublicAccountBean beans = BaseBean.parseObject(
            PublicAccountBean.class, response.getObject().toString());
        response.setObject(beans);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return response;
  }

  /**
   * Posts the location-report status for the given public account and the current user; the reply
   * is not examined and nothing is returned.
   */
  public void reportLocationStatus(String c_public_user_no,
      String c_reported_location_status) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("c_public_user_no", c_public_user_no);
    params.put("c_focus_user_no", TApplication.getCurrentUser().getUserNo());
    params.put("c_reported_location_status", c_reported_location_status);
    ResponseBean response = ApiRequest.postRequest("reportedLocation", 10000,
        params);
  }
}
