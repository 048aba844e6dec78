/*
 * Opens the chat screen for a tapped entry in the list activity's account list, passing the whole
 * bean serialized in a bundle.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.util.IntentUtil;

class AudistyleItemClickListener implements AdapterView.OnItemClickListener
{
    final AudistyleListActivity activity;

    AudistyleItemClickListener(AudistyleListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        // The position indexes the activity's audistyles list directly, so the adapter must show
        // that list in the same order.
        PublicAccountBean audistyle = activity.audistyles.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(activity.getString(R.string.common_dispacher),
            audistyle);
        IntentUtil.startActivityWithBundle(activity, AudistyleChatActivity.class, bundle);
    }
}
