/*
 * Long-pressing a question shows a confirm dialog with the delete-question message. The confirm
 * listener receives this listener and the pressed position, and reaches the activity and its list
 * through it.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class QuestionItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MyQuestionActivity activity;

    QuestionItemLongClickListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DialogHelper.showMessageDialog(activity, null, activity.getString(R.string.alert_question_delete),
                new QuestionDeleteConfirmListener(this, position));
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
