/*
 * Loads details for a tapped nearby member, passing the member and its diver number as the key.
 * Positions at or past the size of the members list are ignored.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

class NearPeopleItemClickListener implements AdapterView.OnItemClickListener {

    final NearPeopleActivity activity;

    NearPeopleItemClickListener(NearPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < activity.members.size()) {
            activity.loadDetail(activity.members.get(position),
                    activity.members.get(position).getDiverNo());
        }
    }
}
