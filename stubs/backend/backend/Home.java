package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The home screen's methods: the function grid (FunctionAction.findFunList, in each user's own
 * order, which FunctionAction.updateFunOrderByUserId stores), banners and the pop-up ad
 * (infomationAction.findBanner), the link lists of tabs 1 and 2 (urlAction.findUrls), the
 * hotlines (hotlineAction.findHotlines) and the ESB to-do list of staff users
 * (admin.example:8080/manage/esb, method toDoList). Content comes from data/home.json.
 */
public class Home {
    /** Function ids in the order each user (by n_user_id) saved. */
    public static final Map<String, String[]> order = new ConcurrentHashMap<>();

    static void register() throws JSONException {
        JSONObject data = new JSONObject(Backend.data("home.json"));
        JSONArray functions = data.getJSONArray("functions");
        Backend.router.put("FunctionAction.findFunList", r -> {
            JSONObject d = new JSONObject();
            d.put("datalist", ordered(functions, order.get(r.any("n_user_id"))));
            d.put("fix_list", data.getJSONArray("fixed"));
            return Backend.ok(d);
        });
        Backend.router.put("FunctionAction.updateFunOrderByUserId", r -> {
            if (Users.byId(r.any("n_user_id")) == null) {
                return Backend.fail("10004", "no such user");
            }
            order.put(r.get("n_user_id"), r.any("funIds").split(","));
            return Backend.ok("");
        });
        Backend.router.put("infomationAction.findBanner",
                r -> Backend.datalist(data.getJSONArray("1".equals(r.get("isad")) ? "popupAds" : "banners")));
        Backend.router.put("urlAction.findUrls", r -> {
            JSONArray urls = data.getJSONObject("urls").optJSONArray(r.any("type"));
            return urls == null ? Backend.fail("10001", "no such link type") : Backend.datalist(urls);
        });
        Backend.router.put("hotlineAction.findHotlines", r -> Backend.datalist(data.getJSONArray("hotlines")));
        Backend.paths.put("/manage/esb", r -> {
            if (!"toDoList".equals(r.get("method"))) {
                return Backend.fail("10001", "no such method");
            }
            JSONObject u = Users.byNo(r.any("c_user_no"));
            if (u == null || !"1".equals(u.optString("c_employee_flag"))) {
                return Backend.fail("10006", "not a staff member");
            }
            return Backend.ok(data.getJSONArray("todos"));
        });
    }

    /** The functions in the saved order; ones the saved order lacks follow in their own order. */
    static JSONArray ordered(JSONArray all, String[] ids) throws JSONException {
        JSONArray out = new JSONArray();
        if (ids != null) {
            for (String id : ids) {
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).getString("n_url_id").equals(id)) {
                        out.put(all.get(i));
                    }
                }
            }
        }
        for (int i = 0; i < all.length(); i++) {
            boolean listed = false;
            for (int j = 0; j < out.length(); j++) {
                listed |= out.get(j) == all.get(i);
            }
            if (!listed) {
                out.put(all.get(i));
            }
        }
        return out;
    }
}
