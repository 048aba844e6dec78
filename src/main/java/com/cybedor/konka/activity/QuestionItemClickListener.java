/*
 * Opens the question detail screen for a tapped entry of the activity's questions list, passing
 * the entry as a serializable extra with request code 41. The tapped position is recorded on the
 * activity before the screen opens.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {

    final MyQuestionActivity activity;

    QuestionItemClickListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable(activity.getString(R.string.extra_question), activity.questions.get(position));
        IntentUtil.startActivityForResult(activity, QuestionInfoActivity.class, bundle, 41);
    }
}
