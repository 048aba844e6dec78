package backend;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploaded files: fileAction.upload stores them, /Index/get_pic?url=... and their own path serve them
 * back, with the images of the data files under /data/.
 */
public class Files2 {
    static final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    static int next = 1;

    static void register() {
        Backend.router.put("fileAction.upload", r -> {
            String url = store(r);
            if (url == null) {
                return Backend.fail("10005", "no file");
            }
            JSONObject d = new JSONObject();
            d.put("uploadFileURL", url);
            return Backend.ok(d);
        });
        Backend.paths.put("/Index/get_pic", r -> {
            String url = r.any("url");
            byte[] b = stored.get(url);
            if (b == null && url.startsWith("/data/") && !url.contains("..")) {
                b = java.nio.file.Files.readAllBytes(new java.io.File(Backend.ROOT, "stubs/backend" + url).toPath());
            }
            return b == null ? "" : b;
        });
    }

    /** Keeps the request's first file; returns the url it is served under, or null. */
    public static String store(Req r) {
        if (r.files.isEmpty()) {
            return null;
        }
        String field = r.files.keySet().iterator().next();
        String name = r.fileNames.get(field);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String url;
        synchronized (stored) {
            url = "/upload/" + (next++) + ext;
        }
        byte[] data = r.files.get(field);
        stored.put(url, data);
        Backend.paths.put(url, got -> data);
        return url;
    }
}
