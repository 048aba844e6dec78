/*
 * Opens the detail screen for a tapped search result. It records the tapped position on the search
 * activity and passes the matching result object to AudistyleInfoActivity in a bundle.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    final AudistyleSearchActivity activity;

    SearchResultClickListener(AudistyleSearchActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        // The position is saved on the activity before the detail screen starts.
        activity.selectedIndex = position;
        Bundle bundle = new Bundle();
        // The result is looked up by list position, so the results list must stay in the same
        // order as the adapter rows.
        bundle.putSerializable(activity.getString(R.string.common_dispacher),
            activity.results.get(position));
        IntentUtil.startActivityWithBundle(activity, AudistyleInfoActivity.class, bundle);
    }
}
