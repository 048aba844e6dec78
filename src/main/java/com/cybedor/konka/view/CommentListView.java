/*
 * Vertical LinearLayout that shows one ChatMessageView per comment. It keeps the comments and
 * commentViews lists in the same order, so one index refers to both. setCommentList rebuilds
 * everything and hides the view when the list is empty. addComment appends one item, and
 * removeComment drops an index from both lists and re-adds the views that remain.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.util.CrashLogger;

import java.util.ArrayList;

public class CommentListView extends LinearLayout  {
	private Context context;
	CommentActionListener itemClickListener;
	/** 评论列表 **/
	private ArrayList<CommentBean> comments;
	private ArrayList<View> commentViews;
	
	/**
	 * Linear search by comment id that returns the first match's index, or -1 when none matches.
	 * Each stored comment needs a non-null id, because equals is called on it.
	 */
	int indexOfComment(String commentId){
		int  index = -1;
		for(int i=0; i< comments.size(); i++){
			if(comments.get(i).getCommentId().equals(commentId)){
				return i;
			}
		}
		return index;
	}
	
	public CommentListView(Context context) {
		super(context);
		init(context);
	}
	
	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public CommentListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}


	/**
	 * Both lists start empty, so addComment and removeComment work before any list is set.
	 */
	private void init(Context context){
		this.context = context;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(params);
		comments = new ArrayList<CommentBean>();
		commentViews = new ArrayList<View>();
	}
	/**
	 * The index must be valid in both lists. All child views are removed and the rest are re-added
	 * in list order.
	 */
	public void removeComment(int index){
		comments.remove(index);
		commentViews.remove(index);
		removeAllViews();
		for(int i=0; i< commentViews.size(); i++){
			this.addView(commentViews.get(i));
		}
	}
	public void addComment(CommentBean comment){
		comments.add(comment);
		// Appended items get a CommentReplyClickListener, while items built by setCommentList get
		// a CommentItemClickListener.
		ChatMessageView view = new ChatMessageView(context,comment);
		view.setMyTag(comment.getCommentId());
		view.setItemClick(new CommentReplyClickListener(this));
		commentViews.add(view);
		this.addView(view);
	}
	public void setCommentList(ArrayList<CommentBean> comments){
		CrashLogger.trace("list_Comments==>" + comments.size());
		this.removeAllViews();
		commentViews.clear();
		// The caller's list itself is kept, so later addComment and removeComment calls also
		// change the caller's list.
		this.comments = comments;
		if(comments!=null && comments.size()>0){
			this.setVisibility(View.VISIBLE);
			for(int i=0; i< comments.size(); i++){
				ChatMessageView view = new ChatMessageView(context,comments.get(i));
				view.setMyTag(comments.get(i).getCommentId());
				view.setItemClick(new CommentItemClickListener(this));
				commentViews.add(view);
				this.addView(view);
			}
		}else{
			// An empty list hides the whole view; the views were already cleared above.
			this.setVisibility(View.GONE);
			
		}
	}



	/**
	 * 设置条目点击监听器
	 * 
	 * @param listener
	 */
	public void setOnItemClickListener(CommentActionListener listener) {
		itemClickListener = listener;
	}

}
