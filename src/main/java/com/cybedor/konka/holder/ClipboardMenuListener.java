/*
 * Handles the comment long-press menu. Index 0 copies the comment at the stored position to the
 * clipboard and shows a toast. Every choice dismisses the dialog.
 */
package com.cybedor.konka.holder;

import android.content.ClipboardManager;
import android.content.Context;

import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ClipboardMenuListener implements DialogClickListener {
   final ChatItemHolder holder;
   final int position;

   ClipboardMenuListener(ChatItemHolder holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(ConfirmDialog dialog, int idx, Object obj) {
      switch(idx) {
      // Falls through to default, so the dialog also closes after copying.
      case 0:
         ((ClipboardManager)this.holder.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.holder.item.getCommentList().get(this.position).getCommentContent());
         ToastUtil.show(this.holder.context, this.holder.context.getString(2131428027));
      default:
         dialog.dismiss();
      }
   }
}
