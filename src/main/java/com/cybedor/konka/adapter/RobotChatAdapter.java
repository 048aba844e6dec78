/*
 * Renders robot chat messages in a pull-to-refresh list, using one of two layouts per row. A
 * message of type 6 hides the avatar and bubble and fills a container with one item view per
 * segment of its message text. Any other message shows a bubble: aligned right with the current
 * user's portrait when isMine is true, or aligned left with the sender's portrait otherwise. Each
 * bind rebuilds layout params, visibility and container children, because a recycled row may last
 * have shown the other layout or side.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.view.GroupItemView;
import com.cybedor.konka.view.ItemView;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class RobotChatAdapter extends BaseAdapter {

	private ArrayList<RobotChatBean> items;
	private Context context;
	private PullToRefreshListView listView;

	public RobotChatAdapter(Context context, ArrayList<RobotChatBean> items, PullToRefreshListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
	}

	private void addItemViews(int position, RobotChatHolder holder, String message) throws JSONException {
		holder.container.removeAllViews();

		String[] msgs = message.split("@#@");
		for (int i = 0; i < msgs.length; i++) {
			if (msgs.length > 1) {
				if (0 == i) {
					HashMap<String, String> map = ParamParser.parseMap(msgs[i]);
					GroupItemView itemView = new GroupItemView(context);
					itemView.setTitle(map.get("title"));
					String[] paths = map.get("path").split(",");
					// split yields no elements only when the path consists solely of commas, in
					// which case no image is loaded.
					if (paths.length > 0) {
						loadImage(position, paths[0], itemView);
					}
					itemView.setID(map.get("id"));
					itemView.setBackGround(R.drawable.robot_item_bg_top);
					holder.container.addView(itemView);
				} else if (msgs.length - 1 == i) {
					HashMap<String, String> map = ParamParser.parseMap(msgs[i]);
					ItemView itemView = new ItemView(context);
					itemView.setTitle(map.get("title"));
					String[] paths = map.get("path").split(",");
					if (paths.length > 0) {
						loadItemImage(position, paths[0], itemView);
					}
					itemView.setID(map.get("id"));
					itemView.setBackGround(R.drawable.robot_item_bg_bottom);
					holder.container.addView(itemView);
				} else {
					HashMap<String, String> map = ParamParser.parseMap(msgs[i]);
					ItemView itemView = new ItemView(context);
					itemView.setTitle(map.get("title"));
					String[] paths = map.get("path").split(",");
					if (paths.length > 0) {
						loadItemImage(position, paths[0], itemView);
					}
					itemView.setID(map.get("id"));
					itemView.setBackGround(R.drawable.robot_item_bg_mid);
					holder.container.addView(itemView);
				}
			} else {
				HashMap<String, String> map = ParamParser.parseMap(msgs[i]);
				GroupItemView itemView = new GroupItemView(context);
				itemView.setTitle(map.get("title"));
				String[] paths = map.get("path").split(",");
				if (paths.length > 0) {
					loadImage(position, paths[0], itemView);
				}
				itemView.setID(map.get("id"));
				itemView.setBackGround(R.drawable.robot_item_bg);
				holder.container.addView(itemView);
			}
		}
	}

	private void loadImage(int position, String url, GroupItemView itemView) {
		ImageDisplay.showWithScale(itemView.getImageView(), position, url, ImageView.ScaleType.CENTER_CROP);
	}

	private void loadItemImage(int position, String url, ItemView itemView) {
		ImageDisplay.showWithScale(itemView.getImageView(), position, url, ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * The avatar on the user's own side uses the portrait of TApplication.currentUser rather than
	 * data from the message.
	 */
	private void loadAppIcon(ImageView avatar, int position) {
		ImageDisplay.showPlain(avatar, position, TApplication.currentUser.getPortrait());
	}

	/**
	 * Text-bubble mode shows the avatar, bubble, text and status image and hides the segment
	 * container; getView may hide the status image again afterward.
	 */
	private void showNormalLayout(RobotChatHolder holder) {
		holder.avatar.setVisibility(View.VISIBLE);
		holder.bubble.setVisibility(View.VISIBLE);
		holder.messageText.setVisibility(View.VISIBLE);
		holder.statusIcon.setVisibility(View.VISIBLE);
		holder.container.setVisibility(View.GONE);
	}

	/**
	 * Places a 50dp avatar at the parent's right edge and the bubble to its left with a 55dp left
	 * and 5dp right margin, and pads text and status 10dp on the right. The -1 passed to addRule
	 * is RelativeLayout.TRUE. New params are built each time so no rule from an earlier left
	 * alignment survives on a recycled row.
	 */
	private void alignRight(RobotChatHolder holder, RobotChatBean item) {
		android.widget.RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 50), DensityUtil.dip2px(context, 50));
		avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		holder.avatar.setLayoutParams(avatarParams);

		android.widget.RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bubbleParams.addRule(RelativeLayout.LEFT_OF, R.id.avatarView);
		bubbleParams.leftMargin = DensityUtil.dip2px(context, 55);
		bubbleParams.rightMargin = DensityUtil.dip2px(context, 5);
		holder.bubble.setLayoutParams(bubbleParams);
		holder.bubble.setBackgroundResource(R.drawable.chat_to_bg_normal);
		holder.messageText.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);
		holder.statusIcon.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);

		android.widget.RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		statusParams.addRule(android.widget.RelativeLayout.BELOW, R.id.messageView);
		holder.statusIcon.setLayoutParams(statusParams);
	}

	/**
	 * The avatar on the other side is taken from the message item's own portrait.
	 */
	private void loadAvatar(ImageView avatar, int position) {
		ImageDisplay.showPlain(avatar, position, items.get(position).getEncryptedPortrait());
	}

	/**
	 * Multi-item mode hides the bubble parts and shows only the segment container.
	 */
	private void showMultiLayout(RobotChatHolder holder) {
		holder.avatar.setVisibility(View.GONE);
		holder.bubble.setVisibility(View.GONE);
		holder.messageText.setVisibility(View.GONE);
		holder.statusIcon.setVisibility(View.GONE);
		holder.container.setVisibility(View.VISIBLE);
	}

	/**
	 * Mirror of alignRight: the avatar sits at the left edge and the bubble to its right with 5dp
	 * left and 55dp right margins, and text and status are padded 10dp on the left.
	 */
	private void alignLeft(RobotChatHolder holder, RobotChatBean item) {
		android.widget.RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 50), DensityUtil.dip2px(context, 50));
		avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		holder.avatar.setLayoutParams(avatarParams);

		android.widget.RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bubbleParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarView);
		bubbleParams.leftMargin = DensityUtil.dip2px(context, 5);
		bubbleParams.rightMargin = DensityUtil.dip2px(context, 55);
		holder.bubble.setLayoutParams(bubbleParams);
		holder.bubble.setBackgroundResource(R.drawable.chat_from_bg_normal);
		holder.messageText.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
		holder.statusIcon.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);

		android.widget.RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		statusParams.addRule(android.widget.RelativeLayout.BELOW, R.id.messageView);
		holder.statusIcon.setLayoutParams(statusParams);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RobotChatBean item = items.get(position);

		RobotChatHolder holder;
		if (null == convertView) {
			holder = new RobotChatHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.robot_chat_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatarView);
			holder.bubble = (RelativeLayout) convertView.findViewById(R.id.bubbleView);
			holder.messageText = (TextView) convertView.findViewById(R.id.messageView);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.statusView);
			holder.container = (LinearLayout) convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		} else {
			holder = (RobotChatHolder) convertView.getTag();
		}

		// 类型 6 的消息以多个条目展示
		if (6 == item.getMessageType()) {
			showMultiLayout(holder);
			try {
				addItemViews(position, holder, item.getEncryptedMessage());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			showNormalLayout(holder);
			if (item.isMine()) {
				alignRight(holder, item);
				loadAppIcon(holder.avatar, position);
			} else {
				alignLeft(holder, item);
				loadAvatar(holder.avatar, position);
			}
			holder.messageText.setText(item.getEncryptedMessage());
			// The status image shows only when the item has a non-empty path, stretched with
			// FIT_XY; otherwise it is hidden, overriding showNormalLayout.
			if (!TextUtils.isEmpty(item.getEncryptedPath())) {
				ImageDisplay.showWithScale(holder.statusIcon, position, item.getEncryptedPath(), ImageView.ScaleType.FIT_XY);
				holder.statusIcon.setVisibility(View.VISIBLE);
			} else {
				holder.statusIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		CrashLogger.trace("RobotChatAdapter", "notifyDataSetChanged");
	}

}
