package com.cybedor.konka.holder;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the copy menu for the comment at the long-pressed position.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final ChatItemHolder holder;

   ItemLongClickListener(ChatItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      this.holder.showItemMenu(position);
      // Returning true consumes the event, so no normal click follows it.
      return true;
   }
}
