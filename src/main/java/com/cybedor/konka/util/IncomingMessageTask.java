/*
 * Turns one incoming public-account message map into a chat record, saves it locally and
 * broadcasts it. The record is filled from fixed map keys: text is copied as is, and image, video
 * and voice are swapped for a media URL from PublicAccountApi. Voice and video are also handed to
 * the owner's chat helper to download. News articles are serialized and joined into one string.
 * Each record is marked as read and not sent by the user.
 */
package com.cybedor.konka.util;

import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.NewsItemBean;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.SerializableStringBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 聊天 消息
class IncomingMessageTask implements Runnable {
	final ChatMessageHandler owner;
	final Map message;
	final PublicAccountBean sender;

	IncomingMessageTask(final ChatMessageHandler owner, final Map map,
			final PublicAccountBean sender) {
		this.owner = owner;
		this.message = map;
		this.sender = sender;
	}

	@Override
	public void run() {
		String url = "";
		SerializableStringBean bean = new SerializableStringBean();
		// Any key read with toString here, such as FromUserName, CreateTime or MsgType, throws a
		// NullPointerException if it is missing.
		bean.setUserNo(message.get("FromUserName").toString());
		bean.setIsRead("1");
		bean.setIsMine("0");
		// CreateTime is in seconds. For example, 1500000000 becomes 1500000000000 ms before
		// formatting.
		bean.setSendTime(DateUtils.format(
				Long.parseLong(message.get("CreateTime").toString()) * 1000,
				"yyyy-MM-dd HH:mm:ss"));
		bean.setMessageType(message.get("MsgType").toString());
		if (sender != null) {
			bean.setPortrait(sender.getPublicLogo());
		}
		if (bean.getMessageType().equals("text")) {
			bean.setMessage(message.get("Content").toString());
		} else if (bean.getMessageType().equals("image")
				|| bean.getMessageType().equals("video")
				|| bean.getMessageType().equals("voice")) {
			PublicAccountApi api = new PublicAccountApi();
			url = api.getMediaFileUrl(message.get("MediaId").toString());
		} else if (bean.getMessageType().equals("news")) {
			List<HashMap<String, Object>> mediaList = (List<HashMap<String, Object>>) message
					.get("Articles");
			StringBuffer sb = new StringBuffer();
			// Title, Description and PicUrl are required, while MaterialId and Url are optional.
			// Items are joined by "@#@" with no trailing separator, so three items give a@#@b@#@c.
			for (int i = 0; i < mediaList.size(); i++) {
				HashMap<String, Object> map = mediaList.get(i);
				CrashLogger.trace("devlog", "map==>>" + map);
				NewsItemBean itemBean = new NewsItemBean();
				itemBean.setTitle(map.get("Title").toString());
				itemBean.setDescription(map.get("Description").toString());
				if (map.containsKey("MaterialId")) {
					itemBean.setMediaId(map.get("MaterialId").toString());
				}
				itemBean.setPicUrl(map.get("PicUrl").toString());
				if (map.containsKey("Url")) {
					itemBean.setUrl(map.get("Url").toString());
				}
				if (i == mediaList.size() - 1) {
					sb.append(itemBean.toJsonString());
				} else {
					sb.append(itemBean.toJsonString() + "@#@");
				}
			}
			bean.setMessage(sb.toString());
		}

		if (bean.getMessageType().equals("voice")
				|| bean.getMessageType().equals("video")) {
			owner.chatHelper.downloadFile(bean.getMessageType(), url);
		}
		// For media types the URL overwrites the message body, so readers find the file location
		// in the message field.
		if (!TextUtils.isEmpty(url)) {
			bean.setMessage(url);
		}
		LocalDao dao = new LocalDao();
		dao.saveAudistyleChatMessage(bean);
		// 发送广播
		Intent intent = new Intent();
		intent.setAction("com.cybedor.konka.service.ChatService.audistyle.getmessage");
		// The bean travels under a key taken from a string resource, so receivers must read the
		// extra with that same resource.
		intent.putExtra(
				TApplication.appContext.getString(R.string.common_dispacher), bean);
		TApplication.appContext.sendBroadcast(intent);
	}
}
