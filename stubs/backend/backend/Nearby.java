package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearby: the people around a user (userAction.aroundFriends) and the people shaking at the same
 * time (userAction.friendsByRock). Each user's last reported place is the one the app sends with
 * these requests (its LocationService's fix; no fix yet is 0,0 and is not kept), kept on the
 * user's record as "latitude"/"longitude", the keys of the user record the app reads. Near is
 * within 10 km, nearest first, leaving out users who don't share their place (c_allow_location
 * "0"); shaking at the same time is within 10 s. The groups nearby (roomAction.aroundRooms) are
 * answered with the rooms in Groups within the same 10 km.
 */
public class Nearby {
    static final double NEAR_METRES = 10_000;
    static final long SHAKE_MILLIS = 10_000;
    /** User number -> when that user last shook (ms). */
    static final Map<String, Long> shakes = new HashMap<>();

    static void register() {
        Backend.router.put("userAction.aroundFriends", r -> {
            JSONObject me = Users.named(r.any("username"));
            if (me == null) {
                return Backend.fail("10004", "no such user");
            }
            report(me, r);
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject u : others(me)) {
                if (u.has("latitude") && !"0".equals(u.optString("c_allow_location"))
                        && metres(me, u) <= NEAR_METRES) {
                    near.add(u);
                }
            }
            return Backend.ok(Backend.page(byDistance(me, near), r));
        });
        Backend.router.put("userAction.friendsByRock", r -> {
            JSONObject me = Users.named(r.any("username"));
            if (me == null) {
                return Backend.fail("10004", "no such user");
            }
            report(me, r);
            long now = System.currentTimeMillis();
            List<JSONObject> shaking = new ArrayList<>();
            synchronized (shakes) {
                shakes.put(me.getString("c_user_no"), now);
                for (JSONObject u : others(me)) {
                    Long at = shakes.get(u.getString("c_user_no"));
                    if (at != null && now - at <= SHAKE_MILLIS) {
                        shaking.add(u);
                    }
                }
            }
            return Backend.datalist(byDistance(me, shaking));
        });
    }

    /** Keeps the place the request carries as the user's last reported place. */
    static void report(JSONObject user, Req r) throws JSONException {
        double lat = r.number("latitude");
        double lon = r.number("longitude");
        if (lat != 0 || lon != 0) {
            user.put("latitude", lat);
            user.put("longitude", lon);
        }
    }

    static List<JSONObject> others(JSONObject me) {
        synchronized (Users.byName) {
            List<JSONObject> out = new ArrayList<>(Users.byName.values());
            out.remove(me);
            return out;
        }
    }

    /** The users as the app reads them, nearest to me first. */
    static JSONArray byDistance(JSONObject me, List<JSONObject> users) throws JSONException {
        users.sort((a, b) -> Double.compare(metres(me, a), metres(me, b)));
        JSONArray out = new JSONArray();
        for (JSONObject u : users) {
            out.put(Users.pub(u));
        }
        return out;
    }

    /** Great-circle distance between two records' places, in metres. */
    static double metres(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.optDouble("latitude", 0));
        double lat2 = Math.toRadians(b.optDouble("latitude", 0));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.optDouble("longitude", 0) - a.optDouble("longitude", 0));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
}
