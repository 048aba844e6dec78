/*
 * Reacts to a share-popup action. "flush" reloads the article web view, and every action dismisses
 * the popup when one exists.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.view.ShareActionListener;

/**
 * 分享弹窗操作，"flush" 时刷新网页
 */
class NewsDialogActionListener implements ShareActionListener {

    final NewsContantActivity activity;

    NewsDialogActionListener(NewsContantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareAction(View v, String action) {

        if ("flush".equals(action)) {
            activity.webView.reload();
        }
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
