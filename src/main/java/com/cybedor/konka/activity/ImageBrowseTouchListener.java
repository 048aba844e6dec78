/*
 * Drives dragging and pinch zoom on the image page the pager is showing, and passes events not
 * consumed earlier to the activity's gesture detector. All state lives on the activity.
 * currentPage is 1 while one finger drags, 2 once a second finger starts a zoom, and 0 after a
 * pointer lifts. zooming, set by a double tap, sends moves and lifts straight to the gesture
 * detector.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

import com.cybedor.konka.widget.ImageBrowseView;

public class ImageBrowseTouchListener implements View.OnTouchListener {
    final ImageBrowseActivity activity;
	protected ImageBrowseTouchListener(ImageBrowseActivity a) {
        activity = a;
    }
	
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
    	// Each page view is found by an id equal to its pager index; if no view matches, the event
    	// is left unconsumed.
    	activity.browseView = (ImageBrowseView) activity.viewPager.findViewById(activity.viewPager.getCurrentItem());
		if (activity.browseView == null)
			return false;
		
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchPoint.x = (int) motionEvent.getX();
			activity.touchPoint.y = (int) motionEvent.getY();
            if (activity.browseView.getmBitmap() != null) {
            	activity.lastOffset = motionEvent.getRawX();
            	activity.browseView.startDrag(motionEvent);
                // A new press starts drag mode and clears the double-tap and scroll flags.
                activity.currentPage = 1;
                activity.zooming = false;
                activity.scrolled = false;
			}
            break;
		case MotionEvent.ACTION_MOVE:
			if (activity.zooming) {
				return activity.gestureDetector.onTouchEvent(motionEvent);
			}
			if (activity.browseView.getmBitmap() != null) {
                if (activity.currentPage == 1) {
                	float offset = activity.calculateOffset(activity.lastOffset, motionEvent.getRawX());
					// At an edge reported by getNext or getBack, a move further in that direction
					// returns false without dragging the image.
					if (activity.browseView.getNext() && offset > 0) {
						return false;
					}
					if (activity.browseView.getBack() && offset < 0) {
						return false;
					}
					// The result of drag is stored in tapped and also returned as whether this
					// listener consumed the move.
					activity.tapped = activity.browseView.drag(motionEvent);
					activity.browseView.refreshDisplay();
					return activity.tapped;
                } else if (activity.currentPage == 2) {
                	activity.browseView.zoom(motionEvent);
                	activity.browseView.refreshDisplay();
                    return true;
                }
			}
			break;
		case MotionEvent.ACTION_UP:
			if (activity.zooming) {
				return activity.gestureDetector.onTouchEvent(motionEvent);
			}
			// A lift more than 10 pixels from the press on either axis counts as a scroll; for
			// example, down at x 100 and up at x 112. That blocks the single-tap bar toggle.
			if (Math.abs(activity.touchPoint.x - motionEvent.getX()) > 10 || Math.abs(activity.touchPoint.y - motionEvent.getY()) > 10) {
				activity.scrolled = true;
			}
			if (activity.browseView.getmBitmap() != null && activity.currentPage == 1) {
				activity.browseView.endTouch(activity.currentPage);
				activity.browseView.refreshDisplay();
			}
			break;
		// unmasked action codes for the second and third pointer
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_POINTER_2_UP:
		case MotionEvent.ACTION_POINTER_3_UP:
			if (activity.browseView.getmBitmap() != null) {
				activity.browseView.endTouch(activity.currentPage);
				activity.browseView.refreshDisplay();
			}
            // With 0, later moves neither drag nor zoom until a new ACTION_DOWN sets drag mode
            // again.
            activity.currentPage = 0;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_2_DOWN:
		case MotionEvent.ACTION_POINTER_3_DOWN:
			if (activity.browseView.getmBitmap() != null) {
				activity.browseView.startZoom(motionEvent);
                activity.currentPage = 2;
			}
			break;
        default:
            break;
		}
		return activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
