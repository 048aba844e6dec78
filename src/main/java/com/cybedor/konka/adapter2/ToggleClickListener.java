/*
 * Flips the enabled flag of the clicked GroupSetting in FilterableItemAdapter and redraws the list
 * so its toggle icon updates. It also stores the clicked index as selectedPosition.
 */
package com.cybedor.konka.adapter2;

import android.view.View;

import com.cybedor.konka.model.chat.GroupSetting;

class ToggleClickListener implements View.OnClickListener {

    final FilterableItemAdapter adapter;
    final GroupSetting item;
    final int position;

    ToggleClickListener(FilterableItemAdapter adapter, GroupSetting item, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Acts on the item object captured at bind time. The filtered list and the originalItems
        // copy hold the same objects, so the change shows in both.
        item.setEnabled(item.isEnabled() ? false : true);
        adapter.notifyDataSetChanged();
        adapter.selectedPosition = position;
    }
}
