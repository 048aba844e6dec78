// Stand-in for ShareSDK's pager adapter (m.framework.ui.widget.viewpager.ViewPagerAdapter).
// Not the real library: the pages of a paged view and the page-change notice.
package m.framework.ui.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {

	public abstract int getCount();

	public abstract View getView(int position, ViewGroup container);

	public abstract void onScreenChange(int currentScreen, int nextScreen);
}
