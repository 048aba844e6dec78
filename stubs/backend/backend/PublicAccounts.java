package backend;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The public-account portal (api.portal.example/public-account/...): the accounts and their menus
 * (data/public_accounts.json), who follows which account with its receive and location-report
 * switches, the messages users send to the accounts, their media, and the places around a point.
 * Menus reach the app over XMPP, sent from the account's own XMPP account (created on first use,
 * named by the account number, password from the data file).
 */
public class PublicAccounts {
    static final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    static final List<JSONObject> places = new ArrayList<>();
    /** Follow records by "userNo/accountNo": receive and location-report status. */
    static final Map<String, JSONObject> follows = new HashMap<>();
    /** Every message a user sent to an account, as its XML fields. */
    public static final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, String> media = new HashMap<>();
    static final Map<String, XMPPConnection> xmpp = new HashMap<>();
    static final java.util.Set<String> opened = new java.util.HashSet<>();

    static void register() throws JSONException {
        JSONObject data = new JSONObject(Backend.data("public_accounts.json"));
        JSONArray list = data.getJSONArray("accounts");
        for (int i = 0; i < list.length(); i++) {
            accounts.put(list.getJSONObject(i).getString("c_user_no"), list.getJSONObject(i));
        }
        JSONArray around = data.getJSONArray("places");
        for (int i = 0; i < around.length(); i++) {
            places.add(around.getJSONObject(i));
        }
        Backend.portal.put("queryPublicList",
                r -> list(r, a -> follows.containsKey(r.any("c_user_no") + "/" + a.getString("c_user_no"))));
        Backend.portal.put("queryPublicInfo", r -> {
            String key = r.any("keyword").toLowerCase();
            return list(r, a -> a.getString("c_user_no").equals(key)
                    || a.getString("c_public_name").toLowerCase().contains(key));
        });
        Backend.portal.put("queryReferralPublicInfo", r -> list(r, a -> "1".equals(a.optString("referral"))));
        Backend.portal.put("getUserInfo", r -> {
            String no = r.any("c_user_no");
            return accounts.containsKey(no) ? Backend.paOk(bean(no, r.any("focus_c_user_no")))
                    : Backend.paFail("40003", "no such public account");
        });
        Backend.portal.put("qs", r -> {
            JSONObject body = new JSONObject(r.any("body"));
            String url = body.optString("url");
            for (String no : accounts.keySet()) {
                if (url.endsWith("c_user_no=" + no)) {
                    return bean(no, body.optString("c_user_no"));
                }
            }
            return Backend.paFail("40003", "no such public account");
        });
        Backend.portal.put("queryMenuByFoucsNo", r -> {
            String user = r.any("c_focus_user_no");
            for (String no : accounts.keySet()) {
                if (follows.containsKey(user + "/" + no)) {
                    JSONObject body = new JSONObject();
                    body.put("FromUserName", no);
                    body.put("menu", accounts.get(no).getJSONObject("menu"));
                    send(no, user, "200", body.toString());
                }
            }
            return Backend.paOk("");
        });
        Backend.portal.put("sendMessage", r -> {
            Map<String, String> m = xml(r.body);
            String user = m.getOrDefault("FromUserName", "");
            String no = m.getOrDefault("ToUserName", "");
            if (!accounts.containsKey(no)) {
                return Backend.paFail("40003", "no such public account");
            }
            String key = user + "/" + no;
            String event = m.getOrDefault("Event", "");
            synchronized (follows) {
                if ("subscribe".equals(event)) {
                    follows.put(key, new JSONObject().put("receive", "1").put("location", ""));
                } else if ("unsubscribe".equals(event)) {
                    follows.remove(key);
                } else if (!follows.containsKey(key)) {
                    return Backend.paFail("40004", "follow the account first");
                }
            }
            messages.add(m);
            return Backend.paOk("");
        });
        Backend.portal.put("editReceiveStatus", r -> update(r, "receive", "c_receive_status"));
        Backend.portal.put("reportedLocation", r -> update(r, "location", "c_reported_location_status"));
        Backend.portal.put("priUpload", r -> {
            String url = Files2.store(r);
            if (url == null) {
                return Backend.paFail("40005", "no file");
            }
            String id;
            synchronized (media) {
                id = "media" + (media.size() + 1);
                media.put(id, url);
            }
            return Backend.paOk(new JSONObject().put("media_id", id).put("media_url", url).put("type", r.any("type")));
        });
        Backend.portal.put("priDownload", r -> {
            String url = media.get(r.any("media_id"));
            return url == null ? Backend.paFail("40007", "no such media")
                    : Backend.paOk(new JSONObject().put("MediafileUrl", url));
        });
        Backend.portal.put("location", r -> {
            JSONObject q = new JSONObject(r.any("body"));
            double lat = q.optDouble("lat", 0);
            double lon = q.optDouble("lon", 0);
            int per = q.optInt("numPerPage", 10);
            int page = q.optInt("pageNum", 1);
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject p : places) {
                if (km(lat, lon, p.getJSONObject("location")) <= 5) {
                    near.add(p);
                }
            }
            near.sort((a, b) -> {
                try {
                    return Double.compare(km(lat, lon, a.getJSONObject("location")), km(lat, lon, b.getJSONObject("location")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * per; i < near.size() && i < page * per; i++) {
                out.put(near.get(i));
            }
            return Backend.paOk(out);
        });
    }

    /** The accounts the filter picks, as the user (c_user_no) sees them. */
    static JSONObject list(Req r, Backend.Filter f) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject a : accounts.values()) {
            if (f.test(a)) {
                out.put(bean(a.getString("c_user_no"), r.any("c_user_no")));
            }
        }
        return Backend.paOk(new JSONObject().put("datalist", out));
    }

    /** The account as PublicAccountBean reads it, with this user's follow state. */
    static JSONObject bean(String no, String user) throws JSONException {
        JSONObject a = accounts.get(no);
        JSONObject f = follows.get(user + "/" + no);
        JSONObject o = new JSONObject();
        for (String k : new String[] {"c_user_no", "c_public_name", "c_public_logo", "c_public_introduce",
                "c_certification_status"}) {
            o.put(k, a.getString(k));
        }
        o.put("c_focus_status", f == null ? "0" : "1");
        o.put("c_receive_status", f == null ? "" : f.getString("receive"));
        o.put("c_reported_location_status", f == null ? "" : f.getString("location"));
        return o;
    }

    static JSONObject update(Req r, String field, String param) throws JSONException {
        JSONObject f = follows.get(r.any("c_focus_user_no") + "/" + r.any("c_public_user_no"));
        if (f == null) {
            return Backend.paFail("40004", "follow the account first");
        }
        f.put(field, r.any(param));
        return Backend.paOk("");
    }

    /** The user's follow record of the account (receive, location), or null. */
    public static JSONObject follow(String user, String no) {
        return follows.get(user + "/" + no);
    }

    /** The password of the account's XMPP account (named by its number), which this opens once. */
    public static String password(String no) throws JSONException {
        synchronized (opened) {
            if (opened.add(no)) {
                Users.createXmppAccount(no, accounts.get(no).getString("password"));
            }
        }
        return accounts.get(no).getString("password");
    }

    /** Sends from the account's XMPP account (opened and logged in on first use). */
    static void send(String no, String user, String subject, String body) throws JSONException, XMPPException {
        XMPPConnection c;
        synchronized (xmpp) {
            c = xmpp.get(no);
            if (c == null || !c.isAuthenticated()) {
                c = Xmpp.login(no, password(no), "portal");
                xmpp.put(no, c);
            }
        }
        Message m = new Message(Xmpp.jid(user), Message.Type.chat);
        m.setSubject(subject);
        m.setBody(body);
        c.sendPacket(m);
    }

    /** The child elements of a portal message: <xml><Name>text</Name>...</xml>. */
    static Map<String, String> xml(String body) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String v = n.getTextContent();
                if (n.getNodeName().equals("Content") || n.getNodeName().equals("Label")) {
                    v = Backend.decode(v);
                }
                m.put(n.getNodeName(), v);
            }
        }
        return m;
    }

    static double km(double lat, double lon, JSONObject at) throws JSONException {
        double dLat = Math.toRadians(at.getDouble("lat") - lat);
        double dLon = Math.toRadians(at.getDouble("lng") - lon) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.sqrt(dLat * dLat + dLon * dLon);
    }
}
