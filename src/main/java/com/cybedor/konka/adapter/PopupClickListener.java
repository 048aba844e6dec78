/*
 * Handles the row popup's two buttons for the row stored in selectedPosition. Praise starts the
 * background praise request as the current user. Reply sends message 12 with 1 and the position to
 * the parent handler. Either click dismisses the popup.
 */
package com.cybedor.konka.adapter;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

class PopupClickListener implements View.OnClickListener {

    final TimelineAdapter adapter;

    PopupClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.popup_praise:
            adapter.praiseAsync(adapter.selectedPosition, TApplication.currentUser.getUserId(),
                    adapter.items.get(adapter.selectedPosition).getMessageId());
            break;
        case R.id.popup_reply:
            HandlerUtil.sendMessage(adapter.parentHandler, 12, 1,
                    adapter.selectedPosition);
            break;
        }

        adapter.popupWindow.dismiss();
    }
}
