package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AnswerCommentBean;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.SpanUtils;

import java.util.ArrayList;

/**
 * Renders comments with names highlighted: a one-level form, or a reply form naming the parent.
 */
public class ReplyNestedAdapter extends HighlightTextAdapter {
	private ArrayList<AnswerCommentBean> comments;

	public ReplyNestedAdapter(Context context, ArrayList<AnswerCommentBean> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public void bindView(HighlightViewHolder holder, int position) {
		String tmpl = context.getString(R.string.format_comment);
		final AnswerCommentBean comment = comments.get(position);
		CrashLogger.debug("AnswerCommentBean==>" + comment.toString());
		String text = null;
		SpannableString spannableString = null;
		// Falls back to the one-level format when the parent is the first comment or the parent
		// user is unknown.
		if (comment.getParentCommentId().equals(comment.getFirstCommentId())
				|| TextUtils.isEmpty(comment.getParentUserId())
				|| TextUtils.isEmpty(comment.getParentName())) {
			// 一级评论
			text = String.format(tmpl, comment.getName(), comment.getContent());
			spannableString = new SpannableString(text);
		} else {
			// 二级评论
			tmpl = context.getString(R.string.format_comment2);
			text = String.format(tmpl, comment.getName(),
					comment.getParentName(), comment.getContent());
			spannableString = new SpannableString(text);
			// The offset of 2 assumes format_comment2 puts two characters between the two names.
			// For example, a 3-letter name puts the parent name at index 5.
			int index = comment.getName().length() + 2;
			SpanUtils.setColor(spannableString, index, index
					+ comment.getParentName().length(), context.getResources()
					.getColor(R.color.highlight_title));

		}

		// The commenter name is assumed to start the formatted text at index 0.
		SpanUtils.setColor(spannableString, 0, comment.getName().length(),
				context.getResources().getColor(R.color.highlight_title));
		holder.textView.setText(spannableString);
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
}
