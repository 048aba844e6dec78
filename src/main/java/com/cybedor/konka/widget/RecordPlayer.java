package com.cybedor.konka.widget;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows an animated face in a chat row. An animated drawable runs while playback is not paused;
 * setPause stops or restarts every player at once (the chat list pauses them while scrolling).
 */
public class RecordPlayer extends ImageView {

    /**
     * Weak keys let discarded rows be collected without unregistering. Being static, the set lets
     * setPause reach every live player.
     */
    private static final Set<RecordPlayer> players =
            Collections.newSetFromMap(new WeakHashMap<RecordPlayer, Boolean>());
    /**
     * Static, so a player given a face while paused starts stopped, because setGif reads it.
     */
    private static boolean paused;

    public RecordPlayer(Context context) {
        super(context);
        players.add(this);
    }

    public void setGif(int resId) {
        setImageResource(resId);
        updatePlayback();
    }

    public static void setPause(boolean pause) {
        paused = pause;
        for (RecordPlayer player : players) {
            player.updatePlayback();
        }
    }

    private void updatePlayback() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            if (paused) {
                ((Animatable) drawable).stop();
            } else {
                ((Animatable) drawable).start();
            }
        }
    }
}
