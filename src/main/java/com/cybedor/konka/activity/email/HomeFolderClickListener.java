/*
 * Maps taps on the email home screen's folder list to screens by position: 0 opens InBoxAcitity, 1
 * DraftBoxlActivity, 2 OutBoxActivity and 3 RubbishAcitity.
 */
package com.cybedor.konka.activity.email;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.util.IntentUtil;

class HomeFolderClickListener implements AdapterView.OnItemClickListener
{
	final HomeEmailActivity homeActivity;

	HomeFolderClickListener(HomeEmailActivity activity)
	{
		homeActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A position outside 0 to 3 matches no branch, so the tap opens nothing.
		if (position == 0)
		{
			IntentUtil.startActivity(homeActivity.context, InBoxAcitity.class);
		} else if (position == 1)
		{
			IntentUtil.startActivity(homeActivity.context, DraftBoxlActivity.class);
		} else if (position == 2)
		{
			IntentUtil.startActivity(homeActivity.context, OutBoxActivity.class);
		} else if (position == 3)
		{
			IntentUtil.startActivity(homeActivity.context, RubbishAcitity.class);
		}

	}

}
