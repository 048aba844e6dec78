/*
 * Reports a tap on a comment row with code 4, the row position and the comment at that position.
 * ChatItemHolder.bindListeners installs this in place of ItemClickListener.
 */
package com.cybedor.konka.holder;

import android.view.View;
import android.widget.AdapterView;

class MemberClickListener implements AdapterView.OnItemClickListener {
   final ChatItemHolder holder;

   MemberClickListener(ChatItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.holder.listener.onItemClick(4, view, position, this.holder.imageRes, this.holder.item.getCommentList().get(position));
   }
}
