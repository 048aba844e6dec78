/*
 * Lists QuestionBean topics with author, content, creation time and answer count, recycling row
 * views through TopicHolder2. Tapping the avatar of a non-anonymous topic runs TopicCheckTask.
 * That task looks the author up in the local friend store, then calls openMemberInfo to start
 * MemberInfoActivity with a user number and member type.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;

import java.util.ArrayList;

public class TopicAdapter2 extends BaseAdapter {
	ArrayList<QuestionBean> items;
	Context context;

	public TopicAdapter2(Context context, ArrayList<QuestionBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * Called from TopicImageClickListener; TopicCheckTask then calls openMemberInfo back on this
	 * adapter.
	 */
	final void checkAndOpenTopic(QuestionBean item) {
		TopicCheckTask task = new TopicCheckTask(this, item);
		TaskExecutor.execute(task);
		return;
	}

	// maps the member category to the state shown by MemberInfoActivity
	final void openMemberInfo(String diver_id, String mem_category) {
		Bundle args = new Bundle();
		args.putString(context.getString(R.string.intent_key_userno), diver_id);
		// Example: category "4" opens with type 8 and "5" with type 1. Any other value, null
		// included, adds no type, and the screen still opens with the user number.
		if ("4".equals(mem_category)) {
			args.putInt(context.getString(R.string.intent_key_member_type), 8);
		} else if ("2".equals(mem_category)) {
			args.putInt(context.getString(R.string.intent_key_member_type), 6);
		} else if ("3".equals(mem_category)) {
			args.putInt(context.getString(R.string.intent_key_member_type), 7);
		} else if ("1".equals(mem_category)) {
			args.putInt(context.getString(R.string.intent_key_member_type), 2);
		} else if ("5".equals(mem_category)) {
			args.putInt(context.getString(R.string.intent_key_member_type), 1);
		} else if ("6".equals(mem_category)) {
			args.putInt(context.getString(R.string.intent_key_member_type), 9);
		}
		IntentUtil.startActivityWithBundle(context, MemberInfoActivity.class, args);
		return;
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
		TopicHolder2 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_item2, null);
			holder = new TopicHolder2(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.activity_main_item_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.activity_main_item_name);
			holder.infoView = (TextView) convertView.findViewById(R.id.activity_main_item_info);
			holder.countView = (TextView) convertView.findViewById(R.id.activity_main_item_count);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.activity_main_item2_avatar);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.activity_main_item_badge);
			holder.background = convertView.findViewById(R.id.activity_main_item_back);
			convertView.setTag(holder);
		} else {
			holder = (TopicHolder2) convertView.getTag();
		}

		// Used below to wrap the content when the topic carries images.
		final String titleFormat = context.getString(R.string.share_answer_desc);
		QuestionBean item = items.get(position);
		holder.infoView.setText(item.getCreateTime());

		// getSex, getAnonymousFlag, getEmployeeFlag and getImg are dereferenced directly, so they
		// must not return null; any sex other than "0" gets the female background.
		if (item.getSex().equals("0")) {
			holder.background.setBackgroundResource(R.drawable.layer_comment_back_male);
		} else {
			holder.background.setBackgroundResource(R.drawable.layer_comment_back_female);
		}
		// Example: an answer count of "" or "0" shows the no-comment text, while "5" fills the
		// count format with "5".
		if (TextUtils.isEmpty(item.getAnswerCount()) || "0".equals(item.getAnswerCount())) {
			holder.countView.setText(context.getString(R.string.topic_no_comment));
		} else {
			holder.countView.setText(String.format(context.getString(R.string.question_comment_count), item.getAnswerCount()));
		}

		// Anonymous topics show a placeholder avatar and name and never the badge.
		if (item.getAnonymousFlag().equals("1")) {
			holder.badgeView.setVisibility(View.GONE);
			holder.avatarView.setImageResource(R.drawable.icon_holder_anonymous);
			holder.nameView.setText(context.getString(R.string.answer_topic_name));
		} else {
			// The badge is set in both branches, so a recycled row never keeps a stale badge.
			if (item.getEmployeeFlag().equals("1")) {
				holder.badgeView.setVisibility(View.VISIBLE);
			} else {
				holder.badgeView.setVisibility(View.GONE);
			}
			ImageDisplay.showPlain(holder.avatarView, position, item.getUserPortrait());
			holder.nameView.setText(item.getUserName());
		}

		// With a non-empty image string, the content goes through titleFormat; otherwise it is
		// shown as plain text.
		if (item.getImg().length() > 0) {
			holder.titleView.setText(String.format(titleFormat, item.getContent()));
		} else {
			holder.titleView.setText(item.getContent());
		}

		// A new listener per bind keeps a recycled row tied to its current position.
		TopicImageClickListener listener = new TopicImageClickListener(this, position);
		holder.avatarView.setOnClickListener(listener);
		return convertView;
	}

}
