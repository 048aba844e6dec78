/*
 * Removes the item at the bound position from FileListAdapter, redraws, and hides the adapter's
 * ListView when no items remain.
 */
package com.cybedor.konka.adapter2;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
  final FileListAdapter adapter;
  final int position;

  RemoveClickListener(FileListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.items.remove(position);
    adapter.notifyDataSetChanged();
    // Requires setListView to have been called, since listView is read here.
    if (adapter.items.size() == 0) {
      adapter.listView.setVisibility(View.GONE);
    }
  }
}
