/*
 * Stores a public account's menu that arrives as a packet with subject "200". The body is trimmed
 * to start at its first '{' when one is present, then parsed into a string map. The map's menu
 * value is JSON whose button array holds MenuBean items. The list is saved under FromUserName, and
 * a broadcast tells listeners the menu changed.
 */
package com.cybedor.konka.util;

import android.content.Intent;

import com.quavalia.util.json.ParamParser;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;
import org.json.JSONObject;

class MenuTask implements Runnable {
	final ChatMessageHandler owner;
	final Message message;

	MenuTask(ChatMessageHandler owner, Message message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// The packet must carry a subject, because getSubject is used directly; any other subject
		// is ignored.
		if (message.getSubject().equals("200")) {
			try {
				String body = message.getBody();
				int mormalFlag = body.indexOf("{");
				HashMap<String, String> map = null;
				if (mormalFlag >= 0) {
					// Text before the first brace is dropped; without a brace the whole body is
					// parsed.
					body = body.substring(mormalFlag, body.length());
					map = ParamParser.parseMap(body);
				} else {
					map = ParamParser.parseMap(body);
				}
				String account = map.get("FromUserName");
				JSONObject jObject;
				jObject = new JSONObject(map.get("menu"));
				ArrayList<MenuBean> menu = BaseBean.parseList(jObject.getString("button"), MenuBean.class);
				LocalDao dao = new LocalDao();
				dao.saveAudistyleMenus(menu, account);
				Intent intent = new Intent();
				intent.setAction("com.cybedor.konka.service.ChatService.audistyle.getaudistylemenu");
				TApplication.appContext.sendBroadcast(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
