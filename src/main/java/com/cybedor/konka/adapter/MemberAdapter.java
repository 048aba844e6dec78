/*
 * Lists AnswerBean answers, each row showing author, text, time, comment count and up to three
 * image thumbnails. Tapping a row's action icon makes PopupShowListener store the row in
 * selectedPosition and open a popup. PopupMenuClickListener turns the popup's buttons into
 * submitComment, submitFollow or a comment screen for that row. Tapping the avatar of a
 * non-anonymous answer runs MemberCheckTask, which looks the author up locally and ends in
 * openMemberInfo. listView serves as the anchor for placing the popup.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.NineGridView;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MemberAdapter extends BaseAdapter {

	ArrayList<AnswerBean> items;
	Context context;
	PopupWindow popup;
	/**
	 * Row whose popup was opened last, -1 until PopupShowListener sets it; the popup buttons read
	 * it to pick the answer they act on.
	 */
	int selectedPosition = -1;
	PullToRefreshListView listView;

	public MemberAdapter(Context context, ArrayList<AnswerBean> items, PullToRefreshListView listView) {
		super();
		this.context = context;
		this.items = items;
		this.listView = listView;
	}

	/**
	 * Builds a new PopupWindow on each call and stores it in popup in place of the previous one.
	 * The 220 by 60 dp size is first converted to pixels for the screen density.
	 */
	void showPopup(int position) {
		int popwidth = DensityUtil.dip2px(context, 220.0F);
		int popheight = DensityUtil.dip2px(context, 60.0F);
		View layout = LayoutInflater.from(context).inflate(R.layout.activity_comment_list_item_popview, null);
		popup = new PopupWindow(layout, popwidth, popheight);
		// The empty BitmapDrawable gives the window a background, which PopupWindow needs before
		// outside touches can dismiss it.
		popup.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
		popup.setOutsideTouchable(true);
		popup.setAnimationStyle(R.style.PopupAnimation);
		View commentView = layout.findViewById(R.id.popup_menu_comment);
		View praiseView = layout.findViewById(R.id.popup_menu_praise);
		View followView = layout.findViewById(R.id.popup_menu_follow);
		// One listener serves all three buttons and tells them apart by view id.
		PopupMenuClickListener listener = new PopupMenuClickListener(this);
		praiseView.setOnClickListener(listener);
		followView.setOnClickListener(listener);
		commentView.setOnClickListener(listener);
	}

	void checkAndOpenMember(AnswerBean item) {
		MemberCheckTask task = new MemberCheckTask(this, item);
		TaskExecutor.execute(task);
		return;
	}

	void submitFollow(AnswerBean item, String type) {
		FollowSubmitTask task = new FollowSubmitTask(this, item, type);
		PoolExecutor.execute(task);
		return;
	}

	/**
	 * Unlike submitFollow, this takes the string first, and the task receives it as its text.
	 */
	void submitComment(String type, AnswerBean item) {
		CommentSubmitTask task = new CommentSubmitTask(this, item, type);
		PoolExecutor.execute(task);
		return;
	}

	// maps the member category to the state shown by MemberInfoActivity
	void openMemberInfo(String diver_id, String mem_category) {
		Bundle args = new Bundle();
		args.putString(context.getString(R.string.intent_key_userno), diver_id);
		// Example: category "1" opens with type 2 and "6" with type 9. Any other value, null
		// included, adds no type, and the screen opens with the user number alone.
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
		MemberHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_group_answer_item, null);
			holder = new MemberHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.activity_group_answer_item_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.activity_group_answer_item_name);
			holder.infoView = (TextView) convertView.findViewById(R.id.activity_group_answer_item_info);
			holder.tagView = (TextView) convertView.findViewById(R.id.activity_group_answer_item_tag);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.activity_group_answer_item_badge);
			holder.bottomBar = convertView.findViewById(R.id.activity_main_item_back);
			holder.timeView = (TextView) convertView.findViewById(R.id.activity_group_answer_item_time);
			holder.actionView = (ImageView) convertView.findViewById(R.id.activity_group_answer_item_action);
			holder.background = convertView.findViewById(R.id.activity_group_answer_item_background);
			convertView.setTag(holder);
		} else {
			holder = (MemberHolder) convertView.getTag();
		}

		// Hides the badge first so a recycled row never keeps the badge of an earlier employee
		// row.
		holder.badgeView.setVisibility(View.GONE);
		AnswerBean item = items.get(position);
		// timeView receives the comment count, and tagView receives the creation time.
		holder.timeView.setText(String.format(context.getString(R.string.comment_num2), item.getCommentNum()));
		holder.tagView.setText(item.getCreateTime());
		holder.infoView.setText(item.getContent());
		// Any sex value other than "0", null included, gets the female background.
		if ("0".equals(item.getSex())) {
			holder.background.setBackgroundResource(R.drawable.layer_comment_back_male);
		} else {
			holder.background.setBackgroundResource(R.drawable.layer_comment_back_female);
		}

		// Anonymous answers get a placeholder avatar and name, and never the badge, whatever their
		// employee flag.
		if ("1".equals(item.getAnonymousFlag())) {
			holder.badgeView.setVisibility(View.GONE);
			holder.avatarView.setImageResource(R.drawable.icon_holder_anonymous);
			holder.nameView.setText(context.getString(R.string.answer_topic_name));
		} else {
			ImageDisplay.showPlain(holder.avatarView, position, item.getPortrait());
			holder.nameView.setText(item.getUserName());
			if ("1".equals(item.getEmployeeFlag())) {
				holder.badgeView.setVisibility(View.VISIBLE);
			} else {
				holder.badgeView.setVisibility(View.GONE);
			}
		}

		// getImg holds comma-separated image URLs; when it is empty the bar is hidden, so a
		// recycled row drops its old images.
		if (!TextUtils.isEmpty(items.get(position).getImg()) && items.get(position).getImg().length() > 0) {
			holder.bottomBar.setVisibility(View.VISIBLE);
			String extraUrl = items.get(position).getImg();
			String thumbUrl;
			String[] thumbUrlList = extraUrl.split(",");

			// only the first three images are shown as thumbnails
			if (thumbUrlList.length > 3) {
				// Example: "a,b,c,d,e" splits into five parts and becomes "a,b,c"; three or fewer
				// URLs are used as given.
				thumbUrl = thumbUrlList[0] + "," + thumbUrlList[1] + "," + thumbUrlList[2];
			} else {
				thumbUrl = items.get(position).getImg();
			}

			// A new NineGridView is built on each bind for the thumbnails, and setExtraUrls
			// receives the full, untrimmed list.
			NineGridView nineGridView = new NineGridView(context, holder.bottomBar, thumbUrl, position);
			nineGridView.attach();
			nineGridView.setExtraUrls(items.get(position).getImg());
		} else {
			holder.bottomBar.setVisibility(View.GONE);
		}

		// Both listeners are replaced on each bind, so a recycled row acts on its current
		// position.
		PopupShowListener listener = new PopupShowListener(this, position);
		holder.actionView.setOnClickListener(listener);

		ProfileClickListener profileClickListener = new ProfileClickListener(this, position);
		holder.avatarView.setOnClickListener(profileClickListener);
		return convertView;
	}

}
