package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Training and points (TrainingAction.*, RedeemAction.*): the courses, training notices and goods
 * an administrator entered (data/training.json), and per staff member (by c_employee_no) the
 * courses joined, the notices with their read state, the daily sign-ins with their points, and the
 * goods redeemed. Course pages are served at /training/detail. The personal centre's counts
 * (notifyAction.findNotify) are the user's unread notices and the applications waiting on them
 * (Recruit).
 */
public class Training {
    static JSONObject data;
    /** Course ids each staff member joined, in order. */
    public static final Map<String, Set<String>> joined = new ConcurrentHashMap<>();
    /** Each staff member's notices (the data's notices, given own ids on first read). */
    static final Map<String, List<JSONObject>> notices = new ConcurrentHashMap<>();
    /** Point records per staff member, newest first: c_from_source, c_integral, c_crt_tm, type. */
    public static final Map<String, List<JSONObject>> points = new ConcurrentHashMap<>();
    /** Redemptions per staff member, newest first. */
    public static final Map<String, List<JSONObject>> redeemed = new ConcurrentHashMap<>();
    static int next = 1;

    static void register() throws JSONException {
        data = new JSONObject(Backend.data("training.json"));
        Backend.router.put("TrainingAction.findTrainingList", r -> {
            JSONArray all = new JSONArray();
            for (JSONObject c : list(data.getJSONArray("courses"))) {
                if (r.any("type").isEmpty() || r.any("type").equals(c.getString("c_type"))) {
                    all.put(course(c));
                }
            }
            return Backend.ok(Backend.page(all, r));
        });
        Backend.router.put("TrainingAction.findMyTrainingList", r -> {
            JSONArray all = new JSONArray();
            for (String id : joined(r.any("c_employee_no"))) {
                all.put(course(Backend.find(data.getJSONArray("courses"), "n_train_id", id)));
            }
            return Backend.ok(Backend.page(all, r));
        });
        Backend.router.put("TrainingAction.addTrainingApply", r -> {
            String emp = r.any("c_employee_no");
            if (emp.isEmpty()) {
                return Backend.fail("10020", "only staff can join a training");
            }
            if (Backend.find(data.getJSONArray("courses"), "n_train_id", r.any("n_train_id")) == null) {
                return Backend.fail("10021", "no such training");
            }
            if (!joined(emp).add(r.get("n_train_id"))) {
                return Backend.fail("10022", "you have already joined this training");
            }
            return Backend.reply("10000", "You have joined the training", "");
        });
        Backend.router.put("TrainingAction.updateTrainingApply", r -> {
            if (!joined(r.any("c_employee_no")).remove(r.any("n_train_id"))) {
                return Backend.fail("10023", "you have not joined this training");
            }
            return Backend.reply("10000", "Your place is cancelled", "");
        });
        Backend.router.put("TrainingAction.findTrainingNotifyList", r -> {
            String emp = r.any("c_employee_no");
            if (emp.isEmpty()) {
                return Backend.fail("10020", "only staff get training notices");
            }
            return Backend.ok(Backend.page(new JSONArray(notices(emp)), r));
        });
        Backend.router.put("TrainingAction.updateTraining", r -> {
            for (List<JSONObject> mine : notices.values()) {
                for (JSONObject n : mine) {
                    if (n.getString("n_train_nofity_id").equals(r.any("n_train_nofity_id"))) {
                        n.put("c_is_read", "1");
                        return Backend.ok("");
                    }
                }
            }
            return Backend.fail("10024", "no such notice");
        });
        Backend.paths.put("/training/detail", r -> page(r.any("n_train_id")));
        Backend.router.put("notifyAction.findNotify", r -> {
            JSONObject u = Users.byId(r.any("n_user_id"));
            if (u == null) {
                return Backend.fail("10004", "no such user");
            }
            String emp = u.optString("c_employee_no");
            int unread = 0;
            for (JSONObject n : emp.isEmpty() ? new ArrayList<JSONObject>() : notices(emp)) {
                unread += "0".equals(n.getString("c_is_read")) ? 1 : 0;
            }
            JSONObject d = new JSONObject();
            d.put("trainNotify", String.valueOf(unread));
            d.put("jobApplyNotify", String.valueOf(Recruit.waiting(emp)));
            return Backend.ok(d);
        });

        Backend.router.put("RedeemAction.userSingIn", r -> {
            String emp = r.any("c_employee_no");
            if (emp.isEmpty()) {
                return Backend.fail("10030", "only staff can sign in");
            }
            boolean signed = signedToday(emp);
            if ("1".equals(r.get("isClick")) && !signed) {
                record(emp, "Daily sign-in", data.getInt("signInPoints"));
                signed = true;
            }
            return Backend.ok(new JSONObject().put("isSing", signed ? "1" : "0"));
        });
        Backend.router.put("RedeemAction.findMyIntegralRecodList", r -> {
            JSONObject d = new JSONObject();
            d.put("currentIntegral", String.valueOf(balance(r.any("c_employee_no"))));
            d.put("datalist", new JSONArray(points(r.any("c_employee_no"))));
            return Backend.ok(d);
        });
        Backend.router.put("RedeemAction.findMyCurrentIntegral", r -> {
            String emp = r.any("c_employee_no");
            JSONObject score = data.getJSONObject("score");
            int earned = 0;
            for (JSONObject p : points(emp)) {
                earned += Math.max(0, p.getInt("c_integral"));
            }
            JSONObject d = new JSONObject();
            d.put("integral", String.valueOf(balance(emp)));
            d.put("get_study_score", String.valueOf(joined(emp).size()));
            d.put("base_study_score", score.getString("base_study_score"));
            d.put("get_lectured_socre", "0");
            d.put("base_lectured_socre", score.getString("base_lectured_socre"));
            d.put("score", String.valueOf(earned));
            d.put("used_score", String.valueOf(earned - balance(emp)));
            d.put("otherIntegral", String.valueOf(earned));
            d.put("redeem_score", score.getString("redeem_score"));
            d.put("redeem_integral", score.getString("redeem_integral"));
            return Backend.ok(d);
        });
        Backend.router.put("RedeemAction.findRedeemMerchList", r -> {
            JSONArray all = new JSONArray();
            for (JSONObject g : list(data.getJSONArray("goods"))) {
                JSONObject o = new JSONObject(g.toString());
                o.put("c_remain_num", String.valueOf(remaining(g)));
                all.put(o);
            }
            return Backend.ok(Backend.page(all, r));
        });
        Backend.router.put("RedeemAction.findMyRedeemMerchList",
                r -> Backend.ok(Backend.page(new JSONArray(redeemed(r.any("c_employee_no"))), r)));
        Backend.router.put("RedeemAction.updateRedeemInfo", r -> {
            String emp = r.any("c_employee_no");
            JSONObject g = Backend.find(data.getJSONArray("goods"), "c_merch_id", r.any("c_merch_id"));
            if (emp.isEmpty()) {
                return Backend.fail("10030", "only staff can redeem");
            }
            if (g == null) {
                return Backend.fail("10031", "no such good");
            }
            synchronized (Training.class) {
                if (remaining(g) <= 0) {
                    return Backend.fail("10032", "this good is sold out");
                }
                int cost = g.getInt("c_integral_num");
                if (balance(emp) < cost) {
                    return Backend.fail("10033", "you do not have enough points");
                }
                String code = "R" + (100000 + next++);
                JSONObject o = new JSONObject();
                o.put("c_merch_id", g.getString("c_merch_id"));
                o.put("c_merch_name", g.getString("c_merch_name"));
                o.put("c_ico", g.getString("c_ico"));
                o.put("c_type", g.getString("c_type"));
                o.put("c_redeem_code", code);
                o.put("c_desc", r.any("c_desc"));
                o.put("c_crt_tm", Users.now());
                redeemed(emp).add(0, o);
                record(emp, "Redeemed " + g.getString("c_merch_name"), -cost);
                return Backend.ok(new JSONObject().put("redeemCode", "0".equals(g.getString("c_type")) ? code : ""));
            }
        });
    }

    /** A course as the lists give it, with its page address. */
    static JSONObject course(JSONObject c) throws JSONException {
        JSONObject o = new JSONObject(c.toString());
        o.put("trainingDeatilUrl", "http://portal.example:8080/training/detail?n_train_id=" + c.getString("n_train_id"));
        return o;
    }

    /** The course page: its facts and the links the app's page handler reads (liji, quxiao, fujian). */
    static String page(String id) throws JSONException {
        JSONObject c = Backend.find(data.getJSONArray("courses"), "n_train_id", id);
        if (c == null) {
            return "<html><body>No such training</body></html>";
        }
        return "<html><body><h3>" + c.getString("c_name") + "</h3><p>" + c.getString("c_start_tm") + " - "
                + c.getString("c_ent_tm") + ", " + c.getString("c_site") + "</p>"
                + "<a href=\"app://liji\">Join</a> <a href=\"app://quxiao\">Cancel my place</a>"
                + " <a href=\"app://fujian\">Attachment</a>"
                + "<script>function attachmentUrl(){return 'http://portal.example:8080/training/" + id
                + ".pdf';}</script></body></html>";
    }

    static Set<String> joined(String emp) {
        return joined.computeIfAbsent(emp, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    static synchronized List<JSONObject> notices(String emp) throws JSONException {
        List<JSONObject> mine = notices.get(emp);
        if (mine == null) {
            mine = new ArrayList<>();
            for (JSONObject n : list(data.getJSONArray("notices"))) {
                JSONObject o = new JSONObject(n.toString());
                o.put("n_train_nofity_id", "N" + (next++));
                o.put("c_is_read", "0");
                o.put("trainingDeatilUrl", course(Backend.find(data.getJSONArray("courses"), "n_train_id",
                        n.getString("n_train_id"))).getString("trainingDeatilUrl"));
                mine.add(o);
            }
            notices.put(emp, mine);
        }
        return mine;
    }

    static List<JSONObject> points(String emp) {
        return points.computeIfAbsent(emp, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    static List<JSONObject> redeemed(String emp) {
        return redeemed.computeIfAbsent(emp, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    static void record(String emp, String source, int value) throws JSONException {
        JSONObject p = new JSONObject();
        p.put("integral_manage_id", "P" + (next++));
        p.put("c_from_source", source);
        p.put("c_integral", String.valueOf(value));
        p.put("type", value > 0 ? "1" : "0");
        p.put("c_crt_tm", Users.now());
        points(emp).add(0, p);
    }

    public static int balance(String emp) throws JSONException {
        int sum = 0;
        for (JSONObject p : points(emp)) {
            sum += p.getInt("c_integral");
        }
        return sum;
    }

    static boolean signedToday(String emp) throws JSONException {
        String today = Users.now().substring(0, 10);
        for (JSONObject p : points(emp)) {
            if ("Daily sign-in".equals(p.getString("c_from_source")) && p.getString("c_crt_tm").startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    static int remaining(JSONObject good) throws JSONException {
        int left = good.getInt("c_total_num");
        for (List<JSONObject> mine : redeemed.values()) {
            for (JSONObject o : mine) {
                left -= o.getString("c_merch_id").equals(good.getString("c_merch_id")) ? 1 : 0;
            }
        }
        return left;
    }

    static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }
}
