/*
 * Backs a chat list in which each message's send code picks one of nine ChatMessageView row
 * classes, and codes 9 and up reuse the same class in owner mode. Rows are built or recycled in
 * createOrReuseView. Package-private helpers play audio, open videos, image browsers or member
 * pages, and hand login, member-info and delete tasks to TaskExecutor. Audio playback state lives
 * in fields shared between those helpers and stopAudio. timeIndex maps minute stamps and type "20"
 * message texts to list positions.
 */
package com.cybedor.konka.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.ImageBrowseActivity;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.activity.PlayVideoActivity;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.holder.ChatMessageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatAdapter2 extends BaseAdapter {
	/**
	 * Held by reference, so timeIndex matches this list only as of the last buildTimeIndex call.
	 */
	ArrayList<ChatShowBean> messages;

	public Context context;

	public boolean groupMode = false;

	public HashMap<String, Integer> timeIndex = new HashMap<String, Integer>();

	/**
	 * Indexed by send code 0 to 8, or by code minus 9 for owner rows, so the order must follow the
	 * codes; inserting a class shifts every later mapping.
	 */
	private Class<? extends ChatMessageView>[] viewClasses = (Class<? extends ChatMessageView>[]) new Class<?>[] {
			SingleImageItemView.class, HtmlTextItemView.class,
			VoiceItemView.class, ImageGridItemView.class,
			VideoItemView.class, GifItemView.class, TwoLineItemView.class,
			ImageTitleItemView.class, NewsListItemView.class };

	/**
	 * playingIcon, audioPlayer, frameAnimation and playingFromSelf together form the current
	 * playback state that stopAudio tears down; playingFromSelf picks which static voice icon is
	 * restored.
	 */
	ImageView playingIcon;

	MediaPlayer audioPlayer;

	AnimationDrawable frameAnimation;

	/**
	 * Creates a holder by reflection through its no-argument constructor; if instantiation fails,
	 * it prints the stack trace and returns null.
	 */
	private static ChatMessageView instantiateView(
			Class<? extends ChatMessageView> viewClass) {
		try {
			return viewClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A new row gets a fresh holder whose createView builds the view, while a recycled row reuses
	 * the holder stored as its tag. In both cases message and position are rebound, so the holder
	 * describes the row now being shown.
	 */
	public View createOrReuseView(ChatShowBean message, int position,
			View convertView, Class<? extends ChatMessageView> viewClass,
			boolean isOwner) {
		ChatMessageView holder;
		if (convertView == null) {
			holder = instantiateView(viewClass);
			convertView = holder.createView(this, isOwner);
		} else {
			holder = (ChatMessageView) convertView.getTag();
		}

		holder.message = message;
		holder.position = position;
		holder.needsEventBus();
		return convertView;
	}

	boolean playingFromSelf;

	ArrayList<String> extraList;

	/**
	 * Builds timeIndex at once, so it is ready before the first getView.
	 */
	public ChatAdapter2(Context context, ArrayList<ChatShowBean> messages,
			boolean groupMode) {
		this.context = context;
		this.messages = messages;
		this.groupMode = groupMode;
		buildTimeIndex();
	}

	/**
	 * Wraps the request in an AudioPlayTask and posts it with runOnUiThread, which runs it at once
	 * when already on the UI thread; context must be an Activity or the cast throws
	 * ClassCastException.
	 */
	void playAudio(ImageView imageView, String fileName,
			boolean fromSelf) {
		AudioPlayTask updrawTask = new AudioPlayTask(this, imageView, fromSelf,
				fileName);
		((Activity) context).runOnUiThread(updrawTask);
	}

	void openVideo(ChatShowBean message) {
		// The path comes from DateUtils.getFilePath on the message text and the video directory,
		// and is passed under the send_key string resource.
		String videoName = DateUtils.getFilePath(message.getMessage(),
				AppPaths.videoDir);
		Bundle bundle = new Bundle();
		bundle.putString(context.getString(R.string.send_key), videoName);
		IntentUtil.startActivityWithBundle(context, PlayVideoActivity.class, bundle);
	}

	/**
	 * Splits the message text on commas and prefixes each part with the image endpoint, so "a,b"
	 * yields two URLs. These replace the contents of the shared TApplication.recentKeys, and
	 * allGirdImgcount goes to TApplication.unreadCount. The browser then starts with request code
	 * 30.
	 */
	void openImageBrowser(ChatShowBean message, int position,
			int allGirdImgcount) {

		String url = message.getMessage();
		String[] imgUrlStrings = url.split(",");
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int j = 0; j < imgUrlStrings.length; j++) {
			arrayList.add("http://appfile.example/Index/get_pic?url="
					+ imgUrlStrings[j]);
		}
		TApplication.recentKeys.clear();
		TApplication.recentKeys.addAll(arrayList);
		TApplication.unreadCount = allGirdImgcount;

		Bundle bundle = new Bundle();
		bundle.putBoolean(context.getString(R.string.intent_key_data), true);
		IntentUtil.startActivityForResult(context, ImageBrowseActivity.class,
				bundle, 30);
	}

	/**
	 * Hands an AccountLoginTask for the given user number to TaskExecutor.
	 */
	void runLoginTask(String userNo) {
		AccountLoginTask accountLoginTask = new AccountLoginTask(this, userNo);
		TaskExecutor.execute(accountLoginTask);
	}

	/**
	 * False when no player exists, including after stopAudio has released it.
	 */
	final boolean isAudioPlaying() {
		if (audioPlayer != null) {
			return audioPlayer.isPlaying();
		}
		return false;
	}

	/**
	 * Restores the static voice icon only if the animation is still running. It then releases the
	 * player and nulls it, so isAudioPlaying reports false and a second call does nothing.
	 */
	final void stopAudio() {
		if (frameAnimation != null) {
			if (frameAnimation.isRunning()) {
				frameAnimation.stop();
				if (playingFromSelf) {
					playingIcon.setImageResource(R.drawable.chatto_voice);
				} else {
					playingIcon.setImageResource(R.drawable.chatfrom_voice);
				}
			}
		}
		if (audioPlayer != null) {
			audioPlayer.release();
			audioPlayer = null;
		}
	}

	/**
	 * Public teardown hook; it only stops and frees audio.
	 */
	public void release() {
		stopAudio();
	}

	/**
	 * Opens MemberInfoActivity for chatter_uid; for example relation "1" passes member type 2, and
	 * "5" passes 1.
	 */
	void openMemberInfo(String chatter_uid, String chatRelation) {
		Bundle bundle = new Bundle();
		bundle.putString(context.getString(R.string.intent_key_username), chatter_uid);
		// Maps chatRelation codes to member types; an unknown code puts no member type.
		if ("4".equals(chatRelation)) {
			bundle.putInt(context.getString(R.string.intent_key_member_type), 8);
		} else if ("2".equals(chatRelation)) {
			bundle.putInt(context.getString(R.string.intent_key_member_type), 6);
		} else if ("3".equals(chatRelation)) {
			bundle.putInt(context.getString(R.string.intent_key_member_type), 7);
		} else if ("1".equals(chatRelation)) {
			bundle.putInt(context.getString(R.string.intent_key_member_type), 2);
		} else if ("5".equals(chatRelation)) {
			bundle.putInt(context.getString(R.string.intent_key_member_type), 1);
		}
		IntentUtil.startActivityWithBundle(context, MemberInfoActivity.class, bundle);
	}

	/**
	 * Passes flag and uid to a MemberInfoTask run through TaskExecutor.
	 */
	public void loadMemberInfo(int flag, String chatter_uid) {
		MemberInfoTask memberInfoTask = new MemberInfoTask(this, context, flag,
				chatter_uid);
		TaskExecutor.execute(memberInfoTask);
	}

	/**
	 * Starts a DeleteTask2 with the list position and sendId; the list itself is not changed here.
	 */
	public void deleteMessage(String sendId, final int position) {
		DeleteTask2 deleteTask = new DeleteTask2(this, position, sendId);
		TaskExecutor.execute(deleteTask);
	}

	public void setExtraList(ArrayList<String> list) {
		this.extraList = list;
	}

	/**
	 * Keys each message that is not type "20" by its send time formatted to the minute and keeps
	 * only the first position per minute. For times 10:01, 10:01, 10:02 the map holds 10:01 at 0
	 * and 10:02 at 2. A type "20" message is keyed by its text instead, and a later one with the
	 * same text overwrites the earlier position.
	 */
	public void buildTimeIndex() {
		// Clearing first drops positions of messages no longer in the list.
		timeIndex.clear();
		for (int i = 0; i < messages.size(); i++) {
			String timePrefix = DateUtils.format(
					messages.get(i).getSendTime(), "yyyy-MM-dd HH:mm");
			if ("20".equals(messages.get(i).getMessageType())) {
				timeIndex.put(messages.get(i).getMessage(), i);
			} else if (!timeIndex.containsKey(timePrefix)) {
				timeIndex.put(timePrefix, i);
			}
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// getItemViewType must return a value below this count, so send codes are expected in 0 to
		// 17: nine row classes, each in a plain and an owner form.
		return 18;
	}

	@Override
	public int getItemViewType(int position) {
		return messages.get(position).getSendCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChatShowBean message = messages.get(position);
		int itemType = message.getSendCode();
		// codes 9..17 reuse the view classes of 0..8 with the owner flag set
		boolean isOwner = itemType >= 9;
		if (isOwner) {
			itemType -= 9;
		}
		switch (itemType) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			convertView = createOrReuseView(message, position, convertView,
					viewClasses[itemType], isOwner);
			break;
		default:
			break;
		}
		return convertView;
	}
}
