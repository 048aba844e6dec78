package backend;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The XMPP server's names (prosody's virtual host in stubs/prosody/prosody.cfg.lua), connections to
 * it over Smack, and the files prosody keeps in its data dir.
 */
public class Xmpp {
    public static final String DOMAIN = "im.chatserver.example";
    public static final String ROOMS = "groupservice." + DOMAIN;

    /** Something done over one connection. */
    interface Work {
        void run(XMPPConnection c) throws XMPPException, JSONException;
    }

    public static String jid(String userNo) {
        return userNo + "@" + DOMAIN;
    }

    /** A user's XMPP password: the record's app password without "-" (Users.create opens the account so). */
    public static String password(JSONObject user) {
        return user.optString("password").replace("-", "");
    }

    /** A new connection to prosody, without TLS; seen: whether logging in shows the user online. */
    static XMPPConnection connection(boolean seen) {
        ConnectionConfiguration cfg = new ConnectionConfiguration(Backend.IP, 5222, DOMAIN);
        cfg.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        cfg.setSendPresence(seen);
        return new XMPPConnection(cfg);
    }

    /** The user logged in with this resource, online, as a phone would be. */
    public static XMPPConnection login(String user, String password, String resource) throws XMPPException {
        XMPPConnection c = connection(true);
        c.connect();
        c.login(user, password, resource);
        return c;
    }

    /** Connects (logged in as the user unless null), does the work, disconnects; failed says what failed. */
    static void session(String user, String password, boolean seen, String failed, Work work) throws JSONException {
        XMPPConnection c = connection(seen);
        try {
            c.connect();
            if (user != null) {
                c.login(user, password, "backend");
            }
            work.run(c);
        } catch (XMPPException e) {
            throw new IllegalStateException(failed, e);
        } finally {
            c.disconnect();
        }
    }

    /** A store prosody keeps for a host: data/HOST/STORE, dots written %2e. */
    static File store(String host, String store) {
        return new File(Backend.HOME, "data/" + host.replace(".", "%2e") + "/" + store);
    }

    /** The text (a Lua table) of the store's file for this name, or null when there is none. */
    static String read(String host, String store, String name) throws IOException {
        File f = new File(store(host, store), name + ".dat");
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }
}
