package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

/**
 * The app's version check (update.vendor.example/Api/version/typeid/1), answered from the version
 * an administrator published in data/updates.json, and that version's file, served from data/
 * under its url.
 */
public class Updates {
    /** The published version (AppUpdateBean's keys); a test may change it, e.g. is_sure. */
    public static JSONObject latest;

    static void register() throws JSONException {
        latest = new JSONObject(Backend.data("updates.json"));
        String url = latest.getString("url");
        File file = new File(Backend.ROOT, "stubs/backend/data" + url.substring(url.lastIndexOf('/')));
        Backend.paths.put("/Api/version/typeid/1", r -> {
            JSONObject d = new JSONObject(latest.toString());
            d.put("bytesize", String.valueOf(file.length()));
            return Backend.ok(d);
        });
        Backend.paths.put(url, r -> Files.readAllBytes(file.toPath()));
    }
}
