package com.cybedor.konka.adapter;

import android.view.View;

/**
 * A share channel tapped in the share grid, by its channel name.
 */
public interface ShareItemCallback {

    void onShareItemClick(View view, String channelName);
}
