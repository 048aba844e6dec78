/*
 * Pauses advertisement auto-scrolling while a finger is down. A press that moves less than 10
 * pixels on both axes counts as a tap and opens the current advertisement. The five-second scroll
 * timer restarts on every release. It reads and writes the AdvertisementView's fields directly.
 */
package com.cybedor.konka.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.NewsContantActivity;
import com.cybedor.konka.fragment.HomeFragment;
import com.cybedor.konka.util.IntentUtil;

class AdvertisementTouchListener implements View.OnTouchListener {

	final AdvertisementView advertisement;

	AdvertisementTouchListener(AdvertisementView advertisement) {
		this.advertisement = advertisement;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down point is kept in scrollState (X) and pendingPage (Y), and the tap test on
			// release reads it back.
			advertisement.scrollState = (int) event.getX();
			advertisement.pendingPage = (int) event.getY();
			advertisement.handler.removeCallbacks(advertisement.autoScrollTask);
			break;
		case MotionEvent.ACTION_UP:
			// a tap without noticeable movement opens the current advertisement
			if (Math.abs(event.getX() - advertisement.scrollState) < 10
					&& Math.abs(event.getY() - advertisement.pendingPage) < 10) {
				Bundle bundle = new Bundle();
				// The entry is picked by the pager's current item index, so adList must line up
				// with pager positions.
				bundle.putSerializable(
						advertisement.context.getString(R.string.intent_key_data),
						advertisement.adList.get(advertisement.viewPager
								.getCurrentItem()));
				IntentUtil.startActivityWithBundle(advertisement.context, NewsContantActivity.class,
						bundle);
				
				// Only entries with a non-empty information id are reported to
				// HomeFragment.requestAudistyle.
				if(!TextUtils.isEmpty(advertisement.adList.get(advertisement.viewPager
						.getCurrentItem()).getInformationId())){
					HomeFragment.requestAudistyle(advertisement.adList.get(advertisement.viewPager
							.getCurrentItem()).getInformationId());
				}
			}
			advertisement.handler.postDelayed(advertisement.autoScrollTask,
					5000L);
			break;
		}
		// Returning false lets the touched view handle the event itself as well.
		return false;
	}
}
