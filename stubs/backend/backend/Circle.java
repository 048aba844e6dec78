package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The friend circle: posts (text, photos uploaded through fileAction.upload, shares), their likes
 * and comments. A user's circle holds their own posts and their friends' (Friends.friendIds); an
 * album (filter_user_id) holds one user's posts, newest first.
 */
public class Circle {
    /** Every post, oldest first, in the keys CircleBean reads plus "comments" and "praises". */
    public static final List<JSONObject> posts = new ArrayList<>();
    static int next = 1;

    static void register() throws JSONException {
        Backend.router.put("friendCircleAction.addFriendCircle", r -> {
            JSONObject u = Users.byId(r.any("n_user_id"));
            if (u == null) {
                return Backend.fail("10004", "no such user");
            }
            if (r.any("c_content", "c_photo_urls", "c_share_url").isEmpty()) {
                return Backend.fail("10001", "nothing to post");
            }
            JSONObject p = new JSONObject();
            synchronized (posts) {
                p.put("n_article_id", String.valueOf(next++));
                p.put("n_user_id", u.getString("n_user_id"));
                p.put("c_content", r.any("c_content"));
                p.put("c_photo_url", r.any("c_photo_urls"));
                p.put("n_is_share", r.any("n_is_share"));
                p.put("c_share_title", r.any("c_share_title"));
                p.put("c_share_url", r.any("c_share_url"));
                p.put("status", "1");
                p.put("t_crt_tm", Users.now());
                p.put("praises", new JSONArray());
                p.put("comments", new JSONArray());
                posts.add(p);
            }
            return Backend.ok(new JSONObject().put("n_article_id", p.getString("n_article_id")));
        });
        Backend.router.put("friendCircleAction.findFriendsCricles", r -> {
            String me = r.any("n_user_id");
            String only = r.any("filter_user_id");
            Set<String> seen = Friends.friendIds(me);
            seen.add(me);
            JSONArray out = new JSONArray();
            synchronized (posts) {
                for (int i = posts.size() - 1; i >= 0; i--) {
                    JSONObject p = posts.get(i);
                    String owner = p.getString("n_user_id");
                    if (only.isEmpty() ? seen.contains(owner) : owner.equals(only)) {
                        out.put(view(p));
                    }
                }
            }
            return Backend.ok(Backend.page(out, r));
        });
        Backend.router.put("friendCircleAction.delFriendCircle", r -> {
            JSONObject p = post(r.any("n_article_id"));
            if (p == null || !p.getString("n_user_id").equals(r.any("n_user_id"))) {
                return Backend.fail("10006", "no such post of yours");
            }
            posts.remove(p);
            return Backend.ok("");
        });
        Backend.router.put("friendCircleAction.praiseFriendCircle", r -> {
            JSONObject p = post(r.any("n_article_id"));
            JSONObject u = Users.byId(r.any("n_user_id"));
            if (p == null || u == null) {
                return Backend.fail("10006", "no such post");
            }
            synchronized (posts) {
                JSONArray praises = p.getJSONArray("praises");
                for (int i = 0; i < praises.length(); i++) {
                    if (praises.getJSONObject(i).getString("n_user_id").equals(u.getString("n_user_id"))) {
                        return Backend.fail("10007", "already liked");
                    }
                }
                praises.put(new JSONObject().put("n_user_id", u.getString("n_user_id")).put("creationDate", Users.now()));
            }
            return Backend.ok("");
        });
        Backend.router.put("friendCircleCommentAction.addFriendCircleComment", r -> {
            JSONObject p = post(r.any("n_article_id"));
            JSONObject u = Users.byId(r.any("n_commentuser_id"));
            if (p == null || u == null) {
                return Backend.fail("10006", "no such post");
            }
            if (r.any("c_comment_cont").isEmpty()) {
                return Backend.fail("10001", "empty comment");
            }
            JSONObject c = new JSONObject();
            synchronized (posts) {
                c.put("n_comment_id", String.valueOf(next++));
                c.put("n_article_id", p.getString("n_article_id"));
                c.put("n_commentuser_id", u.getString("n_user_id"));
                c.put("n_usercommended_id", r.any("n_usercommended_id"));
                c.put("c_comment_cont", r.any("c_comment_cont"));
                c.put("t_comment_tm", Users.now());
                p.getJSONArray("comments").put(c);
            }
            return Backend.ok(new JSONObject().put("n_comment_id", c.getString("n_comment_id")));
        });
        Backend.router.put("friendCircleCommentAction.delFriendCircleComment", r -> {
            synchronized (posts) {
                for (JSONObject p : posts) {
                    JSONArray cs = p.getJSONArray("comments");
                    for (int i = 0; i < cs.length(); i++) {
                        JSONObject c = cs.getJSONObject(i);
                        if (c.getString("n_comment_id").equals(r.any("n_comment_id"))
                                && c.getString("n_commentuser_id").equals(r.any("n_commentuser_id"))) {
                            cs.remove(i);
                            return Backend.ok("");
                        }
                    }
                }
            }
            return Backend.fail("10006", "no such comment of yours");
        });
    }

    static JSONObject post(String id) throws JSONException {
        synchronized (posts) {
            for (JSONObject p : posts) {
                if (p.getString("n_article_id").equals(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A post as the app reads it, with the names and portraits of its author, likers and commenters. */
    static JSONObject view(JSONObject p) throws JSONException {
        JSONObject o = who(new JSONObject(p.toString()), p.getString("n_user_id"));
        o.remove("praises");
        o.remove("comments");
        o.put("parise_data_list", who(p.getJSONArray("praises"), "n_user_id"));
        o.put("comment_data_list", who(p.getJSONArray("comments"), "n_commentuser_id"));
        return o;
    }

    /** Copies of the likes or comments, each with its user's (under userKey) name and portrait. */
    static JSONArray who(JSONArray all, String userKey) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = new JSONObject(all.getJSONObject(i).toString());
            out.put(who(e, e.getString(userKey)));
        }
        return out;
    }

    static JSONObject who(JSONObject o, String userId) throws JSONException {
        JSONObject u = Users.byId(userId);
        o.put("n_userinfo_id", u == null ? "" : u.getString("n_userinfo_id"));
        o.put("nickName", u == null ? "" : u.getString("nickName"));
        o.put("ofUserImage", u == null ? "" : u.getString("ofUserImage"));
        o.put("c_employee_flag", u == null ? "0" : u.getString("c_employee_flag"));
        return o;
    }
}
