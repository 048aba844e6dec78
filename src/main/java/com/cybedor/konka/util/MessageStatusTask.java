/*
 * Turns one incoming message map and an optional sender into a ContactBean2 chat list item, saves
 * it through LocalDao and broadcasts the update action so listeners can refresh. The bean's fields
 * are filled from map keys as they stand: both portrait and number take FromUserName, department
 * holds the formatted CreateTime, and contactId holds MsgType.
 */
package com.cybedor.konka.util;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleChatActivity;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

import java.util.Map;

class MessageStatusTask implements Runnable {
	final ChatMessageHandler owner;
	final Map message;
	final PublicAccountBean sender;

	MessageStatusTask(final ChatMessageHandler owner, final Map map, final PublicAccountBean sender) {
		this.owner = owner;
		this.message = map;
		this.sender = sender;
	}

	@Override
	public void run() {
		ContactBean2 bean = new ContactBean2();
		// The map must hold FromUserName, CreateTime and MsgType, or toString on a missing value
		// throws NullPointerException.
		bean.setPortrait(message.get("FromUserName").toString());
		bean.setDixunNumber(message.get("FromUserName").toString());
		bean.setFirstLetter("7");
		// CreateTime is in seconds and must parse as a long; multiplying by 1000 gives
		// milliseconds, for example 60 becomes 60000.
		bean.setDepartment(DateUtils.format(
				Long.parseLong(message.get("CreateTime").toString()) * 1000,
				"yyyy-MM-dd HH:mm:ss"));
		bean.setContactId(message.get("MsgType").toString());
		if (bean.getContactId().equals("text")) {
			// Content is read only for text messages; other types leave the email field unset.
			bean.setEmail(message.get("Content").toString());
		}
		// Without a sender, the name and logo fields stay unset.
		if (sender != null) {
			bean.setRemarkName(sender.getPublicName());
			bean.setUsername(sender.getPublicName());
			bean.setPhoneNumber(sender.getPublicLogo());
		}
		// Index is 0 or 1 depending on the static setupStatusBar result of the chat activity.
		if (AudistyleChatActivity.setupStatusBar()) {
			bean.setIndex(0);
		} else {
			bean.setIndex(1);
		}
		LocalDao dao = new LocalDao();
		dao.saveChatListItem(bean);

		// 发送广播刷新界面
		Intent intent = new Intent();
		// The broadcast carries group id "0" under a key taken from a string resource.
		intent.putExtra(TApplication.appContext.getString(R.string.intent_key_group_id), "0");
		intent.setAction("com.cybedor.konka.service.ChatService.updateui");
		TApplication.appContext.sendBroadcast(intent);
	}
}
