/*
 * Plays one voice-message file and animates its bubble icon while it plays. The player, the
 * animation and the icon are kept in shared fields of the owning ChatAdapter2. run calls
 * owner.stopAudio first, then stores the new icon and direction, starts a MediaPlayer and the
 * frame animation. PlayCompletionListener calls stopAudio again when playback ends.
 */
package com.cybedor.konka.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.io.IOException;

import com.cybedor.konka.R;
import com.cybedor.konka.util.CrashLogger;

class AudioPlayTask implements Runnable {
  final ChatAdapter2 owner;
  final String path;
  final boolean outgoing;
  final ImageView imageView;
  
  AudioPlayTask(ChatAdapter2 owner, ImageView imageView, boolean outgoing, String path) {
    this.owner = owner;
    this.imageView = imageView;
    this.outgoing = outgoing;
    this.path = path;
  }
  
  @Override
  public void run() {
    // Called before the shared fields below are reassigned, so stopAudio still sees the previous
    // clip's player and icon.
    owner.stopAudio();
    owner.playingIcon = imageView;
    owner.playingFromSelf = outgoing;
    if (outgoing) {
      imageView.setImageResource(R.anim.voice_outgoing);
    } else {
      imageView.setImageResource(R.anim.voice_incoming);
    }
    // setImageResource must come first so getDrawable returns the animation just set; the cast
    // holds only because both resources are animation drawables.
    owner.frameAnimation = (AnimationDrawable) imageView.getDrawable();
    owner.audioPlayer = new MediaPlayer();
    owner.audioPlayer.setOnCompletionListener(new PlayCompletionListener(this));
    try {
      owner.audioPlayer.setDataSource(path);
      // prepare blocks until the file is ready. On IOException the error is logged and neither
      // playback nor the animation starts, but the new player stays in owner.audioPlayer.
      owner.audioPlayer.prepare();
      owner.audioPlayer.start();
      owner.frameAnimation.start();
    } catch (IOException e) {
      CrashLogger.trace(e);
    }
  }
}
