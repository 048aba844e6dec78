package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

/**
 * The app's version check (update.vendor.example/Api/version/typeid/1), answered from the version
 * an administrator published in data/updates.json, and the app files in data/, served under
 * /download/ (that version's and those of the apps that the home functions offer).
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
        for (File apk : file.getParentFile().listFiles((dir, name) -> name.endsWith(".apk"))) {
            Backend.paths.put("/download/" + apk.getName(), r -> Files.readAllBytes(apk.toPath()));
        }
    }
}
