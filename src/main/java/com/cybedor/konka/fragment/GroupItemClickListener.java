/*
 * On a tap in the group list, stores a fresh chat-target bean for the tapped group in the shared
 * TApplication.chatManager, saves it through UserSettingsStore and opens GroupChatActivity.
 */
package com.cybedor.konka.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.activity.GroupChatActivity;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final GroupListFragment fragment;
	
	GroupItemClickListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TApplication.chatManager = new ChatObjectInfoBean();
		// position indexes filteredGroups, the list the adapter shows, not allGroups. The group
		// name is used as both the chat object id and the username.
		TApplication.chatManager.setChatObjectId(fragment.filteredGroups.get(position).getGroupName());
		TApplication.chatManager.setChatObjectNick(fragment.filteredGroups.get(position).getNaturalName());
		TApplication.chatManager.setChatObjectUsername(fragment.filteredGroups.get(position).getGroupName());
		TApplication.chatManager.setChatType("2");
		TApplication.chatManager.setPortrait(fragment.filteredGroups.get(position).getPortrait());
		UserSettingsStore.saveUserSettings(TApplication.chatManager);
		IntentUtil.startActivity(fragment.getActivity(), GroupChatActivity.class);
	}
};
