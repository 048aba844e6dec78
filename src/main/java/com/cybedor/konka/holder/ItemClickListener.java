/*
 * Reports a tap on a comment row to the holder's listener with code 10, the row position and that
 * comment.
 */
package com.cybedor.konka.holder;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
   final ChatItemHolder holder;

   ItemClickListener(ChatItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.holder.listener.onItemClick(10, view, position, this.holder.imageRes, this.holder.item.getCommentList().get(position));
   }
}
