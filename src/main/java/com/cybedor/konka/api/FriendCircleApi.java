/*
 * Wraps the friend-circle server actions (image upload, listing, posting, commenting, liking,
 * deleting) as blocking calls that each return a ResponseBean. Every method starts from
 * ApiClient.buildCommonParams with an action name, adds its own fields, and sends the map with
 * ApiClient.requestRouter, except uploadFile, which posts multipart data through
 * MultipartUploader. Only a status of "10000" leads on to parsing the payload, writing the cache
 * or building local beans. Listing, adding and commenting read the signed-in user from
 * TApplication.currentUser, so they need a logged-in session before they are called.
 */
package com.cybedor.konka.api;

import android.text.TextUtils;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.MultipartUploader;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

public class FriendCircleApi {

    /**
     * 发布朋友圈图片上传：[上传文件]
     *
     * @param filePath 上传文件路径
     * @return ResponseBean{@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean uploadFile(String filePath) {
        // The action name picks the server handler; the file itself goes in a separate map, so
        // this map holds only text fields.
        HashMap<String, String> map = ApiClient.buildCommonParams("fileAction.upload");
        map.put("key", "1.0");

        HashMap<String, File> fileList = new HashMap<String, File>();
        // The "uploadFile" key is the multipart field name, and the server answers with an
        // "uploadFileURL" field of the same stem. The file is not checked to exist before sending.
        fileList.put("uploadFile", new File(filePath));

        // Returns the raw response body as a string, or null or the error-code string when the
        // request fails. The branch below treats both cases the same way.
        String str = MultipartUploader.upload("http://api.example/router/rest", map, fileList);
        //去掉接口返回数据开头的 BOM
        if (str != null && (str.startsWith("\uFEFF"))) {
            // Only one leading character is removed. This runs before the error-code comparison
            // and the JSON parse, so both see clean text.
            str = str.substring(1);
        }
        ResponseBean responseBean = new ResponseBean();
        // A null body or the error-code string both become the network-error status and info from
        // string resources, with no object set.
        if (str == null || str.equals(TApplication.appContext.getString(R.string.async_http_error_code))) {
            responseBean.setStatus(TApplication.appContext.getString(R.string.async_http_error_code));
            responseBean.setInfo(TApplication.appContext.getString(R.string.async_http_error_info));
        } else {
            HashMap<String, String> resultMap = new HashMap<String, String>();
            try {
                resultMap = ParamParser.parseMap(str);
                // Status and info are copied before the success check, so a failed server answer
                // still reaches the caller with its own message.
                responseBean.setStatus(resultMap.get("status"));
                responseBean.setInfo(resultMap.get("info"));
                if (resultMap.get("status").equals("10000")) {
                    // The "data" field is itself a JSON string, so it is parsed a second time. Its
                    // keys are merged into resultMap so that "uploadFileURL" can be read from one
                    // map.
                    HashMap<String, String> resultFilePathUrl = ParamParser.parseMap(resultMap.get("data"));
                    resultMap.putAll(resultFilePathUrl);
                    String resultUrl = resultMap.get("uploadFileURL");
                    responseBean.setObject(resultUrl);

                }
            } catch (JSONException e) {
                // A parse failure replaces any status already copied from the body with the
                // client-error code. The object stays unset.
                responseBean.setStatus(TApplication.appContext.getString(R.string.cient_http_error_code));
                responseBean.setInfo(TApplication.appContext.getString(R.string.cient_http_error_info));
                e.printStackTrace();
            }
        }
        return responseBean;

    }

    /**
     * 朋友圈列表调用
     *
     * @param n_user_id        用户id
     * @param numPerPage       每页条数
     * @param pageNum          当前页数
     * @param order_by_column  排序字段
     * @param order_by_asc     排序方向
     * @param filter_user_id   筛选的用户id
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean getFriendCircles(String n_user_id,
                                         int numPerPage,
                                         int pageNum,
                                         String order_by_column,
                                         String order_by_asc,
                                         String filter_user_id) {
        HashMap<String, String> map = ApiClient.buildCommonParams("friendCircleAction.findFriendsCricles");
        map.put("n_user_id", n_user_id);
        // An int turned into a string is never empty, so page size and page number are always
        // sent, even 0.
        ApiClient.putIfNotEmpty(map, "numPerPage", numPerPage + "");
        ApiClient.putIfNotEmpty(map, "pageNum", pageNum + "");
        ApiClient.putIfNotEmpty(map, "order_by_column", order_by_column);
        ApiClient.putIfNotEmpty(map, "order_by_asc", order_by_asc);
        ApiClient.putIfNotEmpty(map, "filter_user_id", filter_user_id);
        // Returns the object as the raw JSON string. The cache write below casts it to String, so
        // it must run before parseResponseField.
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if (responseBean.getStatus().equals("10000")) {
            // Only the first page is cached, and each new first-page load overwrites the last one.
            // Later pages are only parsed.
            if (pageNum == 1) {
                // The cache is scoped to the current user's number, so switching accounts does not
                // read another user's feed.
                CacheManager ch = CacheManager.getInstance(TApplication.currentUser.getUserNo(), 0);
                if (TextUtils.isEmpty(filter_user_id)) {
                    ch.putString("friendCircleAction.findFriendsCricles", (String) responseBean.getObject());
                } else {
                    // A filtered list uses the user id as a key suffix. For example, filter "42"
                    // gives "friendCircleAction.findFriendsCricles42", kept apart from the
                    // unfiltered feed.
                    ch.putString("friendCircleAction.findFriendsCricles" + filter_user_id, (String) responseBean.getObject());
                }
            }

            // Turns the "datalist" array of the payload into CircleBean objects on the response.
            BaseBean.parseResponseField(responseBean, CircleBean.class, "datalist");
        }
        return responseBean;
    }

    /**
     * 删除朋友圈
     *
     * @param n_user_id    发表这个朋友圈的用户ID
     * @param n_article_id 要删除的朋友圈消息ID
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean deleteFriendCircle(String n_user_id, String n_article_id) {
        final HashMap<String, String> map = ApiClient.buildCommonParams("friendCircleAction.delFriendCircle");
        map.put("n_user_id", n_user_id);
        map.put("n_article_id", n_article_id);
        // The three tasks below and the log line run whatever status the request returned. Each
        // task gets this instance and the article id.
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        TaskExecutor.execute(new CircleCacheTask(this, n_article_id));
        TaskExecutor.execute(new CircleSyncTask(this, n_article_id));
        TaskExecutor.execute(new CircleNotifyTask(this, n_article_id));
        CrashLogger.debug("========删除成功");
        return responseBean;
    }

    /**
     * 添加朋友圈
     *
     * @param n_user_id      发布此动态的人
     * @param c_content      动态内容
     * @param c_has_photos   动态是否有图片
     * @param c_photo_urls   图片地址
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean addFriendCircle(String n_user_id, String c_content, String c_has_photos, String c_photo_urls) {
        HashMap<String, String> map = ApiClient.buildCommonParams("friendCircleAction.addFriendCircle");
        map.put("n_user_id", n_user_id);
        map.put("c_content", c_content);
        map.put("c_has_photos", c_has_photos);
        // c_photo_urls is sent only when non-empty, while c_has_photos is always sent as given.
        ApiClient.putIfNotEmpty(map, "c_photo_urls", c_photo_urls);

        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if (responseBean.getStatus().equals("10000")) {
            try {
                // The server returns only the new n_article_id. All the other bean fields are
                // filled in on the client.
                HashMap<String, String> result = ParamParser.parseMap((String) responseBean.getObject());
                CircleBean cb = new CircleBean();
                cb.setMessageId(result.get("n_article_id"));
                cb.setContent(c_content);
                cb.setUserId(n_user_id);
                // Nickname, portrait, sex and user-info id come from TApplication.currentUser, not
                // from n_user_id. They match the post only when the caller posts as the signed-in
                // user.
                cb.setUserInfoId(TApplication.currentUser.getUserInfoId());
                cb.setNickName(TApplication.currentUser.getNickName());
                cb.setPortrait(TApplication.currentUser.getPortrait());
                // The time is the device clock at the moment the response arrives, formatted like
                // "2024-01-31 09:05:00", not a server timestamp.
                cb.setTime(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                cb.setImages(c_photo_urls);
                cb.setSex(TApplication.currentUser.getSex());
                responseBean.setObject(cb);

            } catch (JSONException e) {
                // If parsing fails, the status changes to the client-error code but the object
                // still holds the raw response string, so callers must check the status before
                // casting to CircleBean.
                responseBean.setStatus(TApplication.appContext.getString(R.string.cient_http_error_code));
                responseBean.setInfo(TApplication.appContext.getString(R.string.cient_http_error_info));
                e.printStackTrace();
            }

        }
        return responseBean;
    }

    /**
     * 添加朋友圈评论
     *
     * @param n_commentuser_id   评论人id
     * @param n_article_id       文章id
     * @param c_comment_cont     评论内容
     * @param n_usercommended_id 被评论者id
     * @param n_commented_name   被评论者名称
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean addFriendCircleComment(String n_commentuser_id, String n_article_id, String c_comment_cont, final String n_usercommended_id, String n_commented_name) {
        HashMap<String, String> map = ApiClient.buildCommonParams("friendCircleCommentAction.addFriendCircleComment");
        map.put("n_commentuser_id", n_commentuser_id);
        map.put("n_article_id", n_article_id);
        map.put("c_comment_cont", c_comment_cont);
        // n_usercommended_id is sent only when non-empty, so a top-level comment leaves it out.
        // n_commented_name is never sent and is used only in the local bean.
        ApiClient.putIfNotEmpty(map, "n_usercommended_id", n_usercommended_id);

        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        if (responseBean.getStatus().equals("10000")) {
            try {
                HashMap<String, String> result = ParamParser.parseMap((String) responseBean.getObject());
                CommentBean cb = new CommentBean();
                // The server supplies only n_comment_id. The other fields echo the arguments or
                // the current user's profile.
                cb.setCommentId(result.get("n_comment_id"));
                cb.setPostsId(n_article_id);
                cb.setUserId(n_commentuser_id);
                cb.setUserCommentId(n_usercommended_id);
                cb.setUserCommentName(n_commented_name);
                cb.setCommentContent(c_comment_cont);
                cb.setUserInfoId(TApplication.currentUser.getUserInfoId());
                cb.setNickName(TApplication.currentUser.getNickName());
                cb.setPortrait(TApplication.currentUser.getPortrait());
                // The comment time comes from the device clock in the same format as
                // addFriendCircle.
                cb.setCommentTime(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                responseBean.setObject(cb);

            } catch (JSONException e) {
                // On a parse failure the status becomes the client-error code and the object stays
                // the raw response string.
                responseBean.setStatus(TApplication.appContext.getString(R.string.cient_http_error_code));
                responseBean.setInfo(TApplication.appContext.getString(R.string.cient_http_error_info));
                e.printStackTrace();
            }

        }
        return responseBean;
    }

    /**
     * 发布朋友圈
     *
     * @param content  发布的朋友圈内容
     * @param hasPhoto 是否有图片
     * @param photoUrl 图片地址
     * @param isShare  是否为分享
     * @param title    分享标题
     * @param url      分享地址
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean publishFriendCircle(String content,
                                            String hasPhoto,
                                            String photoUrl,
                                            String isShare,
                                            String title,
                                            String url) {
        // This uses the same action as addFriendCircle but also sends share fields, and the user
        // id comes from TApplication.getCurrentUser().
        HashMap<String, String> map =
                ApiClient.buildCommonParams("friendCircleAction.addFriendCircle");
        map.put("key", "1.0");
        map.put("n_user_id", TApplication.getCurrentUser().getUserId());
        map.put("c_content", content);
        map.put("c_has_photos", hasPhoto);
        // Unlike addFriendCircle, every value is put directly, so empty photo or share fields are
        // still sent.
        map.put("c_photo_urls", photoUrl);
        map.put("n_is_share", isShare);
        map.put("c_share_title", title);
        map.put("c_share_url", url);
        ResponseBean responseBean =
                ApiClient.requestRouter(10000, map);
        // The response is returned as the router gave it. No status check or bean building is done
        // here.
        return responseBean;
    }

    /**
     * 删除朋友圈评论
     *
     * @param n_commentuser_id 评论用户id
     * @param n_comment_id     评论id
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean deleteFriendCircleComment(String n_commentuser_id, String n_comment_id) {
        HashMap<String, String> map = ApiClient.buildCommonParams("friendCircleCommentAction.delFriendCircleComment");
        map.put("n_commentuser_id", n_commentuser_id);
        map.put("n_comment_id", n_comment_id);
        // The sync task is queued after the request, whatever status it returned.
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        TaskExecutor.execute(new CommentSyncTask(this, n_comment_id));
        return responseBean;
    }

    /**
     * 朋友圈点赞
     *
     * @param n_user_id    点赞用户id
     * @param n_article_id 点赞消息id
     * @return ResponseBean {@link com.cybedor.konka.bean.ResponseBean}
     */
    public ResponseBean praiseFriendCircle(String n_user_id, String n_article_id) {
        HashMap<String, String> map = ApiClient.buildCommonParams("friendCircleAction.praiseFriendCircle");
        map.put("n_user_id", n_user_id);
        map.put("n_article_id", n_article_id);
        // Returned as the router gave it, with no status check or parsing.
        ResponseBean responseBean = ApiClient.requestRouter(10000, map);
        return responseBean;
    }

}
