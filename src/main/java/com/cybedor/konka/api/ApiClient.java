/*
 * Sends HTTP requests and turns each reply into a ResponseBean. The two POST methods send a string
 * form map, either to a fixed router endpoint or to a given URL, while requestUrl sends a GET to a
 * base URL joined with a command. Each method traces the raw reply through CrashLogger, parses it
 * into a map with ParamParser, and copies its "status", "info" and "data" entries into the bean.
 * If sending or parsing throws an IOException, TimeoutException or JSONException, localized error
 * texts fill status and info and data stays null. buildCommonParams and putIfNotEmpty help callers
 * build the form map.
 */
package com.cybedor.konka.api;

import android.text.TextUtils;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.HttpRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * @description API请求基类
 */
public class ApiClient {

    /**
     * @description 请求数据。
     */

    protected static ResponseBean requestRouter(int timeout,
                                                HashMap<String, String> hashMap) {
        ResponseBean bean = new ResponseBean();
        String status = null, info = null;
        HashMap<String, Object> resultsJson = new HashMap<String, Object>();
        try {
            HttpRequest hr = new HttpRequest();
            String result = hr.postForm(
                    "http://api.vendor.example/router/rest", timeout, hashMap);
            // The "method" entry is read after the post only to tag the logged reply.
            String method = hashMap.get("method");
            CrashLogger.trace(method, result);
            // Anything before the first "{" is dropped so a prefixed body still parses, e.g.
            // "ok{\"status\":\"1\"}" becomes "{\"status\":\"1\"}"; with no "{" the whole reply
            // goes to the parser.
            resultsJson.putAll(ParamParser.parseMap(result.indexOf("{") >= 0 ? result
                    .substring(result.indexOf("{"), result.length()) : result));
        } catch (IOException e) {
            // Each catch writes localized texts for status and info and leaves data unset, so the
            // bean's object ends up null.
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_ajax_failure));
            e.printStackTrace();
        } catch (TimeoutException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network_timeout));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_Cannot_connect_server));
            e.printStackTrace();
        } catch (JSONException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network_invlaid_json));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_request_failed));
            e.printStackTrace();
        }

        // Keys missing from the reply give null status or info; success and failure both leave the
        // bean through this one path.
        status = (String) resultsJson.get("status");
        info = (String) resultsJson.get("info");

        bean.setStatus(status);
        bean.setInfo(info);
        // The "data" value is stored exactly as the parser returned it, with no conversion here.
        bean.setObject(resultsJson.get("data"));
        return bean;
    }

    /**
     * @description 请求数据。
     */

    protected static ResponseBean requestUrlWithParams(String url, int timeout,
                                                       HashMap<String, String> hashMap) {
        ResponseBean bean = new ResponseBean();
        String status = null, info = null;
        HashMap<String, Object> resultsJson = new HashMap<String, Object>();
        try {
            HttpRequest hr = new HttpRequest();
            String result = hr.postForm(url, timeout, hashMap);
            CrashLogger.trace(url, result);
            // The same trimming as in requestRouter applies; here the target URL itself tags the
            // trace.
            resultsJson.putAll(ParamParser.parseMap(result.indexOf("{") >= 0 ? result
                    .substring(result.indexOf("{"), result.length()) : result));
        } catch (IOException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_ajax_failure));
            e.printStackTrace();
        } catch (TimeoutException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network_timeout));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_Cannot_connect_server));
            e.printStackTrace();
        } catch (JSONException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network_invlaid_json));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_request_failed));
            e.printStackTrace();
        }

        status = (String) resultsJson.get("status");
        info = (String) resultsJson.get("info");

        bean.setStatus(status);
        bean.setInfo(info);
        bean.setObject(resultsJson.get("data"));
        return bean;
    }

    /**
     * The GET goes to systemUrl + cmd by plain concatenation, so one of them must carry any
     * separator; VersionChecker, for example, passes a full URL and an empty cmd. Unlike the POST
     * methods, the reply is parsed whole, with nothing trimmed before the first "{".
     */
    protected static ResponseBean requestUrl(String systemUrl, String cmd,
                                             int timeout) {
        ResponseBean bean = new ResponseBean();
        String status = null, info = null;
        HashMap<String, Object> resultsJson = new HashMap<String, Object>();
        try {
            HttpRequest httpRequest = new HttpRequest();
            String result = httpRequest.get(systemUrl + cmd, timeout);
            CrashLogger.trace("url=>", result);
            resultsJson.putAll(ParamParser.parseMap(result));
        } catch (IOException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_ajax_failure));
            e.printStackTrace();
        } catch (TimeoutException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network_timeout));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_Cannot_connect_server));
            e.printStackTrace();
        } catch (JSONException e) {
            resultsJson.put("status", TApplication.appContext
                    .getString(R.string.err_network_invlaid_json));
            resultsJson.put("info", TApplication.appContext
                    .getString(R.string.err_network_request_failed));
            e.printStackTrace();
        }

        status = (String) resultsJson.get("status");
        info = (String) resultsJson.get("info");

        bean.setStatus(status);
        bean.setInfo(info);
        bean.setObject(resultsJson.get("data"));
        return bean;
    }

    /**
     * The pair is added only when value is non-null and non-empty, so optional fields are left out
     * of the form rather than sent blank; an existing entry for key stays as it was when value is
     * empty.
     */
    static void putIfNotEmpty(final HashMap<String, String> params,
                                     final String key, final String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Each call returns a new map holding the method name and the fixed key and version fields, so
     * callers may add fields without affecting other requests.
     */
    protected static HashMap<String, String> buildCommonParams(String mtd) {
        HashMap<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("method", mtd);
        commonParams.put("app_key", "YOUR_APP_KEY");
        commonParams.put("v", "1.0");
        commonParams.put("app_v", "2.0");
        return commonParams;
    }
}
