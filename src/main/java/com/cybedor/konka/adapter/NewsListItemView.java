/*
 * Chat row for article messages: the text holds one or more JSON objects joined by "@#@", each
 * parsed to a map with title, picUrl, url and mediaId. A single entry becomes a full article card
 * with description and a MM-dd date; several become one headline card followed by compact
 * image-and-title rows.
 */
package com.cybedor.konka.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.view.ArticleView;
import com.cybedor.konka.view.ImageTitleView;

import java.util.HashMap;

import org.json.JSONException;

class NewsListItemView extends ChatMessageView {
	/**
	 * The inflated item; the local variable named view in createView is the row root, not this
	 * field.
	 */
	private android.view.View view;
	private LinearLayout list;

	public NewsListItemView() {
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		this.view = LayoutInflater.from(context).inflate(R.layout.chat_message_item_newslist, null);
		list = (LinearLayout) this.view.findViewById(R.id.chat_newslist_list);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(this.view, layoutparams);
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		contentLayout.setBackgroundColor(context.getResources().getColor(R.color.app_window_color));
		// The avatar is hidden for this message type.
		avatarView.setVisibility(View.GONE);
		/* 获取多图文 */
		String as[] = message.getMessage().split("@#@");
		// Cleared on each bind, otherwise a recycled row would append the new cards after the old
		// ones.
		list.removeAllViews();
		for (int i = 0; i < as.length; i++) {
			try {
				HashMap map = ParamParser.parseMap(as[i]);
				// E.g. three entries give one ArticleView for i == 0 and two ImageTitleView rows
				// for i == 1 and 2.
				if (as.length > 1) {
					CrashLogger.trace("devlog", (new StringBuilder("map======")).append((String) map.get("title")).toString());
					if (i == 0) {
						ArticleView articleView = new ArticleView(context);
						articleView.setTitle((String) map.get("title"));
						articleView.setImage((String) map.get("picUrl"), position);
						articleView.buildArticleLink((String) map.get("url"), (String) map.get("mediaId"));
						list.addView(articleView);
					} else {
						ImageTitleView imagetitleview = new ImageTitleView(context);
						imagetitleview.setTitle((String) map.get("title"));
						imagetitleview.setImage((String) map.get("picUrl"), position);
						imagetitleview.buildLink((String) map.get("url"), (String) map.get("mediaId"));
						list.addView(imagetitleview);
					}
				} else {
					ArticleView articleview = new ArticleView(context);
					articleview.setSingleTitle((String) map.get("title"));
					articleview.setImage((String) map.get("picUrl"), position);
					articleview.buildArticleLink((String) map.get("url"), (String) map.get("mediaId"));
					articleview.setContent((String) map.get("description"));
					// The date comes from the message's send time, not from the JSON.
					articleview.setTime(DateUtils.format(message.getSendTime(), "MM-dd"));
					list.addView(articleview);
				}
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
		}
	}
}
