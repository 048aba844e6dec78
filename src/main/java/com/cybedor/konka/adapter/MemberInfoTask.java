/*
 * Opens MemberInfoActivity for a chat participant with a Bundle holding the username and a
 * member-type code. In group mode the name comes from the message at position, and the type is 2
 * if owner.extraList holds that name, else 1. In one-to-one mode the number and name come from the
 * chat manager, and the type is mapped from the friend state stored locally.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class MemberInfoTask implements Runnable {
  final ChatAdapter2 owner;
  final int position;
  final String username;
  final Context context;
  
  MemberInfoTask(ChatAdapter2 owner, Context context, int position, String username) {
    this.owner = owner;
    this.context = context;
    this.position = position;
    this.username = username;
  }
  
  @Override
  public void run() {
    Bundle bundle = new Bundle();
    if (owner.groupMode) {
      bundle.putString(context.getString(R.string.intent_key_username), owner.messages.get(position).getUsername());
      // A null extraList counts as the name not being listed, giving type 1.
      if (owner.extraList != null && owner.extraList.contains(owner.messages.get(position).getUsername())) {
        bundle.putInt(context.getString(R.string.intent_key_member_type), 2);
      } else {
        bundle.putInt(context.getString(R.string.intent_key_member_type), 1);
      }
    } else { 
      bundle.putString(context.getString(R.string.intent_key_userno), TApplication.chatManager.getChatObjectDixunNumber());
      bundle.putString(context.getString(R.string.intent_key_username), TApplication.chatManager.getChatObjectUsername());
      // The state lookup uses the username given to the task, while the bundle's name comes from
      // the chat manager.
      String state = new LocalDao().getFriendState(username);
      // A null state, meaning no stored state, gives type 1. A non-null state other than "1" to
      // "4" puts no member type in the bundle at all.
      if (state != null) {
        if ("4".equals(state)) {
          bundle.putInt(context.getString(R.string.intent_key_member_type), 8);
        } else if ("2".equals(state)) {
          bundle.putInt(context.getString(R.string.intent_key_member_type), 6);
        } else if ("3".equals(state)) {
          bundle.putInt(context.getString(R.string.intent_key_member_type), 7);
        } else if ("1".equals(state)) {
          bundle.putInt(context.getString(R.string.intent_key_member_type), 2);
        }
      } else {
        bundle.putInt(context.getString(R.string.intent_key_member_type), 1);
      }
    }
    IntentUtil.startActivityWithBundle(context, MemberInfoActivity.class, bundle);
  }
}
