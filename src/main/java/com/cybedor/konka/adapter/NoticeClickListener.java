/*
 * Opens NocticeDetailsActivity for one notice after marking it read locally. It sets the read flag
 * to "1", hides the row's unread icon, and stores the status view's current text as the item's id.
 * It then passes the item as a Serializable under the bundle_notice key.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.NocticeDetailsActivity;
import com.cybedor.konka.bean.TrainNotifyBean;
import com.cybedor.konka.util.IntentUtil;

class NoticeClickListener implements View.OnClickListener {
    
    final NoticeAdapter adapter;
    
    final TrainNotifyBean item;
    
    final NoticeViewHolder holder;
    
    NoticeClickListener(NoticeAdapter adapter, TrainNotifyBean item, NoticeViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 修改为已读
        item.setRead("1");
        // The icon is hidden directly because nothing here asks the adapter to rebind the row.
        holder.unreadIcon.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        item.setId(holder.statusView.getText().toString());
        bundle.putSerializable(adapter.context.getString(R.string.bundle_notice), item);
        IntentUtil.startActivityWithBundle(adapter.context, NocticeDetailsActivity.class, bundle);   
    }
}
