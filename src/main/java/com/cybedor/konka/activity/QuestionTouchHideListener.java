/*
 * A touch hides the touch view and the title bar's right button. Returning false leaves the event
 * to the touched view's own handling.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class QuestionTouchHideListener implements View.OnTouchListener {

    final MyQuestionActivity activity;

    QuestionTouchHideListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.touchView.setVisibility(View.GONE);
        activity.titleView.setRightBtnVisibility(View.GONE);
        return false;
    }
}
