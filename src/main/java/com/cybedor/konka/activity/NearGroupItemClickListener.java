/*
 * Starts a group search with the number of the tapped group. Taps at positions at or beyond the
 * size of the groups list are ignored, so get is never called out of range.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

class NearGroupItemClickListener implements AdapterView.OnItemClickListener {

    final NearGroupActivity activity;

    NearGroupItemClickListener(NearGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < activity.groups.size()) {
            activity.searchGroups(activity.groups.get(position).getNumber());
        }
    }
}
