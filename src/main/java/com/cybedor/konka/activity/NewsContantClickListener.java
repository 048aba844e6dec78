/*
 * Dispatches the article screen's bottom buttons. Login is checked first for every button, and a
 * logged-out click also unticks both checkboxes. Without loaded articleInfo nothing happens.
 * Comment opens the comment screen for a result with request code 27, and share shows the popup.
 * Praise and collect each pass the opposite of the current "1"/"0" state to the activity.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

/**
 * 评论、点赞、收藏与分享按钮
 */
class NewsContantClickListener implements View.OnClickListener{

    final NewsContantActivity activity;

    NewsContantClickListener(NewsContantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //判断登录
        if (!UserSession.isLoggedIn()) {
            DialogHelper.showLoginDialog(activity, false);
            ToastUtil.show(activity, activity.getString(R.string.not_login));
            activity.secondCheckBox.setChecked(false);
            activity.firstCheckBox.setChecked(false);
            return;
        }
        if (activity.articleInfo == null) return;


        switch (v.getId()) {

            case R.id.button_comment:

                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.bundle_id) , activity.newsId);
                IntentUtil.startActivityForResult(activity, NewsCommentActivity.class, bundle, 27);
                break;
            case R.id.button_praise:
                // With an empty isPraised value, the click sends nothing; "1" sends "0", and any
                // other value sends "1".
                if(!TextUtils.isEmpty(activity.articleInfo.isPraised())) {
                    if ("1".equals(activity.articleInfo.isPraised())) {
                        activity.loadHtmlContent("0");
                    } else {
                        activity.loadHtmlContent("1");
                    }
                }
                break;
            case R.id.button_collect:
                // Collection follows the same toggle, keyed on isCollected.
                if (!TextUtils.isEmpty(activity.articleInfo.isCollected())) {
                    if ("1".equals(activity.articleInfo.isCollected())) {
                        activity.loadContent("0");
                    } else {
                        activity.loadContent("1");
                    }
                }

                break;
            case R.id.button_share:
                activity.popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
                break;
            default:
                break;

        }
    }
}
