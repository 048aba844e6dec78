package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers, which can't be had: one small HTTP server answering every host
 * the code names (the hosts file in stubs/ resolves them to this machine) on ports 80, 8080 and
 * 9090, keeping real state in memory. It also starts the XMPP server (prosody, stubs/prosody) when
 * it isn't running. Each area registers its methods: the router's "xAction.y" methods, the
 * public-account paths and plain paths.
 */
public class Backend {

    /** One server method: reads the request, returns the reply body (a JSONObject or a String). */
    public interface Method {
        Object call(Req req) throws Exception;
    }

    /** A test of a record, picking it for a list. */
    interface Filter {
        boolean test(JSONObject o) throws JSONException;
    }

    static final Map<String, Method> router = new HashMap<>();
    static final Map<String, Method> portal = new HashMap<>();
    static final Map<String, Method> paths = new java.util.concurrent.ConcurrentHashMap<>();
    static final File ROOT = findRoot();
    /** The address the hosts file gives the app's host names (-Dapp.ip), where all of this listens. */
    public static final String IP = System.getProperty("app.ip", "127.0.0.1");
    /** Where this run's prosody keeps its pid, log and data. */
    static final File HOME = new File("/tmp/app-prosody-" + IP);
    static boolean started;

    public static synchronized void start() {
        if (started || System.getProperty("app.backend") != null) {
            return; // one backend a JVM, even when a second class loader loads this class
        }
        started = true;
        System.setProperty("app.backend", "started");
        try {
            Users.register();
            Files2.register();
            Content.register();
            Mail.register();
            Recruit.register();
            Training.register();
            Updates.register();
            PublicAccounts.register();
            Circle.register();
            Questions.register();
            Home.register();
            News.register();
            Friends.register();
            Nearby.register();
            Groups.register();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        startProsody();
        for (int port : new int[] {80, 8080, 9090}) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(IP, port), 50);
                server.createContext("/", Backend::handle);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen on port " + port, e);
            }
        }
    }

    static File findRoot() {
        File dir = new File("").getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/backend").isDirectory()) {
            dir = dir.getParentFile();
        }
        return dir == null ? new File("").getAbsoluteFile() : dir;
    }

    static boolean listening(int port) {
        try (Socket s = new Socket(IP, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Starts a fresh prosody with the config in stubs/prosody (stopping one an earlier run left), so
     * its accounts match this run's users; it stops when the JVM exits.
     */
    static void startProsody() {
        try {
            if (new File(HOME, "prosody.pid").exists()) {
                stopProsody();
            }
            new ProcessBuilder("rm", "-rf", HOME.getPath()).start().waitFor();
            new File(HOME, "data").mkdirs();
            runProsody();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("can't start prosody", e);
        }
    }

    /** Stops the prosody running on HOME and waits until it no longer listens. */
    static void stopProsody() throws IOException, InterruptedException {
        File pid = new File(HOME, "prosody.pid");
        new ProcessBuilder("kill", new String(Files.readAllBytes(pid.toPath())).trim()).start().waitFor();
        for (int i = 0; i < 50 && listening(5222); i++) {
            Thread.sleep(100);
        }
    }

    /** Runs prosody on the data in HOME (its console appended to console.log) until it listens. */
    static void runProsody() throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder("prosody", "--config",
                new File(ROOT, "stubs/prosody/prosody.cfg.lua").getPath(), "-F");
        pb.environment().put("APP_IP", IP);
        pb.environment().put("APP_HOME", HOME.getPath());
        Process p = pb.redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(HOME, "console.log")))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        for (int i = 0; i < 100 && !listening(5222); i++) {
            Thread.sleep(100);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        Object reply;
        int code = 200;
        try {
            Req req = Req.read(ex);
            String path = ex.getRequestURI().getPath();
            Method m;
            if (path.endsWith("/router/rest")) {
                m = router.get(req.get("method"));
            } else if (path.startsWith("/public-account/")) {
                m = portal.get(path.substring("/public-account/".length()));
            } else {
                m = paths.get(path);
            }
            if (m == null) {
                code = 404;
                reply = "no such method";
            } else {
                reply = m.call(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = String.valueOf(e);
        }
        byte[] body = reply instanceof byte[] ? (byte[]) reply
                : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                reply instanceof byte[] ? "application/octet-stream" : "text/html;charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- reply forms the app's parsers read ----

    /** A router reply: {"status":"10000","info":..,"data":..}. */
    public static JSONObject ok(Object data) throws JSONException {
        return reply("10000", "success", data);
    }

    public static JSONObject fail(String status, String info) throws JSONException {
        return reply(status, info, "");
    }

    public static JSONObject reply(String status, String info, Object data) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("status", status);
        o.put("info", info);
        o.put("data", data == null ? "" : data);
        return o;
    }

    /** A list in the data form the parsers read: {"count":n,"page":p,"rows":r,"datalist":[..]}. */
    public static JSONObject page(JSONArray all, Req req) throws JSONException {
        int per = req.intOr(20, "numPerPage", "num_per_page", "pageSize", "rows");
        int page = req.intOr(1, "pageNum", "page_num", "page", "pageNo");
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * per; i < all.length() && i < page * per; i++) {
            rows.put(all.get(i));
        }
        JSONObject o = new JSONObject();
        o.put("count", all.length());
        o.put("page", page);
        o.put("rows", rows.length());
        o.put("datalist", rows);
        return o;
    }

    /** A whole list in the data form the parsers read: {"datalist":[..]}. */
    public static JSONObject datalist(JSONArray list) throws JSONException {
        return ok(new JSONObject().put("datalist", list));
    }

    /** The entry of the list (one of the data files') whose key holds this value, or null. */
    static JSONObject find(JSONArray all, String key, String value) throws JSONException {
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equals(value)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** A public-account reply: {"errcode":"0","errmsg":"ok","data":..}. */
    public static JSONObject paOk(Object data) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("errcode", "0");
        o.put("errmsg", "ok");
        o.put("data", data == null ? "" : data);
        return o;
    }

    public static JSONObject paFail(String code, String msg) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }

    /** Reads stubs/backend/data/NAME as text. */
    public static String data(String name) {
        try {
            return new String(Files.readAllBytes(new File(ROOT, "stubs/backend/data/" + name).toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
