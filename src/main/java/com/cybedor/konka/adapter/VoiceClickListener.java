/*
 * Tap handler for voice rows that toggles playback: while any audio is playing a tap only stops
 * it, otherwise it plays the owner's file from the voice directory, passing the owner's icon and
 * side along.
 */
package com.cybedor.konka.adapter;

import android.view.View;

import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.DateUtils;

//播放语音
class VoiceClickListener implements View.OnClickListener {
	final VoiceItemView owner;

	VoiceClickListener(VoiceItemView voiceitemview) {
		super();
		owner = voiceitemview;
	}

	@Override
	public void onClick(View view) {
		String s = DateUtils.getFilePath(owner.message.getMessage(), AppPaths.voiceDir);
		if (owner.chatAdapter.isAudioPlaying()) {
			owner.chatAdapter.stopAudio();
		} else {
			owner.chatAdapter.playAudio(owner.icon, s, owner.isSelf);
		}
	}
}
