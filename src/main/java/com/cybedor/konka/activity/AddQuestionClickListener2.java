/*
 * Handles clicks from two views on the question screen. The anonymous checkbox copies its checked
 * state as a "1"/"0" flag onto both the pending answer detail and the question. The submit button
 * opens the activity's popup centred over the root layout.
 */
package com.cybedor.konka.activity;

import android.view.Gravity;
import android.view.View;

import com.cybedor.konka.R;

/**
 * 匿名选项与显示分享
 */
class AddQuestionClickListener2 implements View.OnClickListener {

    final AddQuestionActivity activity;

    AddQuestionClickListener2(AddQuestionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request_anonymous:
                // The flag is set to "1" when checked and reset to "0" when unchecked.
                if (activity.anonymousBox.isChecked()){
                    activity.answerDetail.setAnonymousFlag("1");
                    activity.question.setAnonymousFlag("1");
                } else {
                    activity.answerDetail.setAnonymousFlag("0");
                    activity.question.setAnonymousFlag("0");
                }
                break;
            case R.id.submit:
                // Submit only shows the popup; this listener sends nothing.
                activity.popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
                break;
        }
    }
}
