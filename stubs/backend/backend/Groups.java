/*
 * Answers the group methods from the room configurations prosody stores. read() parses each of
 * them with regular expressions into a JSON object holding the name, owner, members, texts and
 * place, so this class keeps no rooms of its own. all() and read() first call makeOfficial(),
 * which logs in as the administrators' account once per run and creates the official rooms over
 * MUC. The /mucRoom changes are sent through asOwner(), which opens an XMPP session as the room's
 * owner and applies them with Smack's MultiUserChat.
 */
package backend;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.Form;
import org.jivesoftware.smackx.FormField;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Groups: the app makes and configures them itself as rooms of the XMPP server's muc component
 * (name, description and, through stubs/prosody/mod_app_muc.lua, notice, portrait and place);
 * their owner and members are the room's affiliations. This answers from the rooms prosody keeps:
 * roomAction.myRooms (at every log-in), roomAction.findRooms (by name), roomAction.roomInfo,
 * roomAction.aroundRooms (within Nearby's distance, nearest first), and the chat host's /mucRoom
 * (mod addMember, removeMember, updateRoom), which changes a room as its owner would, over XMPP.
 * The official groups an administrator set up (data/groups.json) are made on prosody when first
 * needed.
 */
public class Groups {
    static final File DIR = Xmpp.store(Xmpp.ROOMS, "config");
    static JSONObject data;
    static boolean official;

    static void register() throws JSONException {
        data = new JSONObject(Backend.data("groups.json"));
        Backend.router.put("roomAction.myRooms", r -> {
            JSONObject me = Users.named(r.any("username"));
            if (me == null) {
                return Backend.fail("10004", "no such user");
            }
            JSONArray out = new JSONArray();
            for (JSONObject room : all()) {
                String aff = affiliation(room, me.getString("c_user_no"));
                if (aff != null) {
                    out.put(entry(room).put("affiliation", aff));
                }
            }
            return Backend.ok(Backend.page(out, r));
        });
        Backend.router.put("roomAction.findRooms", r -> {
            String word = r.any("naturalName");
            if (word.isEmpty()) {
                return Backend.fail("10001", "a group name is required");
            }
            JSONArray out = new JSONArray();
            for (JSONObject room : all()) {
                if (room.getString("naturalName").contains(word)) {
                    out.put(entry(room));
                }
            }
            return Backend.ok(Backend.page(out, r));
        });
        Backend.router.put("roomAction.roomInfo", r -> {
            JSONObject room = read(r.any("name"));
            return room == null ? Backend.fail("10010", "no such group") : Backend.ok(info(room));
        });
        Backend.router.put("roomAction.aroundRooms", r -> {
            double lat = r.number("latitude");
            double lon = r.number("longitude");
            List<JSONObject> rooms = all();
            rooms.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
            JSONObject here = new JSONObject().put("latitude", lat).put("longitude", lon);
            JSONArray out = new JSONArray();
            for (JSONObject room : rooms) {
                if (Nearby.metres(here, room) <= Nearby.NEAR_METRES) {
                    out.put(info(room));
                }
            }
            return Backend.ok(Backend.page(out, r));
        });
        Backend.paths.put("/mucRoom", r -> {
            String mod = r.any("mod");
            JSONObject room = read(r.any("roomJID", "name"));
            if (room == null) {
                return Backend.fail("10010", "no such group");
            }
            if (mod.equals("addMember")) {
                JSONObject u = Users.byNo(r.any("userJID"));
                if (u == null) {
                    return Backend.fail("10004", "no such user");
                }
                asOwner(room, muc -> muc.grantMembership(Xmpp.jid(u.getString("c_user_no"))));
            } else if (mod.equals("removeMember")) {
                List<String> nos = Arrays.asList(r.any("userJID").split(","));
                if (nos.contains(room.getString("owner"))) {
                    return Backend.fail("10011", "the owner can't leave the group");
                }
                for (String no : nos) {
                    if (affiliation(room, no) == null) {
                        return Backend.fail("10012", "not a member of the group");
                    }
                }
                asOwner(room, muc -> {
                    for (String no : nos) {
                        muc.revokeMembership(Xmpp.jid(no));
                    }
                });
            } else if (mod.equals("updateRoom")) {
                String portrait = r.any("c_group_portrait");
                if (!room.getString("owner").equals(r.any("n_user_id")) || portrait.isEmpty()) {
                    return Backend.fail("10013", "only the owner can change the group");
                }
                asOwner(room, muc -> {
                    Form answer = muc.getConfigurationForm().createAnswerForm();
                    FormField field = new FormField("c_group_portrait");
                    field.setType(FormField.TYPE_TEXT_SINGLE);
                    field.addValue(portrait);
                    answer.addField(field);
                    muc.sendConfigurationForm(answer);
                });
            } else {
                return Backend.fail("10001", "no such mod");
            }
            return Backend.ok("");
        });
    }

    /** A change of the room made over XMPP by its owner. */
    interface Change {
        void apply(MultiUserChat muc) throws XMPPException, JSONException;
    }

    /** Logs in as the room's owner (unseen, beside the owner's own sessions) and makes the change. */
    static void asOwner(JSONObject room, Change change) throws JSONException {
        JSONObject owner = Users.byNo(room.getString("owner"));
        Xmpp.session(owner.getString("c_user_no"), Xmpp.password(owner), false,
                "group " + room.getString("name") + " not changed",
                c -> change.apply(new MultiUserChat(c, room.getString("name") + "@" + Xmpp.ROOMS)));
    }

    /** "10" for the owner, "30" for a member (Openfire's affiliation codes), null for anyone else. */
    static String affiliation(JSONObject room, String userNo) throws JSONException {
        if (room.getString("owner").equals(userNo)) {
            return "10";
        }
        return room.getJSONArray("members").toString().contains("\"" + userNo + "\"") ? "30" : null;
    }

    /** A room as the group lists read it (GroupBean2). */
    static JSONObject entry(JSONObject room) throws JSONException {
        JSONObject o = new JSONObject();
        for (String key : new String[] {"name", "naturalName", "description", "c_group_notice", "c_group_portrait",
                "maxUsers", "c_official_flag"}) {
            o.put(key, room.getString(key));
        }
        o.put("group_numbers", String.valueOf(room.getJSONArray("members").length() + 1));
        return o;
    }

    /** A room with its members (GroupInfoBean, GroupBean). */
    static JSONObject info(JSONObject room) throws JSONException {
        JSONObject o = entry(room);
        o.put("roomID", room.getString("name"));
        o.put("latitude", room.getString("latitude"));
        o.put("longitude", room.getString("longitude"));
        JSONArray members = new JSONArray();
        List<String> nos = new ArrayList<>();
        nos.add(room.getString("owner"));
        for (int i = 0; i < room.getJSONArray("members").length(); i++) {
            nos.add(room.getJSONArray("members").getString(i));
        }
        for (String no : nos) {
            JSONObject u = Users.byNo(no);
            if (u != null) {
                JSONObject m = Users.pub(u);
                m.put("username", no); // the member's XMPP user name
                m.put("affiliation", affiliation(room, no));
                members.put(m);
            }
        }
        o.put("group_member_datalist", members);
        return o;
    }

    static double distance(JSONObject room, double lat, double lon) {
        double dLat = Double.parseDouble(room.optString("latitude", "0")) - lat;
        double dLon = Double.parseDouble(room.optString("longitude", "0")) - lon;
        return dLat * dLat + dLon * dLon;
    }

    /** Makes the official groups (once a run), owned by the administrators' account. */
    static synchronized void makeOfficial() throws JSONException {
        if (official) {
            return;
        }
        official = true;
        JSONObject o = data.getJSONObject("owner");
        JSONObject owner = Users.named(o.getString("username"));
        if (owner == null) {
            owner = Users.create(o.getString("username"), o.getString("password"), "", "");
        }
        JSONArray groups = data.getJSONArray("official");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            JSONObject room = new JSONObject().put("name", g.getString("id")).put("owner", owner.getString("c_user_no"));
            asOwner(room, muc -> create(muc, room.getString("owner"), g.getString("naturalName"),
                    g.getString("description"), g.getString("notice")));
        }
    }

    /** Makes the room as the app makes a group: persistent, members-only and public, its texts set. */
    public static void create(MultiUserChat muc, String nick, String name, String description, String notice)
            throws XMPPException {
        muc.create(nick);
        Form answer = muc.getConfigurationForm().createAnswerForm();
        answer.setAnswer("muc#roomconfig_roomname", name);
        answer.setAnswer("muc#roomconfig_roomdesc", description);
        answer.setAnswer("muc#roomconfig_persistentroom", true);
        answer.setAnswer("muc#roomconfig_membersonly", true);
        answer.setAnswer("muc#roomconfig_publicroom", true);
        FormField field = new FormField("c_group_notice");
        field.addValue(notice);
        answer.addField(field);
        muc.sendConfigurationForm(answer);
    }

    /** Every room prosody keeps. */
    public static List<JSONObject> all() throws JSONException, IOException {
        makeOfficial();
        List<JSONObject> out = new ArrayList<>();
        String[] files = DIR.list();
        Arrays.sort(files == null ? new String[0] : files);
        for (String f : files == null ? new String[0] : files) {
            JSONObject room = f.endsWith(".dat") ? read(f.substring(0, f.length() - 4)) : null;
            if (room != null) {
                out.add(room);
            }
        }
        return out;
    }

    /**
     * The room prosody keeps under this id (its Lua table: affiliations as ["user@host"] = "owner",
     * the configuration under ["_data"]), or null.
     */
    public static JSONObject read(String id) throws JSONException, IOException {
        makeOfficial();
        String text = id.isEmpty() || id.contains("/") ? null : Xmpp.read(Xmpp.ROOMS, "config", id);
        if (text == null || text.contains("[\"destroyed\"] = true")) {
            return null; // none, or the tombstone prosody keeps of a destroyed room
        }
        JSONObject room = new JSONObject();
        room.put("name", id);
        room.put("owner", "");
        room.put("members", new JSONArray());
        room.put("maxUsers", "40");
        room.put("c_official_flag", Backend.find(data.getJSONArray("official"), "id", id) == null ? "0" : "1");
        String[][] keys = {{"name", "naturalName"}, {"description", "description"}, {"c_group_notice", "c_group_notice"},
                {"c_group_portrait", "c_group_portrait"}, {"c_group_lat", "latitude"}, {"c_group_lon", "longitude"}};
        for (String[] k : keys) {
            Matcher m = Pattern.compile("\n\t\t\\[\"" + k[0] + "\"\\] = \"((?:[^\"\\\\]|\\\\[\\s\\S])*)\";").matcher(text);
            room.put(k[1], m.find() ? unquote(m.group(1)) : k[1].startsWith("l") ? "0" : "");
        }
        Matcher m = Pattern.compile("\n\t\\[\"(\\w+)@" + Pattern.quote(Xmpp.DOMAIN) + "\"\\] = \"(owner|member)\";").matcher(text);
        while (m.find()) {
            if (m.group(2).equals("owner")) {
                room.put("owner", m.group(1));
            } else {
                room.getJSONArray("members").put(m.group(1));
            }
        }
        return room;
    }

    /** A Lua string literal's text (the escapes prosody writes: \" \\ \n and \ddd bytes). */
    static String unquote(String s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '\\' && i + 1 < b.length) {
                char c = (char) b[++i];
                if (Character.isDigit(c)) {
                    int end = i;
                    while (end < b.length && end < i + 3 && Character.isDigit((char) b[end])) {
                        end++;
                    }
                    out.write(Integer.parseInt(new String(b, i, end - i, StandardCharsets.US_ASCII)));
                    i = end - 1;
                } else {
                    out.write(c == 'n' ? '\n' : c);
                }
            } else {
                out.write(b[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
