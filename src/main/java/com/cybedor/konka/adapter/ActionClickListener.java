/*
 * Handles a tap on a comment's reply hint. It marks that row as selected in the adapter and
 * reports the top-level comment to the action listener with child position -1. The list is not
 * redrawn.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final BaseItemAdapter2 adapter;
    final int position;

    ActionClickListener(BaseItemAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        if (adapter.actionListener != null) {
            adapter.actionListener.onAction(adapter.selectedPosition, adapter.items.get(adapter.selectedPosition), -1);
        }
    }

}
