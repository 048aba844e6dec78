package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Questions and answers (questionAction.*): the question types an administrator set up
 * (data/questions.json), and the questions, answers, answer comments and likes users add; also the
 * collections (collectAction.addCollect) of answers and whatever else a user collects. Records keep
 * the app's JSON keys; the author's name, picture and flags are filled in when a list is read.
 */
public class Questions {
    static String hot;
    static JSONArray types;
    /** Newest first. */
    static final List<JSONObject> questions = new ArrayList<>();
    static final List<JSONObject> answers = new ArrayList<>();
    static final List<JSONObject> comments = new ArrayList<>();
    /** "answerId/userNo" of each like. */
    static final Set<String> praises = new HashSet<>();
    /** Every collection: n_collect_id, c_collect_type, c_collect_rel_id, c_user_no. */
    public static final List<JSONObject> collects = new ArrayList<>();
    static int next = 1;

    static void register() throws JSONException {
        JSONObject data = new JSONObject(Backend.data("questions.json"));
        hot = data.getString("hot");
        types = data.getJSONArray("types");
        Backend.router.put("questionAction.findQuestionTypes", r -> Backend.datalist(types));
        Backend.router.put("questionAction.findQuestions", r -> {
            String type = r.any("n_question_type_id");
            return list(r, q -> hot.equals(type) || q.getString("n_question_type_id").equals(type));
        });
        Backend.router.put("questionAction.searchQuestions", r -> {
            String key = r.any("search_key");
            String user = r.any("c_user_no");
            String type = r.any("type");
            return list(r, q -> q.getString("c_question_content").contains(key)
                    && (!"1".equals(type) || q.getString("c_question_c_user_no").equals(user))
                    && (!"2".equals(type) || answered(q, user)));
        });
        Backend.router.put("questionAction.findMyAllQuestions",
                r -> list(r, q -> q.getString("c_question_c_user_no").equals(r.any("c_user_no"))));
        Backend.router.put("questionAction.findMyAllanswers", r -> list(r, q -> answered(q, r.any("c_user_no"))));
        Backend.router.put("questionAction.addQuestion", r -> {
            String content = r.any("c_question_content");
            String type = r.any("n_question_type_id");
            if (content.isEmpty() || type(type) == null) {
                return Backend.fail("10011", "a question needs a type and a text");
            }
            JSONObject q = ask(r.any("c_question_c_user_no"), type, content, r.any("c_question_img"));
            q.put("c_question_anonymous_flag", "1".equals(r.get("c_question_anonymous_flag")) ? "1" : "0");
            return Backend.ok(new JSONObject().put("n_question_id", q.getString("n_question_id")));
        });
        Backend.router.put("questionAction.delMyQuestion", r -> {
            JSONObject q = find(questions, "n_question_id", r.any("n_question_id"));
            if (q == null || !q.getString("c_question_c_user_no").equals(r.any("c_user_no"))) {
                return Backend.fail("10012", "no such question of yours");
            }
            synchronized (questions) {
                questions.remove(q);
                for (JSONObject a : new ArrayList<>(answers)) {
                    if (a.getString("n_question_id").equals(q.getString("n_question_id"))) {
                        removeAnswer(a);
                    }
                }
            }
            return Backend.ok("");
        });
        Backend.router.put("questionAction.findAnswers", r -> {
            String qid = r.any("n_question_id");
            String user = r.any("c_user_no");
            JSONArray all = new JSONArray();
            synchronized (questions) {
                for (JSONObject a : answers) {
                    if (a.getString("n_question_id").equals(qid)
                            && (user.isEmpty() || a.getString("c_answer_c_user_no").equals(user))) {
                        all.put(answer(a, user));
                    }
                }
            }
            return Backend.ok(Backend.page(all, r));
        });
        Backend.router.put("questionAction.findAnswer", r -> {
            JSONObject a = find(answers, "n_answer_id", r.any("n_answer_id"));
            if (a == null) {
                return Backend.fail("10013", "the answer was deleted");
            }
            JSONObject d = new JSONObject();
            d.put("question_info", question(find(questions, "n_question_id", a.getString("n_question_id"))));
            d.put("answer_info", answer(a, r.any("c_user_no")));
            return Backend.ok(d);
        });
        Backend.router.put("questionAction.addAnswer", r -> {
            JSONObject q = find(questions, "n_question_id", r.any("n_question_id"));
            if (q == null || r.any("c_answer_content").isEmpty()) {
                return Backend.fail("10014", "an answer needs a question and a text");
            }
            JSONObject a = addAnswer(r.any("c_answer_c_user_no"), q.getString("n_question_id"), r.get("c_answer_content"));
            a.put("c_answer_anonymous_flag", "1".equals(r.get("c_answer_anonymous_flag")) ? "1" : "0");
            a.put("c_answer_img", r.any("c_answer_img"));
            return Backend.ok(new JSONObject().put("n_answer_id", a.getString("n_answer_id")));
        });
        Backend.router.put("questionAction.delMyAnswer", r -> {
            JSONObject a = find(answers, "n_answer_id", r.any("n_answer_id"));
            if (a == null || !a.getString("c_answer_c_user_no").equals(r.any("c_user_no"))) {
                return Backend.fail("10015", "no such answer of yours");
            }
            removeAnswer(a);
            return Backend.ok("");
        });
        Backend.router.put("questionAction.praiseAnswer", r -> {
            JSONObject a = find(answers, "n_answer_id", r.any("n_answer_id"));
            String user = r.any("c_user_no");
            if (a == null || user.isEmpty()) {
                return Backend.fail("10016", "no such answer");
            }
            synchronized (questions) {
                if ("1".equals(r.get("type"))) {
                    praises.add(a.getString("n_answer_id") + "/" + user);
                } else {
                    praises.remove(a.getString("n_answer_id") + "/" + user);
                }
            }
            return Backend.reply("10000", "1".equals(r.get("type")) ? "Liked" : "Like taken back", "");
        });
        Backend.router.put("questionAction.addAnswerComment", r -> {
            JSONObject a = find(answers, "n_answer_id", r.any("n_answer_id"));
            if (a == null || r.any("c_answer_comment_conent").isEmpty()) {
                return Backend.fail("10017", "a comment needs an answer and a text");
            }
            JSONObject c = new JSONObject();
            c.put("n_answer_comment_id", id("c"));
            c.put("n_answer_id", a.getString("n_answer_id"));
            for (String k : new String[] {"c_answer_comment_c_user_no", "c_answer_comment_conent",
                    "c_answer_comment_parent_c_user_no", "c_answer_comment_parent_comment_id",
                    "c_answer_comment_first_comment_id"}) {
                c.put(k, r.any(k));
            }
            c.put("c_answer_comment_create_time", Users.now());
            synchronized (questions) {
                comments.add(c);
            }
            return Backend.ok(new JSONObject().put("n_answer_comment_id", c.getString("n_answer_comment_id")));
        });
        Backend.router.put("questionAction.findAnswoerComments", r -> {
            String aid = r.any("n_answer_id");
            JSONArray all = new JSONArray();
            synchronized (questions) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JSONObject c = comments.get(i);
                    if (c.getString("n_answer_id").equals(aid) && c.getString("c_answer_comment_first_comment_id").isEmpty()) {
                        JSONObject o = comment(c);
                        JSONArray replies = new JSONArray();
                        for (JSONObject reply : comments) {
                            if (reply.getString("c_answer_comment_first_comment_id").equals(c.getString("n_answer_comment_id"))) {
                                replies.put(comment(reply));
                            }
                        }
                        o.put("second_comment_list", replies);
                        all.put(o);
                    }
                }
            }
            return Backend.ok(Backend.page(all, r));
        });
        Backend.router.put("questionAction.delAnswerComment", r -> {
            JSONObject c = find(comments, "n_answer_comment_id", r.any("n_answer_comment_id"));
            if (c == null) {
                return Backend.fail("10018", "no such comment");
            }
            synchronized (questions) {
                comments.remove(c);
                comments.removeIf(x -> x.optString("c_answer_comment_first_comment_id")
                        .equals(c.optString("n_answer_comment_id")));
            }
            return Backend.ok("");
        });
        Backend.router.put("collectAction.addCollect", r -> {
            String user = r.any("c_collect_c_user_no");
            String type = r.any("c_collect_type");
            String rel = r.any("c_collect_rel_id");
            if (user.isEmpty() || rel.isEmpty()) {
                return Backend.fail("10019", "nothing to collect");
            }
            JSONObject c;
            synchronized (collects) {
                c = collect(type, rel, user);
                if ("1".equals(r.get("type")) && c == null) {
                    c = new JSONObject();
                    c.put("n_collect_id", id("f"));
                    c.put("c_collect_type", type);
                    c.put("c_collect_rel_id", rel);
                    c.put("c_user_no", user);
                    c.put("c_collect_create_time", Users.now());
                    collects.add(0, c);
                } else if (!"1".equals(r.get("type")) && c != null) {
                    collects.remove(c);
                }
            }
            JSONArray d = new JSONArray().put(new JSONObject().put("n_collect_id", c == null ? "" : c.getString("n_collect_id")));
            return Backend.reply("10000", "1".equals(r.get("type")) ? "Collected" : "Removed from collections", d);
        });
    }

    /** A new question, as the app's addQuestion makes it. */
    public static JSONObject ask(String userNo, String typeId, String content, String img) throws JSONException {
        JSONObject q = new JSONObject();
        q.put("n_question_id", id("q"));
        q.put("n_question_type_id", typeId);
        q.put("c_question_content", content);
        q.put("c_question_c_user_no", userNo);
        q.put("c_question_anonymous_flag", "0");
        q.put("c_question_img", img == null ? "" : img);
        q.put("c_question_create_time", Users.now());
        synchronized (questions) {
            questions.add(0, q);
        }
        return q;
    }

    /** A new answer, as the app's addAnswer makes it. */
    public static JSONObject addAnswer(String userNo, String questionId, String content) throws JSONException {
        JSONObject a = new JSONObject();
        a.put("n_answer_id", id("a"));
        a.put("n_question_id", questionId);
        a.put("c_answer_content", content);
        a.put("c_answer_c_user_no", userNo);
        a.put("c_answer_anonymous_flag", "0");
        a.put("c_answer_img", "");
        a.put("c_answer_create_time", Users.now());
        synchronized (questions) {
            answers.add(0, a);
        }
        return a;
    }

    /** The collection of this thing by this user, or null. */
    public static JSONObject collect(String type, String relId, String userNo) {
        synchronized (collects) {
            for (JSONObject c : collects) {
                if (c.optString("c_collect_type").equals(type) && c.optString("c_collect_rel_id").equals(relId)
                        && c.optString("c_user_no").equals(userNo)) {
                    return c;
                }
            }
        }
        return null;
    }

    public static JSONObject question(String id) {
        return find(questions, "n_question_id", id);
    }

    /** A user's questions, newest first. */
    public static List<JSONObject> questionsBy(String userNo) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (questions) {
            for (JSONObject q : questions) {
                if (q.optString("c_question_c_user_no").equals(userNo)) {
                    out.add(q);
                }
            }
        }
        return out;
    }

    /** The answers to a question, newest first. */
    public static List<JSONObject> answersTo(String questionId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (questions) {
            for (JSONObject a : answers) {
                if (a.optString("n_question_id").equals(questionId)) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** The comments on an answer, replies included, oldest first. */
    public static List<JSONObject> commentsOn(String answerId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (questions) {
            for (JSONObject c : comments) {
                if (c.optString("n_answer_id").equals(answerId)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    public static boolean liked(String answerId, String userNo) {
        synchronized (questions) {
            return praises.contains(answerId + "/" + userNo);
        }
    }

    static JSONObject list(Req r, Backend.Filter f) throws JSONException {
        JSONArray all = new JSONArray();
        synchronized (questions) {
            for (JSONObject q : questions) {
                if (f.test(q)) {
                    all.put(question(q));
                }
            }
        }
        return Backend.ok(Backend.page(all, r));
    }

    static boolean answered(JSONObject q, String userNo) throws JSONException {
        for (JSONObject a : answers) {
            if (a.getString("n_question_id").equals(q.getString("n_question_id"))
                    && a.getString("c_answer_c_user_no").equals(userNo)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes an answer with its comments. */
    public static void removeAnswer(JSONObject a) throws JSONException {
        synchronized (questions) {
            answers.remove(a);
            comments.removeIf(c -> c.optString("n_answer_id").equals(a.optString("n_answer_id")));
        }
    }

    /** The question as the app reads it (QuestionBean): with its type, author and answer count. */
    static JSONObject question(JSONObject q) throws JSONException {
        JSONObject o = new JSONObject(q.toString());
        JSONObject t = type(q.getString("n_question_type_id"));
        o.put("c_question_type_name", t == null ? "" : t.getString("c_question_type_name"));
        o.put("c_question_answer_num", String.valueOf(answersTo(q.getString("n_question_id")).size()));
        author(o, q.getString("c_question_c_user_no"));
        return o;
    }

    /** The answer as the app reads it (AnswerBean): counts, author, and whether userNo liked and collected it. */
    static JSONObject answer(JSONObject a, String userNo) throws JSONException {
        JSONObject o = new JSONObject(a.toString());
        String id = a.getString("n_answer_id");
        int likes = 0;
        int collected = 0;
        synchronized (questions) {
            for (String p : praises) {
                if (p.startsWith(id + "/")) {
                    likes++;
                }
            }
        }
        synchronized (collects) {
            for (JSONObject c : collects) {
                if (c.getString("c_collect_type").equals("2") && c.getString("c_collect_rel_id").equals(id)) {
                    collected++;
                }
            }
        }
        o.put("c_answer_praise_num", String.valueOf(likes));
        o.put("c_answer_collect_num", String.valueOf(collected));
        o.put("c_answer_comment_num", String.valueOf(commentsOn(id).size()));
        o.put("c_answer_is_parise", liked(id, userNo) ? "1" : "0");
        o.put("c_answer_is_collect", collect("2", id, userNo) != null ? "1" : "0");
        author(o, a.getString("c_answer_c_user_no"));
        return o;
    }

    static JSONObject comment(JSONObject c) throws JSONException {
        JSONObject o = new JSONObject(c.toString());
        author(o, c.getString("c_answer_comment_c_user_no"));
        return o;
    }

    static void author(JSONObject o, String userNo) throws JSONException {
        JSONObject u = Users.byNo(userNo);
        String name = u == null ? "" : u.optString("nickName");
        o.put("c_user_name", name.isEmpty() && u != null ? u.optString("username") : name);
        o.put("c_user_portrait", u == null ? "" : u.optString("ofUserImage"));
        o.put("c_user_avatar", u == null ? "" : u.optString("ofUserImage"));
        o.put("c_user_sex", u == null ? "1" : u.optString("sex"));
        o.put("c_employee_flag", u == null ? "0" : u.optString("c_employee_flag"));
    }

    static JSONObject type(String id) throws JSONException {
        return Backend.find(types, "n_question_type_id", id);
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        synchronized (questions) {
            for (JSONObject o : list) {
                if (o.optString(key).equals(value)) {
                    return o;
                }
            }
        }
        return null;
    }

    static synchronized String id(String prefix) {
        return prefix + (next++);
    }
}
