/*
 * Holds one process-wide XMPP connection and the listeners attached to it. Callers get a live
 * connection from getConnection, which tears the connection down and rebuilds it when it is not
 * connected. The add methods register listeners and remember each one so disconnect can remove it
 * before closing. connect leaves the connection null when connecting fails, so callers must check
 * isConnected rather than assume success.
 */
package com.cybedor.konka.chat;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class XmppConnectionManager {
    /**
     * Shared by every task. It is null before the first connect, after disconnect and after a
     * failed connect.
     */
    public static XMPPConnection connection = null;

    private static ChatPacketListener chatListener;

    private static SubscriptionListener presenceListener;

    private static ChatInvitationListener invitationListener;

    private static ChatConnectionListener connectionListener;

    /**
     * Requires a non-null connection. A second call replaces the remembered listener, so
     * disconnect removes only the latest listener of each kind.
     */
    public static void addPresenceListener(SubscriptionListener presenceListener, PacketFilter filter) {
        XmppConnectionManager.presenceListener = presenceListener;
        connection.addPacketListener(XmppConnectionManager.presenceListener, filter);
    }

    public static void addChatListener(ChatPacketListener chatListener, PacketFilter filter) {
        XmppConnectionManager.chatListener = chatListener;
        connection.addPacketListener(XmppConnectionManager.chatListener, filter);
    }

    public static void addConnectionListener(ChatConnectionListener connectionListener) {
        XmppConnectionManager.connectionListener = connectionListener;
        connection.addConnectionListener(XmppConnectionManager.connectionListener);
    }

    public static void addInvitationListener(ChatInvitationListener invitationListener) {
        XmppConnectionManager.invitationListener = invitationListener;
        MultiUserChat.addInvitationListener(connection, XmppConnectionManager.invitationListener);
    }

    public static boolean isConnected() {
        return (connection != null && connection.isConnected());
    }

    public static XMPPConnection getConnection() {
        // Teardown comes first so that a dropped session's listeners are detached and the field is
        // reset before a new connection is assigned.
        if (!isConnected()) {
            disconnect();
            connect();
        }
        return connection;
    }

    public static void disconnect() {
        // Listeners are removed only from a live connection; a dropped one is simply discarded
        // when the field is set to null.
        if (connection != null && connection.isConnected()) {
            try {
                connection.removeConnectionListener(connectionListener);
                connection.removePacketListener(chatListener);
                connection.removePacketListener(presenceListener);
                MultiUserChat.removeInvitationListener(connection, invitationListener);
                connectionListener = null;
                chatListener = null;
                presenceListener = null;
                invitationListener = null;
            } catch (Exception e) {
                // just print the error, be sure to disconnect the xmpp
                e.printStackTrace();
            }
            connection.disconnect();
        }
        // This runs in every case, so isConnected stays false after disconnect until a later
        // connect succeeds.
        connection = null;
        // suggest the VM to run garbage collector
        System.gc();
    }

    private static void connect() {
        XMPPConnection.DEBUG_ENABLED = false;
        ConnectionConfiguration config = new ConnectionConfiguration("im.chatserver.example", 5222);
        config.setSASLAuthenticationEnabled(true);
        // Automatic reconnection is off, so recovery goes through getConnection, as LoginRetryTask
        // does.
        config.setReconnectionAllowed(false);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
        config.setTruststorePath("/system/etc/security/cacerts.bks");
        config.setTruststorePassword("changeit");
        config.setTruststoreType("bks");
        config.setRosterLoadedAtLogin(true);
        try {
            // Loads the class so its static initialization runs before the connection is built; a
            // missing class is only printed.
            Class.forName("org.jivesoftware.smack.ReconnectionManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        connection = new XMPPConnection(config);
        try {
            connection.connect();
        } catch (XMPPException e) {
            // Resetting to null on failure makes isConnected report false, so getConnection tries
            // again on its next call.
            connection = null;
            e.printStackTrace();
        }
    }
}
