/*
 * Acts on a picked account menu entry by its type. "view" opens the entry's URL in the account web
 * view, and "click" sends an "event" message. Any other type, including empty or null, does
 * nothing.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.LocationBean2;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.util.CategoryPickListener;
import com.cybedor.konka.util.IntentUtil;

class ChatLinkHandler implements CategoryPickListener {

    final AudistyleChatActivity activity;

    ChatLinkHandler(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryPicked(MenuBean menuBean) {
        if (!TextUtils.isEmpty(menuBean.getMenuType())
                && "view".equals(menuBean.getMenuType())) {
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.bundle_key_webview),
                    menuBean.getUrl());
            IntentUtil.startActivityWithBundle(activity, AudistyleWebView.class, bundle);
        } else if (!TextUtils.isEmpty(menuBean.getMenuType())
                && "click".equals(menuBean.getMenuType())) {
            // The menu key becomes the message body, and the third argument is left empty.
            LocationBean2 messageInfo = activity.buildMessage("event",
                    menuBean.getMenuKey(), "");
            activity.sendMessage(messageInfo);
        }
    }
}
