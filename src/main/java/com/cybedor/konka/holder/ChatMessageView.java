/*
 * Holds and binds the views of one chat message row for ChatAdapter2. createView picks the self or
 * other layout and finds the time, name, avatar and content views. It also registers this object
 * for clicks and long clicks and stores it as the view's tag. message and position must be set
 * before needsEventBus, which reads both. Type "20" messages show only their text in the time
 * label; others show the avatar, bubble, an optional time label and, in group chats, the sender's
 * name.
 */
package com.cybedor.konka.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleChatActivity;
import com.cybedor.konka.adapter.ChatAdapter2;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ImageDisplay;

public class ChatMessageView implements View.OnLongClickListener, View.OnClickListener {
   public ChatAdapter2 chatAdapter;
   public Context context;
   public boolean isSelf;
   public ImageView avatarView;
   public RelativeLayout contentLayout;
   /**
    * Copied from the adapter's groupMode in createView; decides whether other users' names show.
    */
   public boolean isGroupChat =  false;
   public TextView nameText;
   /**
    * Row index, compared against timeIndex and passed to ImageDisplay, deleteMessage and
    * loadMemberInfo.
    */
   public int position;
   public TextView timeText;
   public ChatShowBean message;

   // The time label is shown only at the position the adapter stored for this time
   private boolean shouldShowTime() {
      boolean show;
      // Type "20" rows always show the label, which then holds the message text itself.
      if("20".equals(this.message.getMessageType())) {
         show = true;
      } else {
         // The format must match the keys of timeIndex exactly, or no time label is ever
         // shown.
         String time = DateUtils.format(this.message.getSendTime(), "yyyy-MM-dd HH:mm");
         // e.g. if this minute's key maps to position 5, only row 5 shows the label and the other
         // rows in that minute hide it.
         show = this.chatAdapter.timeIndex.containsKey(time)
               && this.position == this.chatAdapter.timeIndex.get(time).intValue();
      }
      return show;
   }

   public View createView(ChatAdapter2 adapter, boolean self) {
      this.chatAdapter = adapter;
      this.context = adapter.context;
      this.isGroupChat =  adapter.groupMode;
      this.isSelf = self;
      LayoutInflater inflater = LayoutInflater.from(this.context);
      View view;
      // Both layouts must contain the four ids looked up below.
      if(self) {
         view = inflater.inflate(2130903196, null);
      } else {
         view = inflater.inflate(2130903194, null);
      }

      this.timeText = (TextView)view.findViewById(R.id.tvTime);
      this.nameText = (TextView)view.findViewById(R.id.tvName);
      this.avatarView = (ImageView)view.findViewById(R.id.ivAvatar);
      this.contentLayout = (RelativeLayout)view.findViewById(R.id.frmContent);
      this.avatarView.setOnClickListener(this);
      this.contentLayout.setOnClickListener(this);
      this.contentLayout.setOnLongClickListener(this);
      // The tag lets code holding only the row view get this holder back.
      view.setTag(this);
      return view;
   }

   /**
    * Binds message to the row; message, position and chatAdapter must already be set.
    */
   public void needsEventBus() {
      if("20".equals(this.message.getMessageType())) {
         this.timeText.setVisibility(View.VISIBLE);
         this.nameText.setVisibility(View.GONE);
         this.avatarView.setVisibility(View.GONE);
         this.contentLayout.setVisibility(View.GONE);
         this.timeText.setText(this.message.getMessage());
      } else {
         this.avatarView.setVisibility(View.VISIBLE);
         this.contentLayout.setVisibility(View.VISIBLE);
         if(shouldShowTime()) {
            this.timeText.setVisibility(View.VISIBLE);
            this.timeText.setText(DateUtils.format(this.message.getSendTime(), "yyyy-MM-dd HH:mm"));
         } else {
            this.timeText.setVisibility(View.GONE);
         }

         // The name shows only for other users in group chats, and only when the layout had a
         // tvName view.
         if(!this.isSelf && this.isGroupChat &&  this.nameText != null) {
            this.nameText.setVisibility(View.VISIBLE);
            this.nameText.setText(this.message.getNick());
         } else {
            this.nameText.setVisibility(View.GONE);
         }

         if(this.isSelf) {
            this.contentLayout.setBackgroundResource(2130838239);
         } else {
            this.contentLayout.setBackgroundResource(2130838235);
         }

         ImageDisplay.showPlain(this.avatarView, this.position, this.message.getPortrait());
      }
   }

   /**
    * Own images go through showCropped and others through showThumbnail, both with CENTER_CROP.
    */
   public void loadImage(ImageView imageView, String url) {
      if(this.isSelf) {
         ImageDisplay.showCropped(imageView, this.position, url, ImageView.ScaleType.CENTER_CROP);
      } else {
         ImageDisplay.showThumbnail(imageView, this.position, url, ImageView.ScaleType.CENTER_CROP, true);
      }

   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.ivAvatar:
         // Member info loads only when setupStatusBar returns false, the row is someone else's and
         // the chat manager has a non-empty chat object username.
         if(!AudistyleChatActivity.setupStatusBar() && !this.isSelf && !TextUtils.isEmpty(TApplication.chatManager.getChatObjectUsername())) {
            this.chatAdapter.loadMemberInfo(this.position, TApplication.chatManager.getChatObjectUsername());
            return;
         }
      default:
      }
   }

   @Override
   public boolean onLongClick(View view) {
      // No menu opens while setupStatusBar returns true.
      if(!AudistyleChatActivity.setupStatusBar()) {
         Resources resources = this.context.getResources();
         String[] items;
         int typeCode;

         // Type code 1 gets its own label array and every other code shares one; ChatMenuListener
         // reads the chosen index.
         typeCode = this.message.getMessageTypeCode();
         switch(typeCode) {
         case 1:
            items = resources.getStringArray(2131165196);
            break;
         default:
            items = resources.getStringArray(2131165195);
         }

         DialogHelper.showListDialog(this.context, items, new ChatMenuListener(this));
      }

      // Returns false, so the long press is not consumed and the tap can still reach onClick,
      // which does nothing for contentLayout.
      return false;
   }
}
