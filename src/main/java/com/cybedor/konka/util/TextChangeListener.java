/*
 * Second half of a text swap: when the animation it listens to ends, it sets the new text and
 * slides the view from a vertical offset of height pixels back to its place over 350 ms,
 * decelerating.
 */
package com.cybedor.konka.util;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

final class TextChangeListener implements AnimationListener {
	final int height;
	final TextView textView;
	final String text;

	TextChangeListener(int height, TextView textView, String text) {
		this.height = height;
		this.textView = textView;
		this.text = text;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		final TranslateAnimation mAnim = new TranslateAnimation(0, 0, height, 0);
		mAnim.setInterpolator(new DecelerateInterpolator());
		mAnim.setDuration(350);
		textView.setText(text);
		textView.setAnimation(mAnim);
		textView.startAnimation(mAnim);
	}

	/**
	 * Repeats and starts need no action; only the end triggers the swap.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
