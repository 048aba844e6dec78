/*
 * Shows or hides the floating advert button each time a message arrives; the message content is
 * not read. The button becomes visible only when the first popup advert has a positive diffTime.
 * Its image is then loaded with type 0 through ButtonImageCallback.
 */
package com.cybedor.konka.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.util.ImageDisplay;

class FixedMessageHandler extends Handler {
    final HomeFragment fragment;

    FixedMessageHandler(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void handleMessage(Message message) {
        if (fragment.popupAdvertList != null && fragment.popupAdvertList.size() > 0) {
            // diffTime must parse as an integer; "0" or a negative value hides the button.
            if (!TextUtils.isEmpty(fragment.popupAdvertList.get(0).getDiffTime()) && Integer.parseInt(fragment.popupAdvertList.get(0).getDiffTime()) > 0) {
                fragment.floatingButton.setVisibility(View.VISIBLE);
                ImageDisplay.showWithCallback(fragment.floatingButton.getButtonMove(), 0, fragment.popupAdvertList.get(0).getTitleImg(), new ButtonImageCallback(this));
            } else {
                fragment.floatingButton.setVisibility(View.GONE);
            }
        } else {
            fragment.floatingButton.setVisibility(View.GONE);
        }
    }
}
