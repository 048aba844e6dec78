/*
 * Back-button handler that closes the host activity with a zoom exit animation.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.R;

class TitleBackListener implements View.OnClickListener {

    final MessageListFragment fragment;

    TitleBackListener(final MessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The button is turned off before finishing. overridePendingTransition is called after
        // finish so the zoom animation applies to this exit.
        fragment.titleView.setLeftButtonEnabled(false);
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }
}
