package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users of the backend stand-in: registration (which also opens the user's account on the
 * XMPP server), log-in, and the user records the app reads (UserInfoBean's JSON keys); the
 * profile, portrait, password, e-mail and privacy settings the app changes, and the advice users
 * send.
 */
public class Users {
    /** Records by user name; each holds the UserInfoBean keys plus "password". */
    static final Map<String, JSONObject> byName = new LinkedHashMap<>();
    static int nextNo = 10001;
    /** The complaints and suggestions users sent (adviceAction.addAdvice), oldest first. */
    public static final List<JSONObject> advice = Collections.synchronizedList(new ArrayList<>());

    static void register() {
        Backend.router.put("userAction.register", r -> {
            String name = r.any("username");
            if (name.isEmpty() || r.any("password").isEmpty()) {
                return Backend.fail("10001", "user name and password are required");
            }
            JSONObject u;
            synchronized (byName) {
                if (byName.containsKey(name)) {
                    return Backend.fail("10002", "the user name is taken");
                }
                u = create(name, r.get("password"), r.any("c_user_phone"), r.any("user_email"));
            }
            return Backend.ok(pub(u));
        });
        Backend.router.put("userAction.login", r -> {
            JSONObject u = byName.get(r.any("username"));
            if (u == null || !u.getString("password").equals(r.any("password"))) {
                return Backend.fail("10003", "wrong user name or password");
            }
            u.put("modificationDate", now());
            return Backend.ok(pub(u));
        });
        Backend.router.put("userAction.userInfoByUserNo", r -> {
            JSONObject u = byNo(r.any("c_user_no", "userNo", "user_no"));
            return u == null ? Backend.fail("10004", "no such user") : Backend.ok(pub(u));
        });
        // the member profile asks by user name (ContactApi.getUserInfo)
        Backend.router.put("userAction.userInfo", r -> {
            JSONObject u = named(r.any("username"));
            return u == null ? Backend.fail("10004", "no such user") : Backend.ok(pub(u));
        });
        Backend.router.put("userAction.updateUserInfo", r -> {
            JSONObject u = byId(r.any("n_user_id"));
            if (u == null) {
                return Backend.fail("10004", "no such user");
            }
            // the app sends its signature as c_user_avatar and reads it back as "status"
            copy(r, u, "c_user_avatar", "status");
            copy(r, u, "c_user_sex", "sex");
            copy(r, u, "c_user_nick", "nickName");
            copy(r, u, "c_user_name", "name");
            copy(r, u, "c_user_birthday", "birthday");
            copy(r, u, "c_user_tel", "c_user_tel");
            copy(r, u, "c_user_phone", "c_user_phone");
            String[] place = r.any("provice_city_name").split(",", 2);
            if (place.length == 2) {
                u.put("c_province_name", place[0]);
                u.put("c_city_name", place[1]);
            }
            return Backend.ok("");
        });
        Backend.router.put("userAction.updateHeadImage", r -> {
            JSONObject u = byId(r.any("n_user_id"));
            String url = Files2.store(r);
            if (u == null || url == null) {
                return Backend.fail("10005", "no user or no image");
            }
            u.put("ofUserImage", url);
            JSONObject d = new JSONObject();
            d.put("c_user_portrait", url);
            return Backend.ok(d);
        });
        Backend.router.put("userAction.changePassword", r -> {
            JSONObject u = byName.get(r.any("c_user_accounts"));
            if (u == null || !u.getString("password").equals(r.any("org_user_password"))) {
                return Backend.fail("10006", "the old password is wrong");
            }
            String password = r.any("new_user_password");
            if (password.isEmpty()) {
                return Backend.fail("10001", "a new password is required");
            }
            changeXmppPassword(u.getString("c_user_no"), Xmpp.password(u), password.replace("-", ""));
            u.put("password", password);
            return Backend.ok("");
        });
        Backend.router.put("userAction.bindEmail", r -> {
            JSONObject u = byNo(r.any("c_user_no"));
            if (u == null || !r.any("c_user_mail").contains("@")) {
                return Backend.fail("10007", "no such user or no e-mail address");
            }
            u.put("email", r.any("c_user_mail"));
            return Backend.ok("");
        });
        Backend.router.put("employeeAction.updateEmployeePhone", r -> {
            JSONObject u = byNo(r.any("c_user_no"));
            if (u == null) {
                return Backend.fail("10004", "no such user");
            }
            copy(r, u, "is_show", "c_user_isphone");
            return Backend.ok("");
        });
        Backend.router.put("secretAction.setSecret", r -> {
            JSONObject u = byId(r.any("n_user_id"));
            if (u == null) {
                return Backend.fail("10004", "no such user");
            }
            for (String key : new String[] {"c_allow_push", "c_allow_recommend", "c_allow_location", "c_allow_photos"}) {
                copy(r, u, key, key);
            }
            return Backend.ok("");
        });
        Backend.router.put("adviceAction.addAdvice", r -> {
            if (r.any("c_advice_content").trim().isEmpty()) {
                return Backend.fail("10001", "the advice is empty");
            }
            JSONObject a = new JSONObject();
            for (String key : new String[] {"n_user_id", "c_advice_title", "c_advice_content", "c_advice_type"}) {
                a.put(key, r.any(key));
            }
            a.put("d_create_date", now());
            advice.add(a);
            return Backend.ok("");
        });
    }

    /** Sets the record's key from the request's parameter when the app sent it. */
    static void copy(Req r, JSONObject u, String param, String key) throws JSONException {
        if (r.get(param) != null) {
            u.put(key, r.get(param));
        }
    }

    /** A new user with an XMPP account named by its user number. */
    public static JSONObject create(String name, String password, String phone, String email) throws JSONException {
        synchronized (byName) {
            String no = String.valueOf(nextNo++);
            JSONObject u = new JSONObject();
            u.put("n_user_id", no);
            u.put("c_user_no", no);
            u.put("n_userinfo_id", no);
            u.put("username", name);
            u.put("password", password);
            u.put("nickName", name);
            u.put("name", "");
            u.put("sex", "1");
            u.put("birthday", "");
            u.put("ofUserImage", "");
            u.put("creationDate", now());
            u.put("modificationDate", now());
            u.put("c_user_phone", phone == null ? "" : phone);
            u.put("email", email == null ? "" : email);
            u.put("c_allow_push", "1");
            u.put("c_allow_recommend", "1");
            u.put("c_allow_location", "1");
            u.put("c_allow_photos", "1");
            u.put("c_user_isphone", "1");
            u.put("c_employee_flag", "0");
            byName.put(name, u);
            createXmppAccount(no, Xmpp.password(u));
            return u;
        }
    }

    /** The record of the user with this user name, or null. */
    public static JSONObject named(String name) {
        return byName.get(name);
    }

    public static JSONObject byNo(String no) throws JSONException {
        return by("c_user_no", no);
    }

    public static JSONObject byId(String id) throws JSONException {
        return by("n_user_id", id);
    }

    static JSONObject by(String key, String value) throws JSONException {
        for (JSONObject u : byName.values()) {
            if (u.getString(key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    /** The record as the app may see it: everything but the password. */
    public static JSONObject pub(JSONObject u) throws JSONException {
        JSONObject o = new JSONObject(u.toString());
        o.remove("password");
        return o;
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Changes the user's XMPP password along with the app password. */
    static void changeXmppPassword(String user, String oldPassword, String password) throws JSONException {
        Xmpp.session(user, oldPassword, true, "XMPP password of " + user + " not changed",
                c -> c.getAccountManager().changePassword(password));
    }

    /** XMPP in-band registration on prosody (allow_registration is on for loopback). */
    static void createXmppAccount(String user, String password) throws JSONException {
        Xmpp.session(null, null, true, "XMPP account for " + user + " not created",
                c -> c.getAccountManager().createAccount(user, password));
    }
}
