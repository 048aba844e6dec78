/*
 * Chat row showing a contact-style card with a title, subtitle and avatar inside a side-dependent
 * bubble. Each bind splits the message text on commas and fills the card from the first three
 * fields, keeping the first one as the key a tap hands to the adapter.
 */
package com.cybedor.konka.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.ImageDisplay;

class TwoLineItemView extends ChatMessageView {
	private View itemView;
	private ImageView image;
	private TextView title;
	private TextView subtitle;
	/**
	 * Set on each bind before the listener is attached, and read by that listener at click time.
	 */
	String key;

	public TwoLineItemView() {
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		itemView = LayoutInflater.from(context).inflate(R.layout.employeeinfo_item_twolineitem, null);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(itemView, layoutparams);
		if (flag) {
			itemView.setBackgroundResource(R.drawable.chat_item_right_bg);
		} else {
			itemView.setBackgroundResource(R.drawable.chat_item_left_bg);
		}
		return view;
	}
	
	@Override
	public void needsEventBus() {
		super.needsEventBus();
		
		contentLayout.setBackgroundColor(context.getResources().getColor(R.color.app_window_color));
		// Expects at least three fields, title, subtitle and image; missing ones are
		// left empty, and commas inside a field shift the rest.
		String parts[] = message.getMessage().split(",");
		String as[] = {"", "", ""};
		// Copying at most three parts avoids an out-of-range index: "Title,Sub" gives {"Title",
		// "Sub", ""}, and fields past the third are dropped.
		System.arraycopy(parts, 0, as, 0, Math.min(parts.length, as.length));
		title = (TextView) itemView.findViewById(R.id.chat_twolineitem_title);
		subtitle = (TextView) itemView.findViewById(R.id.chat_twolineitem_subtitle);
		image = (ImageView)itemView.findViewById(R.id.chat_twolineitem_iv_avator);
		key = as[0];
		title.setText(as[0]);
		subtitle.setText(as[1]);
		ImageDisplay.showPlain(image, position, as[2]);
		itemView.setOnClickListener(new TwoLineItemClickListener(this));
	}

	
}
