package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What an administrator would enter (splash ads, client lists...), read from the data files in
 * stubs/backend/data, and the page-view logs the app sends.
 */
public class Content {
    /** Every pv log the app sent: method and parameters. */
    public static final List<JSONObject> pvLog = Collections.synchronizedList(new ArrayList<>());

    static void register() throws JSONException {
        JSONObject data = new JSONObject(Backend.data("content.json"));
        Backend.router.put("adDetailAction.findAdDetails", r -> Backend.datalist(data.getJSONArray("ads")));
        Backend.router.put("finalClientAction.queryFinalClients",
                r -> Backend.datalist(data.getJSONArray("finalClients")));
        for (String pv : new String[] {"pvAction.logUserLoginPv", "pvAction.logKeyPv",
                "pvAction.logRequestionPv", "pvAction.logAdPv"}) {
            Backend.router.put(pv, r -> {
                JSONObject e = new JSONObject(r.params);
                pvLog.add(e);
                return Backend.ok("");
            });
        }
    }
}
