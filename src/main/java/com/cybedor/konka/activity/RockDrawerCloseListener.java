/*
 * Runs when the sliding drawer closes. It plays the restore animation on the title view and
 * switches the handle image to the down drawable.
 */
package com.cybedor.konka.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SlidingDrawer;

import com.cybedor.konka.R;

/**
 * 取消下拉
 */
class RockDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	
	final RockActivity activity;
	
	RockDrawerCloseListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed() {
		Animation animation = AnimationUtils
				.loadAnimation(activity, R.anim.wordrestore);
		// setFillAfter keeps the title in the animation's end state; without it the title would
		// jump back when the animation finished.
		animation.setFillAfter(true);
		activity.titleView.startAnimation(animation);
		activity.shakeImage.setBackgroundResource(R.drawable.switchdown);
	}

}
