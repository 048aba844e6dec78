/*
 * Registers the friend, roster and staff-directory handlers in Backend.router from register(),
 * which must run first because it loads the departments, employees and robot entry from
 * friends.json. Friendships are not stored in this class: of() parses the user's roster as read by
 * Xmpp.read and keeps only the entries subscribed both ways. rosterAction.myRosters,
 * findFriendsByPhones, findEmployees and friendIds all build on of(). The black list is the only
 * state kept here; it lives in a map that every reader and writer synchronizes on.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Friends and the staff directory: the rosters (rosterAction.myRosters, rosterAction.setBlackRoster),
 * finding users (userAction.findFriends, userAction.findFriendsByPhones), the departments and
 * employees an administrator entered (data/friends.json; departmentAction.findDepartments,
 * employeeAction.findEmployees, EmployeeAction.findEmployeeOne) and staff verification
 * (employeeAction.validationEmployeeInfo, employeeAction.authEmployee). Friendship is made over XMPP
 * presence (subscribe/subscribed), so a roster is the one prosody keeps for the user, where a friend
 * is an entry both sides subscribed to, followed by the service robot's entry (c_rel_type "2", in
 * the data); the black list is kept here.
 */
public class Friends {
    static JSONObject data;
    /** User number -> the user numbers that user put on their black list. */
    static final Map<String, Set<String>> black = new HashMap<>();

    static void register() throws JSONException {
        data = new JSONObject(Backend.data("friends.json"));
        Backend.router.put("rosterAction.myRosters", r -> {
            JSONObject me = Users.named(r.any("username"));
            if (me == null) {
                return Backend.fail("10004", "no such user");
            }
            String myNo = me.getString("c_user_no");
            JSONArray out = new JSONArray();
            for (JSONObject f : of(myNo)) {
                String no = f.getString("c_user_no");
                JSONObject c = new JSONObject();
                c.put("c_user_accounts", f.getString("username"));
                c.put("n_user_id", f.getString("n_user_id"));
                c.put("n_userinfo_id", f.getString("n_userinfo_id"));
                c.put("jid", Xmpp.jid(no));
                c.put("c_rel_type", "0");
                c.put("name", f.getString("name"));
                c.put("nickName", f.getString("nickName"));
                c.put("ofUserImage", f.getString("ofUserImage"));
                c.put("status", f.optString("status"));
                c.put("sex", f.getString("sex"));
                c.put("username", no);
                c.put("c_allow_recommend", f.getString("c_allow_recommend"));
                c.put("c_employee_flag", f.getString("c_employee_flag"));
                c.put("c_black_flag", blocked(myNo, no) ? "1" : "0");
                c.put("c_black_reverse_flag", blocked(no, myNo) ? "1" : "0");
                out.put(c);
            }
            out.put(data.getJSONObject("robot"));
            return Backend.datalist(out);
        });
        Backend.router.put("rosterAction.setBlackRoster", r -> {
            JSONObject me = Users.named(r.any("c_user_account"));
            String jid = r.any("c_jid");
            JSONObject other = Users.byNo(jid.contains("@") ? jid.substring(0, jid.indexOf('@')) : jid);
            if (me == null || other == null) {
                return Backend.fail("10004", "no such user");
            }
            synchronized (black) {
                Set<String> mine = black.computeIfAbsent(me.getString("c_user_no"), k -> new HashSet<>());
                if ("1".equals(r.any("c_black_flag"))) {
                    mine.add(other.getString("c_user_no"));
                } else {
                    mine.remove(other.getString("c_user_no"));
                }
            }
            return Backend.ok("");
        });
        Backend.router.put("userAction.findFriends", r -> {
            String key = r.any("username");
            JSONArray out = new JSONArray();
            synchronized (Users.byName) {
                for (JSONObject u : Users.byName.values()) {
                    if (key.equals(u.getString("username")) || key.equals(u.getString("c_user_phone"))) {
                        out.put(Users.pub(u));
                    }
                }
            }
            return Backend.ok(Backend.page(out, r));
        });
        Backend.router.put("userAction.findFriendsByPhones", r -> {
            JSONObject me = Users.named(r.any("username"));
            if (me == null) {
                return Backend.fail("10004", "no such user");
            }
            Set<String> friends = friendNos(me.getString("c_user_no"));
            Set<String> phones = new HashSet<>(Arrays.asList(r.any("phones").split(",")));
            JSONArray out = new JSONArray();
            synchronized (Users.byName) {
                for (JSONObject u : Users.byName.values()) {
                    if (phones.contains(u.getString("c_user_phone"))) {
                        out.put(new JSONObject().put("c_user_phone", u.getString("c_user_phone"))
                                .put("username", u.getString("username"))
                                .put("n_userinfo_id", u.getString("n_userinfo_id"))
                                .put("is_my_roster", friends.contains(u.getString("c_user_no")) ? "1" : "0"));
                    }
                }
            }
            return Backend.datalist(out);
        });
        Backend.router.put("departmentAction.findDepartments", r -> {
            JSONArray all = data.getJSONArray("departments");
            JSONArray out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("c_department_root").equals(r.any("c_department_root"))) {
                    out.put(all.getJSONObject(i));
                }
            }
            return Backend.datalist(out);
        });
        Backend.router.put("employeeAction.findEmployees", r -> {
            Set<String> friends = friendNos(r.any("c_user_no"));
            JSONArray all = data.getJSONArray("employees");
            JSONArray out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject e = all.getJSONObject(i);
                if (e.getString("n_department_id").equals(r.any("n_department_id"))) {
                    JSONObject s = new JSONObject(e.toString());
                    s.put("c_department_name", department(e.getString("n_department_id")));
                    JSONObject u = Users.byNo(e.optString("c_user_no"));
                    if (u != null) {
                        s.put("c_user_accounts", u.getString("username"));
                        s.put("n_user_id", u.getString("n_user_id"));
                        s.put("c_user_nick", u.getString("nickName"));
                        s.put("c_user_portrait", u.getString("ofUserImage"));
                        s.put("c_user_avatar", u.optString("status"));
                        s.put("c_user_tel", u.optString("c_user_tel"));
                        s.put("c_user_isphone", u.getString("c_user_isphone"));
                        s.put("c_city_name", u.optString("c_city_name"));
                    }
                    s.put("c_is_friend", friends.contains(e.optString("c_user_no")) ? "1" : "0");
                    out.put(s);
                }
            }
            return Backend.datalist(out);
        });
        Backend.router.put("EmployeeAction.findEmployeeOne", r -> {
            JSONObject e = employee(r.any("c_employee_no"));
            if (e == null) {
                return Backend.fail("10050", "no such employee");
            }
            JSONObject o = new JSONObject(e.toString());
            o.put("c_department_id", e.getString("n_department_id"));
            o.put("c_department_name", department(e.getString("n_department_id")));
            o.put("c_company_mail", e.getString("c_employee_mail"));
            return Backend.ok(o);
        });
        Backend.router.put("employeeAction.validationEmployeeInfo", r -> {
            JSONObject e = employee(r.any("c_employee_no"));
            if (e == null || !e.getString("c_employee_name").equals(r.any("c_employee_name"))) {
                return Backend.fail("10051", "The name and staff number do not match our records");
            }
            return Backend.ok("");
        });
        Backend.router.put("employeeAction.authEmployee", r -> {
            JSONObject e = employee(r.any("c_employee_no"));
            JSONObject u = Users.byNo(r.any("c_user_no"));
            if (e == null || u == null || !e.getString("c_employee_name").equals(r.any("c_employee_name"))) {
                return Backend.fail("10051", "The name and staff number do not match our records");
            }
            if (department(r.any("n_department_id")).isEmpty()) {
                return Backend.fail("10052", "Please choose your department");
            }
            // an application awaiting approval (flag 2): staff (flag 1) once an administrator approves it (employ)
            staff(u, e, "2", r.any("n_department_id"));
            return Backend.ok("");
        });
    }

    /**
     * An administrator makes the user the directory's employee with this number: staff from then on,
     * in the employee's department.
     */
    public static void employ(JSONObject user, String employeeNo) throws JSONException {
        JSONObject e = employee(employeeNo);
        e.put("c_user_no", user.getString("c_user_no"));
        staff(user, e, "1", e.getString("n_department_id"));
        user.put("c_employee_mail", e.getString("c_employee_mail"));
    }

    /** The user's record as the employee's, with this staff flag and department. */
    static void staff(JSONObject user, JSONObject e, String flag, String departmentId) throws JSONException {
        user.put("c_employee_flag", flag);
        user.put("name", e.getString("c_employee_name"));
        user.put("c_employee_no", e.getString("c_employee_no"));
        user.put("n_department_id", departmentId);
        user.put("c_department_name", department(departmentId));
    }

    /** The user's friends (user records): the entries of their XMPP roster both sides subscribed to. */
    public static List<JSONObject> of(String userNo) throws JSONException, IOException {
        List<JSONObject> out = new ArrayList<>();
        String text = Xmpp.read(Xmpp.DOMAIN, "roster", userNo);
        if (text == null) {
            return out;
        }
        // prosody's Lua table, an entry a chunk: ["10002@host"] = { ... ["subscription"] = "both"; ... };
        for (String entry : text.split("\n\t\\[")) {
            Matcher m = Pattern.compile("^\"(\\w+)@").matcher(entry);
            JSONObject f = m.find() ? Users.byNo(m.group(1)) : null;
            if (f != null && entry.contains("[\"subscription\"] = \"both\"")) {
                out.add(f);
            }
        }
        return out;
    }

    /** The user ids of the user's friends (the friend circle shows their posts). */
    public static Set<String> friendIds(String userId) throws JSONException, IOException {
        Set<String> out = new HashSet<>();
        JSONObject u = Users.byId(userId);
        for (JSONObject f : u == null ? new ArrayList<JSONObject>() : of(u.getString("c_user_no"))) {
            out.add(f.getString("n_user_id"));
        }
        return out;
    }

    static Set<String> friendNos(String userNo) throws JSONException, IOException {
        Set<String> out = new HashSet<>();
        for (JSONObject f : of(userNo)) {
            out.add(f.getString("c_user_no"));
        }
        return out;
    }

    /** Whether the user put the other on their black list. */
    public static boolean blocked(String userNo, String otherNo) {
        synchronized (black) {
            return black.getOrDefault(userNo, new HashSet<>()).contains(otherNo);
        }
    }

    static JSONObject employee(String no) throws JSONException {
        return Backend.find(data.getJSONArray("employees"), "c_employee_no", no);
    }

    static String department(String id) throws JSONException {
        JSONObject d = Backend.find(data.getJSONArray("departments"), "n_department_id", id);
        return d == null ? "" : d.getString("c_department_name");
    }
}
