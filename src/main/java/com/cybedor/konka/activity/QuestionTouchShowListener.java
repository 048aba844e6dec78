/*
 * A touch shows the touch view and the title bar's right button, the reverse of the hide listener.
 * It returns false, so the event is not consumed.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class QuestionTouchShowListener implements View.OnTouchListener {

    final MyQuestionActivity activity;

    QuestionTouchShowListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.touchView.setVisibility(View.VISIBLE);
        activity.titleView.setRightBtnVisibility(View.VISIBLE);
        return false;
    }
}
