/*
 * When the adapter reports it is empty, lowers selectedIndex by one and stores the new value in
 * the activity's result intent. This is the same extra that CommentPostTask raises when a comment
 * is added.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.OnEmptyListener;

/**
 * 评论数减一并设置返回结果
 */
class NewsCommentCountListener implements OnEmptyListener{

    final NewsCommentActivity activity;

    NewsCommentCountListener(NewsCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.selectedIndex--;

        Intent intent = new Intent();
        intent.putExtra(activity.getString(R.string.extra_selected_index),activity.selectedIndex );
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
