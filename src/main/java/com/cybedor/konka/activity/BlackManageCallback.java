/*
 * Shows or hides emptyView according to the result callbacks. onSuccess hides it, and onFailure
 * shows the given letter in it and scrolls the blocked list.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class BlackManageCallback implements OnResultListener {

    final BlackManageActivity activity;

    BlackManageCallback(BlackManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String letter) {
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.setText(letter);
        // The list jumps only when the adapter's index has a row for that letter. An unknown
        // letter is still shown, but the scroll position stays where it was.
        if (activity.blackAdapter.indexByName.containsKey(letter)) {
            activity.blackListView.setSelection(activity.blackAdapter.indexByName.get(letter));
        }
    }
}
