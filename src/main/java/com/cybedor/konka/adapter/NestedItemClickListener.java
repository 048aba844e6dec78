/*
 * Reports a tap on a reply inside a comment's nested list as (comment position, comment, reply
 * index), and clears the row selection.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.AdapterView;

class NestedItemClickListener implements AdapterView.OnItemClickListener {

    final BaseItemAdapter2 adapter;
    final int position;

    NestedItemClickListener(BaseItemAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
        // The selection is cleared without notifyDataSetChanged, so a visible hint stays until the
        // next redraw.
        adapter.selectedPosition = -1;
        if (adapter.actionListener != null) {
            adapter.actionListener.onAction(position, adapter.items.get(position), childPosition);
        }
    }
}
