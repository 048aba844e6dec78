/*
 * Fades a TextView out over 350 ms on an accelerating curve. A TextChangeListener, built from the
 * view's height read before the fade starts, the view and the new text, handles the animation's
 * events.
 */
package com.cybedor.konka.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public class TextFadeAnimator {
	
	public static void fadeOutAndSetText(final TextView view, final String text) {
		
		final int height = view.getHeight();
		
		final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(350);
		fadeOut.setAnimationListener(new TextChangeListener(height, view, text));
		view.setAnimation(fadeOut);
		view.startAnimation(fadeOut);
		
	}

}
