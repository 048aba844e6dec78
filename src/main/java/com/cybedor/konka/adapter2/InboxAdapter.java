/*
 * Binds ConversationBean records to mail list rows, reusing row views through an InboxViewHolder
 * tag. The caller sets the public mailType, which picks the title each row shows.
 * InboxClickListener reads it again when a row is tapped, so it decides both the text and the
 * screen that opens. Each row also shows an unread badge, the formatted time, the date and the
 * sender.
 */
package com.cybedor.konka.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.util.DateUtils;

import java.util.ArrayList;

public class InboxAdapter extends BaseAdapter {
	
	Context context;
	
	/**
	 * The constructor always replaces this initial empty list with its argument.
	 */
	private ArrayList<ConversationBean> items = new ArrayList<ConversationBean>(); 
	
	/**
	 * Expected values are "1", "2" or "3". For null or any other value, getView does not set the
	 * title and row clicks do nothing.
	 */
	public String mailType;
	
	public InboxAdapter(Context context, ArrayList<ConversationBean> items) {
		this.context = context;
		this.items = items;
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		InboxViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.inbox_item_layout, null);
			holder = new InboxViewHolder(this);
			holder.badgeText = (TextView) convertView.findViewById(R.id.conversation_item_badge);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.amountText = (TextView) convertView.findViewById(R.id.chat_conversation_amount);
			holder.dateText = (TextView) convertView.findViewById(R.id.chat_conversation_date);
			holder.senderText = (TextView) convertView.findViewById(R.id.chat_conversation_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (InboxViewHolder) convertView.getTag();
		}

		ConversationBean conversation = items.get(position);

		// Both visibilities are set because a recycled row may carry the badge state of its
		// earlier conversation.
		if (conversation.isRead()) {
			holder.badgeText.setVisibility(View.GONE);
		} else {
			holder.badgeText.setVisibility(View.VISIBLE);
		}
		
		if ("1".equals(mailType)) {
			holder.titleText.setText(conversation.getInboxTitle());
		} else if ("2".equals(mailType)){
			holder.titleText.setText(conversation.getOutboxTitle());
		} else if ("3".equals(mailType)) {
			holder.titleText.setText(conversation.getOutboxTitle());
		}
		holder.amountText.setText(DateUtils.formatDisplayTime(conversation.getTime()));
		holder.dateText.setText(conversation.getDate());
		holder.senderText.setText(conversation.getSender());
		convertView.setOnClickListener(new InboxClickListener(this, conversation));
		return convertView;
	}
}
