package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.MemberInfoBean;

/**
 * Opens details for the tapped nearby person.
 */
class NearPeopleItemClickListener implements AdapterView.OnItemClickListener {

    final NearPeopleActivity activity;

    NearPeopleItemClickListener(NearPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Ignores positions past the member list, such as header or footer rows.
        if (arg2 < activity.members.size()) {
            activity.loadDetail((MemberInfoBean) activity.members.get(arg2),
                    ((MemberInfoBean) activity.members.get(arg2)).getDiverNo());
        }
    }
}
