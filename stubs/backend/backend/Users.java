package backend;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The users of the backend stand-in: registration (which also opens the user's account on the
 * XMPP server), log-in, and the user records the app reads (UserInfoBean's JSON keys).
 */
public class Users {
    /** Records by user name; each holds the UserInfoBean keys plus "password". */
    static final Map<String, JSONObject> byName = new LinkedHashMap<>();
    static int nextNo = 10001;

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
        Backend.router.put("userAction.userInfo", r -> {
            JSONObject u = byId(r.any("n_user_id", "user_id"));
            return u == null ? Backend.fail("10004", "no such user") : Backend.ok(pub(u));
        });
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
            createXmppAccount(no, password.replace("-", ""));
            return u;
        }
    }

    public static JSONObject byNo(String no) throws JSONException {
        for (JSONObject u : byName.values()) {
            if (u.getString("c_user_no").equals(no)) {
                return u;
            }
        }
        return null;
    }

    public static JSONObject byId(String id) throws JSONException {
        for (JSONObject u : byName.values()) {
            if (u.getString("n_user_id").equals(id)) {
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

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** XMPP in-band registration on prosody (allow_registration is on for loopback). */
    static void createXmppAccount(String user, String password) {
        ConnectionConfiguration cfg = new ConnectionConfiguration(Backend.IP, 5222, Xmpp.DOMAIN);
        cfg.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        XMPPConnection c = new XMPPConnection(cfg);
        try {
            c.connect();
            c.getAccountManager().createAccount(user, password);
        } catch (XMPPException e) {
            throw new IllegalStateException("XMPP account for " + user + " not created", e);
        } finally {
            c.disconnect();
        }
    }
}
