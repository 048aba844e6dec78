/*
 * Receives callbacks from the letter index bar. onSuccess hides emptyView. onFailure shows msg in
 * emptyView and scrolls the list to that letter's position when the adapter index holds it; a
 * letter with no groups leaves the list where it is.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class LetterSelectListener implements OnResultListener {
	final GroupListFragment fragment;
	
	LetterSelectListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess() {
		fragment.emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(String msg) {
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.emptyView.setText(msg);
		if (fragment.adapter.getIndex().containsKey(msg))
			fragment.listView.setSelection(fragment.adapter.getIndex().get(msg));
	}
}
