/*
 * Persists the chat partner last selected as separate string entries in the CacheManager store
 * named by cache_share_perf_name. saveUserSettings writes each field of a ChatObjectInfoBean under
 * its own resource key, and loadUserSettings reads those keys back into a new bean. Both methods
 * must use the same key resources, or a saved value is never found and the default is returned.
 * The note field is written and read only when the chat type is "1".
 */
package com.cybedor.konka.chat;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;

public class UserSettingsStore {

	/**
	 * Each read uses the new bean's own getter as its default, so a key that was never saved keeps
	 * the value that the bean's constructor gave it.
	 */
	public static ChatObjectInfoBean loadUserSettings() {
		ChatObjectInfoBean chatObjectInfoBean = new ChatObjectInfoBean();
		CacheManager chatSharedPreferences = CacheManager.getInstance(
				TApplication.appContext.getString(R.string.cache_share_perf_name), Context.MODE_PRIVATE);

		// The id, nick, portrait and type keys use the share_ resources, while username, dixun
		// number and the extras use their chat_ resources, and saveUserSettings pairs them the
		// same way.
		chatObjectInfoBean.setChatObjectId(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.share_chat_object_id), chatObjectInfoBean.getChatObjectId()));
		chatObjectInfoBean.setChatObjectUsername(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.chat_object_username),
				chatObjectInfoBean.getChatObjectUsername()));
		chatObjectInfoBean.setChatObjectNick(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.share_chat_object_nick), chatObjectInfoBean.getChatObjectNick()));
		chatObjectInfoBean.setPortrait(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.share_chat_object_portrait), chatObjectInfoBean.getPortrait()));
		chatObjectInfoBean.setChatType(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.share_chat_type), chatObjectInfoBean.getChatType()));
		chatObjectInfoBean
				.setChatObjectDixunNumber(chatSharedPreferences.getString(TApplication.appContext
						.getString(R.string.chat_object_dixun_number), chatObjectInfoBean.getChatObjectDixunNumber()));
		chatObjectInfoBean.setExtraOne(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.chat_extr_one), chatObjectInfoBean.getExtraOne()));
		chatObjectInfoBean.setExtraTwo(chatSharedPreferences.getString(
				TApplication.appContext.getString(R.string.chat_extr_two), chatObjectInfoBean.getExtraTwo()));
		// The note is read only when the chat type just loaded is "1". For other types the bean
		// keeps its default even if an older note is still stored.
		if ("1".equals(chatObjectInfoBean.getChatType())) {
			chatObjectInfoBean.setChatObjectNote(chatSharedPreferences.getString(
					TApplication.appContext.getString(R.string.chat_object_note),
					chatObjectInfoBean.getChatObjectNote()));
		}
		return chatObjectInfoBean;
	}

	/**
	 * Overwrites every key except the note. Saving a chat whose type is not "1" leaves the
	 * previous note entry in place, and loadUserSettings hides it by not reading the note for such
	 * types.
	 */
	public static void saveUserSettings(ChatObjectInfoBean chatObjectInfoBean) {

		CacheManager chatSharedPreferences = CacheManager.getInstance(
				TApplication.appContext.getString(R.string.cache_share_perf_name), Context.MODE_PRIVATE);
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.share_chat_object_id),
				chatObjectInfoBean.getChatObjectId());
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.chat_object_username),
				chatObjectInfoBean.getChatObjectUsername());
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.share_chat_object_nick),
				chatObjectInfoBean.getChatObjectNick());
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.share_chat_object_portrait),
				chatObjectInfoBean.getPortrait());
		chatSharedPreferences
				.putString(TApplication.appContext.getString(R.string.share_chat_type), chatObjectInfoBean.getChatType());
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.chat_object_dixun_number),
				chatObjectInfoBean.getChatObjectDixunNumber());
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.chat_extr_one),
				chatObjectInfoBean.getExtraOne());
		chatSharedPreferences.putString(TApplication.appContext.getString(R.string.chat_extr_two),
				chatObjectInfoBean.getExtraTwo());
		// Compares with the bean's type before writing, the same check that loadUserSettings makes
		// after reading the type back.
		if ("1".equals(chatObjectInfoBean.getChatType())) {
			chatSharedPreferences.putString(TApplication.appContext.getString(R.string.chat_object_note),
					chatObjectInfoBean.getChatObjectNote());
		}
	}
}
