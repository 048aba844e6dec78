package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.OnEmptyListener;

/**
 * Runs when the comment list empties and reports the decremented addedComments back to the
 * caller.
 */
class AnswerCommentDoneCallback implements OnEmptyListener {
    final AnswerCommentActivity activity;

    AnswerCommentDoneCallback(AnswerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        // addedComments is lowered by one before it is put in the result, so the caller receives
        // the new count.
        this.activity.addedComments = this.activity.addedComments - 1;
        Intent data = new Intent();
        data.putExtra(this.activity.getString(R.string.bundle_key_page), this.activity.addedComments);
        data.putExtra(this.activity.getString(R.string.bundle_key_answer_position), this.activity.answerPosition);
        // Only the result is set here; the activity stays open.
        this.activity.setResult(Activity.RESULT_OK, data);
    }
}
