/*
 * Ties the shake view's visibility to an animation: the view is shown when the animation starts
 * and hidden when it ends, with nothing done on a repeat.
 */
package com.cybedor.konka.activity;

import android.view.animation.Animation;

class RockAnimationListener implements Animation.AnimationListener {
	
	final RockActivity activity;
	
	RockAnimationListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Repeats do not call this, so a repeating animation keeps the view shown until it finally
		// ends.
		activity.hideShakeView();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.showShakeView();
	}

}
