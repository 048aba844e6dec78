package backend;

/** The XMPP server's names (prosody's virtual host in stubs/prosody/prosody.cfg.lua). */
public class Xmpp {
    public static final String DOMAIN = "im.chatserver.example";
    public static final String ROOMS = "groupservice." + DOMAIN;
}
