/*
 * Handles the right-hand title-bar button of the group list: each click opens AddMoreActivity from
 * the fragment's host activity through IntentUtil.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.activity.AddMoreActivity;
import com.cybedor.konka.util.IntentUtil;

class AddMoreClickListener implements View.OnClickListener {
	final GroupListFragment fragment;
	
	AddMoreClickListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(this.fragment.getActivity(), AddMoreActivity.class);
	}
}
