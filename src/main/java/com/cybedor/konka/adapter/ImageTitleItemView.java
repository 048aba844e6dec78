/*
 * Chat row showing one picture with a title inside a side-dependent bubble. createView inflates
 * the item and picks the right or left bubble by flag; each bind sets the image from the message
 * text and the title from its image notes.
 */
package com.cybedor.konka.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatMessageView;

class ImageTitleItemView extends ChatMessageView {
	private View itemView;
	private ImageView image;
	private TextView title;

	public ImageTitleItemView() {
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		// Inflated without a parent, so the layout's own root params are replaced by the
		// wrap-content params below.
		itemView = LayoutInflater.from(context).inflate(R.layout.chat_message_item_imagetitleitem, null);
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
		// Child views are looked up again on each bind rather than kept from createView.
		image = (ImageView) itemView.findViewById(R.id.chat_imagetitle_image);
		title = (TextView) itemView.findViewById(R.id.chat_imagetitle_title);
		String s = message.getMessage();
		loadImage(image, s);
		title.setText(message.getImgNotes());
		itemView.setOnClickListener(new ImageTitleClickListener(this));
		return;
	}
}
