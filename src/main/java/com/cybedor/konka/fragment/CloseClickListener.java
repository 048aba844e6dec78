/*
 * Handles the left-hand title-bar button: it deactivates the title view, finishes the host
 * activity and swaps in the code_x and code_s2 exit animations.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.R;

class CloseClickListener implements View.OnClickListener {
	final GroupListFragment fragment;
	
	CloseClickListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		this.fragment.titleView.setActive(false);
		this.fragment.getActivity().finish();
		this.fragment.getActivity().overridePendingTransition(R.anim.code_x, R.anim.code_s2);
	}
}
