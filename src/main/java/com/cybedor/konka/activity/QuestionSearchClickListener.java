/*
 * Search button handler that resets the search page counter total to 1 and stores the trimmed
 * keyword. It then starts a search at page 1, unless the keyword is empty.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

class QuestionSearchClickListener implements View.OnClickListener {

    final MyQuestionActivity activity;

    QuestionSearchClickListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.total = 1;
        activity.keyword = activity.searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(activity.keyword)) {
            activity.searchQuestions(activity.keyword, "1");
        }
    }
}
