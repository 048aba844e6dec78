/*
 * Reuses BaseItemAdapter2's row layout and hint logic for answer comments, keeping its own
 * comments list in place of the inherited items. getCount, getItem and bindItem read comments, so
 * the inherited getView fills rows from that list. Delete goes through ReplyDeleteTask, and each
 * row's long-press listener is replaced with ItemLongClickListener2.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybedor.konka.bean.AnswerCommentBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ReplyListAdapter extends BaseItemAdapter2 {

    protected ArrayList<AnswerCommentBean> comments = new ArrayList<AnswerCommentBean>();

    /**
     * The implicit super() leaves the inherited items list empty, so only comments holds data
     * here. The list is the caller's own.
     */
    public ReplyListAdapter(Context context, ArrayList<AnswerCommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * Called by the inherited getView. The nested list shows getSecondCommentList() through
     * ReplyNestedAdapter. The hint and nested-list listeners are the reply variants and are
     * rebuilt on each bind.
     */
    @Override
    protected void bindItem(View view, BaseItemHolder holder, final int position) {
        final AnswerCommentBean comment = comments.get(position);
        holder.titleView.setText(comment.getName());
        holder.dateView.setText(comment.getTime());
        holder.subtitleView.setText(comment.getContent());
        ImageDisplay.showPlain(holder.avatar, position, comment.getPortrait());
        if ("1".equals(comment.getEmployeeFlag())) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        if (comment.getSecondCommentList().size() > 0) {
            holder.nestedList.setVisibility(View.VISIBLE);
            ReplyNestedAdapter nestedAdapter = new ReplyNestedAdapter(context, comment.getSecondCommentList());
            holder.nestedList.setAdapter(nestedAdapter);
        } else {
            holder.nestedList.setVisibility(View.GONE);
        }
        holder.replyHint.setOnClickListener(new ItemSelectListener(this, position));
        holder.nestedList.setOnItemClickListener(new ReplyItemClickListener(this, position));
        holder.nestedList.setOnItemLongClickListener(new ReplyLongClickListener(this, position));
    }

    @Override
    protected void deleteItem(String id, int position, int childPosition) {
        PoolExecutor.execute(new ReplyDeleteTask(this, id, childPosition, position));
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView sets an ItemLongClickListener; setting another one here replaces it, since
        // a View keeps only one long-click listener.
        View view = super.getView(position, convertView, parent);
        view.setOnLongClickListener(new ItemLongClickListener2(this, position));
        return view;
    }

}
