package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * News and what users do with it: the lists (infomationAction.findNews, findspecialOffers,
 * findbrandActivity), an article with its counts (findInformation), likes (praiseInformation),
 * comments (findInformationComments, addInformationComment, delInfomationComment), collections
 * (collectAction.findCollects, searchCollects, delMyCollects; Questions keeps them and adds them
 * with collectAction.addCollect), share records (JobAction.addJobShare), and the service robot
 * (robotAction.robot, robotAction.robotContent). Articles and the robot's answers come from
 * data/news.json.
 */
public class News {
    static final Map<String, JSONObject> articles = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> praises = new ConcurrentHashMap<>();
    public static final List<JSONObject> comments = Collections.synchronizedList(new ArrayList<>());
    public static final List<JSONObject> shares = Collections.synchronizedList(new ArrayList<>());
    static int nextId = 1;

    static void register() throws JSONException {
        JSONObject data = new JSONObject(Backend.data("news.json"));
        for (String kind : new String[] {"findNews", "findspecialOffers", "findbrandActivity"}) {
            JSONArray list = data.getJSONArray(kind);
            for (int i = 0; i < list.length(); i++) {
                articles.put(list.getJSONObject(i).getString("n_information_id"), list.getJSONObject(i));
            }
            Backend.router.put("infomationAction." + kind, r -> Backend.ok(Backend.page(list, r)));
        }
        Backend.router.put("infomationAction.findInformation", r -> {
            JSONObject a = articles.get(r.any("n_information_id"));
            if (a == null) {
                return Backend.fail("10001", "no such article");
            }
            String user = r.any("c_user_no");
            JSONObject d = new JSONObject();
            d.put("c_information_content", a.optString("c_information_content"));
            d.put("c_information_praise_num", String.valueOf(praisers(a).size()));
            d.put("c_information_comment_num", String.valueOf(commentsOf(a.getString("n_information_id")).size()));
            d.put("c_information_is_parise", praisers(a).contains(user) ? "1" : "0");
            d.put("c_information_is_collect", Questions.collect("1", a.getString("n_information_id"), user) != null ? "1" : "0");
            return Backend.ok(d);
        });
        Backend.router.put("infomationAction.praiseInformation", r -> {
            JSONObject a = articles.get(r.any("n_information_id"));
            if (Users.byNo(r.any("c_user_no")) == null) {
                return Backend.fail("10004", "please log in first");
            }
            if (a == null) {
                return Backend.fail("10001", "no such article");
            }
            if ("1".equals(r.get("type"))) {
                praisers(a).add(r.get("c_user_no"));
            } else {
                praisers(a).remove(r.get("c_user_no"));
            }
            return Backend.ok("");
        });
        comments();
        collects();
        Backend.router.put("JobAction.addJobShare", r -> {
            shares.add(new JSONObject(r.params));
            return Backend.ok("");
        });
        robot(data.getJSONObject("robot"));
    }

    static void comments() {
        Backend.router.put("infomationAction.findInformationComments", r -> {
            JSONArray top = new JSONArray();
            List<JSONObject> all = commentsOf(r.any("n_information_id"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject c = all.get(i);
                if (c.getString("c_information_comment_first_comment_id").isEmpty()) {
                    JSONObject shown = withUser(c);
                    JSONArray replies = new JSONArray();
                    for (JSONObject reply : all) {
                        if (reply.getString("c_information_comment_first_comment_id").equals(c.getString("n_information_comment_id"))) {
                            replies.put(withUser(reply));
                        }
                    }
                    shown.put("second_comment_list", replies);
                    top.put(shown);
                }
            }
            return Backend.ok(Backend.page(top, r));
        });
        Backend.router.put("infomationAction.addInformationComment", r -> {
            if (Users.byNo(r.any("c_information_comment_c_user_no")) == null) {
                return Backend.fail("10004", "please log in first");
            }
            if (!articles.containsKey(r.any("n_information_id"))) {
                return Backend.fail("10001", "no such article");
            }
            if (r.any("c_information_comment_conent").trim().isEmpty()) {
                return Backend.fail("10001", "the comment is empty");
            }
            JSONObject c = new JSONObject();
            for (String k : new String[] {"n_information_id", "c_information_comment_c_user_no",
                    "c_information_comment_conent", "c_information_comment_parent_c_user_no",
                    "c_information_comment_parent_comment_id", "c_information_comment_first_comment_id"}) {
                c.put(k, r.any(k));
            }
            c.put("n_information_comment_id", newId("c"));
            c.put("c_information_comment_create_time", Users.now());
            comments.add(c);
            JSONObject d = new JSONObject();
            d.put("n_information_comment_id", c.get("n_information_comment_id"));
            return Backend.ok(d);
        });
        Backend.router.put("infomationAction.delInfomationComment", r -> {
            String id = r.any("n_information_comment_id");
            synchronized (comments) {
                boolean found = comments.removeIf(c -> c.optString("n_information_comment_id").equals(id));
                comments.removeIf(c -> c.optString("c_information_comment_first_comment_id").equals(id));
                return found ? Backend.ok("") : Backend.fail("10001", "no such comment");
            }
        });
    }

    /** Collections live in Questions.collects, whose collectAction.addCollect adds them. */
    static void collects() {
        Backend.router.put("collectAction.findCollects",
                r -> Backend.ok(Backend.page(collected(r.any("c_user_no"), r.any("c_collect_type"), ""), r)));
        Backend.router.put("collectAction.searchCollects",
                r -> Backend.ok(Backend.page(collected(r.any("c_user_no"), r.any("type"), r.any("search_key")), r)));
        Backend.router.put("collectAction.delMyCollects", r -> {
            String id = r.any("n_collect_id");
            synchronized (Questions.collects) {
                return Questions.collects.removeIf(c -> c.optString("n_collect_id").equals(id))
                        ? Backend.ok("") : Backend.fail("10001", "no such collection entry");
            }
        });
    }

    static void robot(JSONObject robot) throws JSONException {
        JSONArray kb = robot.getJSONArray("kb");
        Backend.router.put("robotAction.robot", r -> {
            String question = r.any("searchkey").toLowerCase();
            if (question.trim().isEmpty()) {
                return Backend.fail("10001", "ask a question");
            }
            JSONArray hits = new JSONArray();
            for (int i = 0; i < kb.length(); i++) {
                if (question.contains(kb.getJSONObject(i).getString("c_match_key"))) {
                    hits.put(kb.get(i));
                }
            }
            JSONObject d = new JSONObject();
            if (hits.length() > 1) {
                d.put("c_robot_show_type", "1");
                d.put("datalist", hits);
            } else {
                JSONObject answer = new JSONObject();
                answer.put("c_return_cont", hits.length() == 1
                        ? hits.getJSONObject(0).getString("c_return_cont") : robot.getString("unknown"));
                d.put("c_robot_show_type", "0");
                d.put("datalist", new JSONArray().put(answer));
            }
            return Backend.ok(d);
        });
        Backend.router.put("robotAction.robotContent", r -> {
            for (int i = 0; i < kb.length(); i++) {
                if (kb.getJSONObject(i).getString("n_robotkb_id").equals(r.any("n_robotkb_id"))) {
                    JSONObject d = new JSONObject();
                    d.put("c_return_cont", kb.getJSONObject(i).getString("c_return_cont"));
                    return Backend.ok(d);
                }
            }
            return Backend.fail("10001", "no such answer");
        });
    }

    static Set<String> praisers(JSONObject article) throws JSONException {
        return praises.computeIfAbsent(article.getString("n_information_id"),
                k -> Collections.synchronizedSet(new HashSet<>()));
    }

    static List<JSONObject> commentsOf(String informationId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (comments) {
            for (JSONObject c : comments) {
                if (c.optString("n_information_id").equals(informationId)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** A comment with its writer's name, picture and staff flag. */
    static JSONObject withUser(JSONObject c) throws JSONException {
        JSONObject o = new JSONObject(c.toString());
        JSONObject u = Users.byNo(c.getString("c_information_comment_c_user_no"));
        o.put("c_user_name", u == null ? "" : u.optString("nickName"));
        o.put("c_user_portrait", u == null ? "" : u.optString("ofUserImage"));
        o.put("c_employee_flag", u == null ? "0" : u.optString("c_employee_flag"));
        return o;
    }

    /**
     * A user's collection of one kind, newest first, whose titles hold the key: articles ("1") as
     * the news list shows them, answers ("2") as their question, each with its n_collect_id.
     */
    static JSONArray collected(String user, String type, String key) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        synchronized (Questions.collects) {
            for (JSONObject c : Questions.collects) {
                if (c.optString("c_user_no").equals(user) && c.optString("c_collect_type").equals(type)) {
                    mine.add(c);
                }
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : mine) {
            String rel = c.getString("c_collect_rel_id");
            JSONObject o = null;
            if ("1".equals(type) && articles.containsKey(rel)) {
                o = new JSONObject(articles.get(rel).toString());
            } else if ("2".equals(type)) {
                JSONObject a = Questions.find(Questions.answers, "n_answer_id", rel);
                JSONObject q = a == null ? null : Questions.find(Questions.questions, "n_question_id", a.getString("n_question_id"));
                o = q == null ? null : Questions.question(q);
            }
            if (o != null && (o.optString("c_information_title") + o.optString("c_question_content"))
                    .toLowerCase().contains(key.toLowerCase())) {
                if ("2".equals(type)) {
                    o.put("n_answer_id", rel);
                }
                o.put("n_collect_id", c.get("n_collect_id"));
                out.put(o);
            }
        }
        return out;
    }

    static synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }
}
