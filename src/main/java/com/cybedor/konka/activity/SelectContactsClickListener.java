/*
 * Confirms a contact selection in one of two modes. Mode "1" collects the jids of the selected
 * contacts and broadcasts an invite with the source id, name and extra while showing progress.
 * Mode "0" gathers six parallel lists of the selected contacts' details and returns them as the
 * activity result. Any other mode does nothing, and an empty selection in either mode only shows a
 * toast.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 好友选择
 */
class SelectContactsClickListener implements View.OnClickListener {
	
	final SelectContactsActivity activity;
	
	SelectContactsClickListener(SelectContactsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(activity.mode)) {

			ArrayList<String> selectedJid = new ArrayList<String>();
			// Selection is read from the adapter's map keyed by position, so those positions must
			// match indexes in contacts.
			for (int i = 0; i < activity.contacts.size(); i++) {
				if (activity.adapter.selected.containsKey(i)) {
					selectedJid.add(activity.contacts.get(i).getUserJid());
				}
			}
			if (selectedJid.size() == 0) {
				ToastUtil.show(activity,
						activity.getString(R.string.no_contacts_selected));
			} else {
				// This mode shows progress and sends the invite as a broadcast with the action
				// below; it neither sets a result nor finishes the screen.
				DialogUtil.showProgress(activity,
						activity.getString(R.string.invite_friend_message));
				Intent intent = new Intent();
				intent.putStringArrayListExtra("list", selectedJid);
				intent.putExtra(
						activity.getString(R.string.intent_key_id),
						activity.sourceId);
				intent.putExtra(activity
						.getString(R.string.intent_key_group_name),
						activity.sourceName);
				intent.putExtra(activity
						.getString(R.string.intent_key_group_portrait),
						activity.sourceExtra);
				intent.setAction("com.cybedor.konka.service.ChatService.invitefriend");
				activity.sendBroadcast(intent);
			}
		} else if ("0".equals(activity.mode)) {
			ArrayList<String> nickName = new ArrayList<String>();
			ArrayList<String> phoneNum = new ArrayList<String>();
			ArrayList<String> sex = new ArrayList<String>();
			ArrayList<String> signature = new ArrayList<String>();
			ArrayList<String> portrait = new ArrayList<String>();
			ArrayList<String> selectedUserNo = new ArrayList<String>();
			// All six lists are filled in the same pass, so index i in each one refers to the same
			// contact; for example, the second selected contact's nick name and number are both at
			// index 1.
			for (int i = 0; i < activity.contacts.size(); i++) {
				if (activity.adapter.selected.containsKey(i)) {
					nickName.add(activity.contacts.get(i).getNickName());
					phoneNum.add(activity.contacts.get(i).getAccount());
					sex.add(activity.contacts.get(i).getSex());
					signature.add(activity.contacts.get(i).getSignature());
					portrait.add(activity.contacts.get(i).getPortrait());
					selectedUserNo.add(activity.contacts.get(i).getUserNo());
				}
			}
			// nickName grows by one entry per selected contact, even when the value is null, so
			// its size equals the selection count.
			if (nickName.size() == 0) {
				ToastUtil.show(activity,
						activity.getString(R.string.no_contacts_selected));
			} else {
				Intent intent = new Intent();
				intent.putStringArrayListExtra(activity
						.getString(R.string.extra_number), phoneNum);
				intent.putStringArrayListExtra(activity
						.getString(R.string.extra_nick_name), nickName);
				intent.putStringArrayListExtra(activity
						.getString(R.string.extra_sex), sex);
				intent.putStringArrayListExtra(activity
						.getString(R.string.extra_signature), signature);
				intent.putStringArrayListExtra(activity
						.getString(R.string.extra_portrait), portrait);
				intent.putStringArrayListExtra(activity
						.getString(R.string.extra_diver_no), selectedUserNo);

				
				// The lists go back to the caller under resource-string keys, so the caller must
				// read them with the same keys.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}

		}

	}

}
