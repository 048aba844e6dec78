// Stand-in for the support library's SwipeRefreshLayout (android.support.v4.widget.SwipeRefreshLayout),
// which support-v4 r7 does not have. Not the real library: the app only inflates it as a container
// and implements OnRefreshListener, so it is a plain FrameLayout.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the real layout, never calls onRefresh.
 */
public class SwipeRefreshLayout extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
