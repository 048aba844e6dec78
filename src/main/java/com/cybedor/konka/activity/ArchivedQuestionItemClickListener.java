/*
 * Opens the question detail screen for a tapped archived entry, passing the entry from the
 * activity's articles list as a serializable extra together with request code 41.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class ArchivedQuestionItemClickListener implements AdapterView.OnItemClickListener {

    final MyQuestionActivity activity;

    ArchivedQuestionItemClickListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored on the activity before the launch, so it is already set by the
        // time any result for request 41 can arrive.
        activity.selectedIndex = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable(activity.getString(R.string.extra_question), activity.articles.get(position));
        IntentUtil.startActivityForResult(activity, QuestionInfoActivity.class, bundle, 41);
    }
}
