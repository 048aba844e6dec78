/*
 * Toggles a row's selection on tap: tapping the selected row clears it to -1, and any other row
 * becomes selected. The list is redrawn so the reply hint follows, and then the action listener
 * gets (-1, null, -1).
 */
package com.cybedor.konka.adapter;

import android.view.View;

class ItemClickListener3 implements View.OnClickListener {

    final BaseItemAdapter2 adapter;
    final int position;

    ItemClickListener3(BaseItemAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }
        adapter.notifyDataSetChanged();
        adapter.actionListener.onAction(-1, null, -1);
    }
}
