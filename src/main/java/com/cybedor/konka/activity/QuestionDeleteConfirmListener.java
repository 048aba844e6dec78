/*
 * On confirming, asks the activity to delete the question at the long-pressed position, passing
 * both its question id and that position. It then dismisses the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class QuestionDeleteConfirmListener implements DialogClickListener {

    final QuestionItemLongClickListener parent;
    final int position;

    QuestionDeleteConfirmListener(QuestionItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        parent.activity.deleteQuestion(parent.activity.questions.get(position).getQuestionId(), position);
        dialog.dismiss();
    }
}
