/*
 * Counterpart of the close listener, run when the sliding drawer opens. It plays the change
 * animation on the title view and switches the handle image to the up drawable.
 */
package com.cybedor.konka.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SlidingDrawer;

import com.cybedor.konka.R;

/**
 * 下拉后启动动画
 */
class RockDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	
	final RockActivity activity;
	
	RockDrawerOpenListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened() {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.wordchange);
		// Holds the title in its final animated position after the animation ends, instead of
		// letting it revert to the layout position.
		animation.setFillAfter(true);
		activity.titleView.startAnimation(animation);
		activity.shakeImage.setBackgroundResource(R.drawable.switchup);
	}

}
