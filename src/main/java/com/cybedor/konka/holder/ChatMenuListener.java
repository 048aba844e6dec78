/*
 * Acts on the choice from a chat message's long-press menu. For a message of type "1", index 0
 * copies its text to the clipboard and shows a toast, and index 1 deletes it. For other types,
 * index 0 deletes the message when it has a chat id. The dialog is dismissed after any choice.
 */
package com.cybedor.konka.holder;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;

import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ChatMenuListener implements DialogClickListener {
   final ChatMessageView holder;

   ChatMenuListener(ChatMessageView holder) {
      this.holder = holder;
   }

   @Override
   @SuppressLint("NewApi")
   public void onClick(ConfirmDialog dialog, int index, Object data) {
      switch(index) {
      case 0:
         if (!this.holder.message.getMessageType().equals("1")) {
            // A message without a chat id stays in place, but the dialog still closes.
            if (this.holder.message.getChatId() != null) {
               this.holder.chatAdapter.deleteMessage(this.holder.message.getChatId(), this.holder.position);
               break;
            }
            break;
         } else {
            ((ClipboardManager) this.holder.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.holder.message.getMessage());
            ToastUtil.show(this.holder.context, this.holder.context.getString(2131428027));
            break;
         }
      case 1:
         if (this.holder.message.getMessageType().equals("1")) {
            this.holder.chatAdapter.deleteMessage(this.holder.message.getChatId(), this.holder.position);
         }
         break;

      }
      dialog.dismiss();
   }
}
