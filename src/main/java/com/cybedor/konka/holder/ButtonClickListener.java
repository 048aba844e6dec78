/*
 * Forwards taps on a post row's buttons to the holder's OnItemClickListener with an action code: 3
 * for the avatar or subtitle, 1 for the action text and 10 for the more button. Each call also
 * passes the view id, imageRes and the whole item.
 */
package com.cybedor.konka.holder;

import android.view.View;

import com.cybedor.konka.R;

class ButtonClickListener implements View.OnClickListener {
   final ChatItemHolder holder;

   ButtonClickListener(ChatItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      // This is the avatar's id, as looked up in ChatItemHolder.inflateViews, so avatar taps share
      // code 3 with subtitle taps.
      case 2131296981:
      case R.id.tvSubTitle:
         this.holder.listener.onItemClick(3, view, view.getId(), this.holder.imageRes, this.holder.item);
         return;
      case R.id.tvAction:
         this.holder.listener.onItemClick(1, view, view.getId(), this.holder.imageRes, this.holder.item);
         return;
      case R.id.btnMore:
         this.holder.listener.onItemClick(10, view, view.getId(), this.holder.imageRes, this.holder.item);
      default:
      }
   }
}
