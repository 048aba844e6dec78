/*
 * Ends voice playback when the MediaPlayer finishes, by calling stopAudio on the adapter that owns
 * the task which started it.
 */
package com.cybedor.konka.adapter;

import android.media.MediaPlayer;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
  final AudioPlayTask task;
  
  PlayCompletionListener(AudioPlayTask task) {
    this.task = task;
  }
  
  @Override
  public void onCompletion(MediaPlayer mp) {
    task.owner.stopAudio();
  }
}
