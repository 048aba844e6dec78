/*
 * Opens NewsContantActivity with the tapped news item passed as a serializable extra.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.util.IntentUtil;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final ChannelActivity activity;

    ChannelItemClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position 0 is ignored, and later positions map one lower into channelList; for
        // example, position 3 opens channelList.get(2). Positions past the end of the list do
        // nothing.
        if((position - 1) < activity.channelList.size() && position > 0) {
            Bundle bundle = new Bundle();
            NewsDetailBean bean = activity.channelList.get(position - 1);
            bundle.putSerializable(activity.getString(2131428156), bean);
            IntentUtil.startActivityWithBundle(activity, NewsContantActivity.class, bundle);
        }
    }
}
