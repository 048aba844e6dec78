/*
 * Opens the NewsContantActivity screen for a tapped news entry, passing the entry as a
 * serializable extra under the data key. Taps at positions not below the size of the news list are
 * ignored, so get is never called out of range.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class NewsItemClickListener2 implements AdapterView.OnItemClickListener {

    final NewsActivity activity;

    NewsItemClickListener2(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < activity.newsList.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(activity.getString(R.string.intent_key_data), activity.newsList.get(position));
            IntentUtil.startActivityWithBundle(activity, NewsContantActivity.class, bundle);
        }
    }
}
