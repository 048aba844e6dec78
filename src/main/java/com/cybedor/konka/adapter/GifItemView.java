/*
 * Chat row that shows an animated face: createView adds a gif player to the content area, and each
 * bind looks the message text up in the face table to pick what it plays.
 */
package com.cybedor.konka.adapter;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.view.FaceView;
import com.cybedor.konka.widget.RecordPlayer;

class GifItemView extends ChatMessageView {
	private RecordPlayer gifView;
	private View.OnClickListener clickListener;

	public GifItemView() {
		clickListener = new GifItemClickListener(this);
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		gifView = new RecordPlayer(context);
		contentLayout.addView(gifView);
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		contentLayout.setBackgroundColor(context.getResources().getColor(R.color.app_window_color));
		String s = message.getMessage();
		// Only texts that are keys in the face table play anything; other texts keep just the
		// window-colour background set above.
		if (!FaceView.gifFaceMap.containsKey(s)) {
			return;
		} else {
			CrashLogger.trace((new StringBuilder("动漫路径")).append(Integer.parseInt(FaceView.gifFaceMap.get(s).toString())).toString());
			// The table value is parsed as an int, so a non-numeric entry throws
			// NumberFormatException here.
			gifView.setGif(Integer.parseInt(FaceView.gifFaceMap.get(s).toString()));
			gifView.setOnClickListener(clickListener);
		}
		return;
	}
}
