package com.cybedor.konka.util;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Spacing for the card-style mail lists.
 */
public class ListViewHelper {

	/**
	 * Puts an empty header of the given height in pixels above the first row.
	 */
	public static void applySpacing(ListView listView, Context context, int height) {
		// Not selectable, so taps on the spacer do nothing; the header moves adapter positions in
		// click callbacks up by one.
		listView.addHeaderView(createSpace(context, height), null, false);
	}

	/**
	 * Takes away the dividers; with footerSpace an empty 15dp footer keeps the last row off the
	 * bottom edge.
	 */
	public static void applyStyle(ListView listView, Context context, boolean footerSpace) {
		listView.setDivider(null);
		listView.setDividerHeight(0);
		if (footerSpace) {
			listView.addFooterView(createSpace(context, DensityUtil.dip2px(context, 15.0F)), null, false);
		}
	}

	private static View createSpace(Context context, int height) {
		View space = new View(context);
		// Rows of a list take AbsListView.LayoutParams, with MATCH_PARENT width and the height in
		// pixels.
		space.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		return space;
	}
}
