/*
 * Plays a local video file in a VideoView with standard media controls, using a path taken from
 * the intent in onAfterSetup.
 */
package com.cybedor.konka.activity;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

import java.io.File;

public class PlayVideoActivity extends BaseActivity{
	
	private TitleView titleBar;
	private VideoView videoView;
	private String videoPath;
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_play_video;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title_view);
		videoView = (VideoView) findViewById(R.id.videoView);
	}

	@Override
	protected void initData() {
		titleBar.setTitle(R.string.video);
		// videoPath must be set. If the extra is absent, new File(null) throws
		// NullPointerException.
		Uri uri = Uri.fromFile(new File(videoPath));
		videoView.setMediaController(new MediaController(PlayVideoActivity.this));
		videoView.setVideoURI(uri);
		// start is called right after setVideoURI, and the VideoView begins playback once the file
		// is prepared.
		videoView.start();
		videoView.requestFocus();
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();		
	}
	
	@Override
	protected void onAfterSetup() {
		videoPath = getIntent().getStringExtra(getString(R.string.send_key));
	}
}
