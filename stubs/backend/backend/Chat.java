package backend;

import java.io.IOException;

/**
 * The chat server going down and coming back: one-to-one chat needs nothing from the router (its
 * media go through Files2's fileAction.upload, its user look-ups through Users), only the XMPP
 * server, which these stop and start again on the same data, so the accounts stay.
 */
public class Chat {

    /** Stops prosody, as when the chat server goes down. */
    public static void serverDown() throws IOException, InterruptedException {
        Backend.stopProsody();
    }

    /** Starts prosody again with the accounts it had. */
    public static void serverUp() throws IOException, InterruptedException {
        Backend.runProsody();
    }
}
