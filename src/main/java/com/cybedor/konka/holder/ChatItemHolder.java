/*
 * Holds the views of one post row and fills them from a CircleBean. createView must run first: it
 * stores the context and listener and finds every child view. item and imageRes must be set before
 * bindData, which reads them all. bindData sets the text fields and shows the comment list and
 * praise names only when one of those lists has entries. It then attaches listeners that report
 * back through the shared OnItemClickListener. Long-pressing a comment opens a menu through
 * showItemMenu and ClipboardMenuListener.
 */
package com.cybedor.konka.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.MemberListAdapter;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.interf.OnItemClickListener;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.view.CaculSizeListView;

public class ChatItemHolder {
   protected ImageView avatar;
   protected TextView contentText;
   public Context context;
   protected TextView dateText;
   protected View listContainer;
   protected View dividerView;
   protected TextView subtitleText;
   protected TextView titleText;
   protected CaculSizeListView memberList;
   protected ImageView flagIcon;
   /**
    * Passed to ImageDisplay.showPlain and to every listener callback.
    */
   public int imageRes;
   public CircleBean item;
   /**
    * Receives every event from the button and list listeners; createView sets it.
    */
   protected OnItemClickListener listener;
   protected ImageButton moreButton;
   protected TextView actionText;

   private View inflateViews(int layout) {
      // Inflated without a parent; the caller attaches the returned row root.
      View v = LayoutInflater.from(this.context).inflate(layout, null);
      this.subtitleText = (TextView)v.findViewById(R.id.tvSubTitle);
      this.dateText = (TextView)v.findViewById(R.id.tvDate);
      this.titleText = (TextView)v.findViewById(R.id.tvTitle);
      this.contentText = (TextView)v.findViewById(R.id.tvContent);
      this.actionText = (TextView)v.findViewById(R.id.tvAction);
      this.avatar = (ImageView)v.findViewById(2131296981);
      this.moreButton = (ImageButton)v.findViewById(R.id.btnMore);
      this.memberList = (CaculSizeListView)v.findViewById(R.id.lsvMember);
      this.listContainer = v.findViewById(R.id.container);
      this.dividerView = v.findViewById(R.id.divider);
      this.flagIcon = (ImageView) v.findViewById(R.id.imgFlagLabel);
      return v;
   }


   private void bindMemberList() {
	   this.listContainer.setVisibility(View.VISIBLE);
	   // bindData always calls bindListeners after this, and that replaces this click listener
	   // with MemberClickListener, so comment taps report code 4; the long-click listener stays.
	   this.memberList.setOnItemClickListener(new ItemClickListener(this));
	   this.memberList.setOnItemLongClickListener(new ItemLongClickListener(this));
	   // With no comments only the list hides; the container stays visible for the praise names.
	   if(this.item.getCommentList().size() > 0) {
		   this.memberList.setVisibility(View.VISIBLE);
		   MemberListAdapter adapter = new MemberListAdapter(this.context, this.item.getCommentList(), this.memberList);
		   this.memberList.setAdapter(adapter);
	   } else {
		   this.memberList.setVisibility(View.GONE);
	   }
	   }

   /**
    * idx is the long-pressed comment's position, which ClipboardMenuListener uses once a label
    * from the string array is chosen.
    */
   final void showItemMenu(int idx) {
      Resources res = this.context.getResources();
      String[] labels = res.getStringArray(2131165224);
      DialogHelper.showListDialog(this.context, labels, new ClipboardMenuListener(this, idx));
   }

   private void bindContentText() {
	   if(this.item.getPraiseList().size() > 0) {
		   this.contentText.setVisibility(View.VISIBLE);
		   String content = "";

		   // Joins the praisers' nick names with the full-width comma U+FF0C and no separator
		   // before the first name; e.g. "Ann" and "Bo" give "Ann，Bo".
		   for(int i = 0; i < this.item.getPraiseList().size(); ++i) {
			   if(i == 0) {
				   content = content + this.item.getPraiseList().get(i).getNickName();
			   } else {
				   content = content + "\uff0c" + this.item.getPraiseList().get(i).getNickName();
			   }
		   }

		   this.contentText.setText(content);
	   } else {
		   this.contentText.setVisibility(View.GONE);
	   }
	   }

   private void updateDivider() {
      // The divider shows only when both lists have entries; e.g. 2 comments and 0 praises hide
      // it.
      if(this.item.getCommentList().size() > 0 && this.item.getPraiseList().size() > 0) {
         this.dividerView.setVisibility(View.VISIBLE);
      } else {
         this.dividerView.setVisibility(View.GONE);
      }

   }

   private void loadAvatar() {
      ImageDisplay.showPlain(this.avatar, this.imageRes, this.item.getPortrait());
   }

   private void bindListeners() {
      View.OnClickListener listener = new ButtonClickListener(this);
      this.memberList.setOnItemClickListener(new MemberClickListener(this));
      this.moreButton.setOnClickListener(listener);
      this.avatar.setOnClickListener(listener);
      this.subtitleText.setOnClickListener(listener);
      // Needs a non-null TApplication.currentUser and item user id. Only the post's author can see
      // and tap the action text; for others INVISIBLE still keeps its space in the layout.
      if(this.item.getUserId().equals(TApplication.currentUser.getUserId())) {
         this.actionText.setVisibility(View.VISIBLE);
         this.actionText.setOnClickListener(listener);
      } else {
         this.actionText.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Returns the inflated row without attaching it; the holder keeps references to its children.
    */
   public View createView(Context ctx, int layout, OnItemClickListener listener) {
      this.context = ctx;
      this.listener = listener;
      return this.inflateViews(layout);
   }

   public void bindData() {
      this.titleText.setText(this.item.getContent());
      this.subtitleText.setText(this.item.getNickName());
      this.dateText.setText(DateUtils.formatDisplayTime(this.item.getTime()));
      // Only the exact string "1" shows the flag; null, empty or any other value hides it.
      if(!TextUtils.isEmpty(this.item.getEmployeeFlag()) && this.item.getEmployeeFlag().equals("1")){
    	  this.flagIcon.setVisibility(View.VISIBLE);
      }else{
    	  this.flagIcon.setVisibility(View.GONE);
      }
      // When both lists are empty, every section is hidden here and the bind helpers are skipped.
      if(this.item.getCommentList().size() <= 0 && this.item.getPraiseList().size() <= 0) {
         this.listContainer.setVisibility(View.GONE);
         this.dividerView.setVisibility(View.GONE);
         this.memberList.setVisibility(View.GONE);
         this.contentText.setVisibility(View.GONE);
      } else {
         this.bindMemberList();
         this.bindContentText();
      }

      // Runs in both branches; when both lists are empty it just hides the divider again.
      this.updateDivider();
      this.loadAvatar();
      this.bindListeners();
   }
}
