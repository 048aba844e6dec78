/*
 * Lists the replies of one NewsCommentBean as single text rows. A reply to another reply is
 * formatted with init_reply_2 using the replier name, parent name and content. That case applies
 * when the parent comment id differs from the first comment id and the parent user id and name are
 * non-empty. Every other reply uses init_reply_1 with name and content. The names are then
 * coloured through SpanUtils, and getView reuses a HighlightViewHolder per row before delegating
 * to bindView.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.util.SpanUtils;

import java.util.ArrayList;

public class HighlightTextAdapter extends BaseAdapter {

	protected Context context;

	protected ArrayList<NewsCommentBean> items;

	protected NewsCommentBean sourceItem;
	
	/**
	 * Leaves context, items and sourceItem null; because they are protected, they must be assigned
	 * before getCount or getView is called.
	 */
	public HighlightTextAdapter() {
	}

	/**
	 * 高亮文本适配器
	 */
	public HighlightTextAdapter(Context context, NewsCommentBean sourceItem) {
		this.context = context;
		this.sourceItem = sourceItem;
		// The adapter reads the replies list held by sourceItem rather than a list of its own.
		this.items = sourceItem.getReplies();
	}

	public void bindView(HighlightViewHolder holder, int position) {
		String pattern1 = context.getString(R.string.init_reply_1);
		String pattern2 = context.getString(R.string.init_reply_2);
		NewsCommentBean item = items.get(position);
		SpannableString content =!item.getParentCommentId().equals(item.getFirstCommentId())
				&& !TextUtils.isEmpty(item.getParentUserId())
				&& !TextUtils.isEmpty(item.getParentName()) ? (new SpannableString(String
				.format(pattern2, new Object[] { item.getName(), item.getParentName(),
						item.getContent() }))) : (new SpannableString(String.format(
				pattern1, new Object[] { item.getName(), item.getContent() })));
		if (!item.getParentCommentId().equals(item.getFirstCommentId())
				&& !TextUtils.isEmpty(item.getParentUserId())
				&& !TextUtils.isEmpty(item.getParentName())) {
			// The parent-name span starts two characters after the replier name, so it lines up
			// only if init_reply_2 places exactly two characters between the names. For example,
			// name "Ab" gives start 4, and parent "Cde" gives stop 7.
			int start = item.getName().length() + 2;
			int stop = start + item.getParentName().length();
			SpanUtils.setColor(content, start, stop,
					context.getResources().getColor(R.color.base_edittext_font_color));
		}
		// The replier name is coloured from index 0 in both layouts, which relies on each pattern
		// beginning with that name.
		SpanUtils.setColor(content, 0, item.getName().length(),
				context.getResources().getColor(R.color.base_edittext_font_color));
		holder.textView.setText(content);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HighlightViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_news_reply_comment, null);
			holder = new HighlightViewHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.itemNewsReplyCommentName);
			convertView.setTag(holder);
		} else {
			holder = (HighlightViewHolder) convertView.getTag();
		}
		bindView(holder, position);
		return convertView;
	}
}
