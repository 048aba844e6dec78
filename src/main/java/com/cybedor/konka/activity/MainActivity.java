package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity2 {

	/**
	 * This is set in onCreate so finishMain() can close the main screen from elsewhere. It is
	 * never cleared here.
	 */
	private static MainActivity instance;
	
	RadioGroup tabGroup;
	com.cybedor.konka.fragment.UserCenterFragment discoverFragment;
	private TextView badgeView;
	private com.cybedor.konka.fragment.HomeFragment contactsFragment;
	private com.cybedor.konka.fragment.WebViewFragment chatFragment;
	private com.cybedor.konka.fragment.TagSelectFragment homeFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	int currentTab = -1;
	private boolean isInForeground = false;
	
	int newMessageCount = 0;
	int newFriendCount = 0;

	/**
	 * Selecting the current tab again does nothing. The back stack entry is named by the index,
	 * e.g. "2". popBackStack(name, 0) pops entries above that name while keeping the named entry
	 * itself, then a new entry with the same name is added.
	 */
	void switchTab(int position) {
		if (currentTab != position) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			Fragment fragment = fragments.get(position);
			ft.replace(R.id.fragment_layout, fragment);
			getSupportFragmentManager().popBackStack(position+"", 0);
			ft.addToBackStack(position+"");
			ft.commit();
			currentTab = position;
		}
	}
	
	public static void finishMain() {
	   if (instance != null) {
		   instance.finish();
	    }
	}
	
	private void initFragments() {
		contactsFragment = new com.cybedor.konka.fragment.HomeFragment();
		chatFragment = new com.cybedor.konka.fragment.WebViewFragment();		 
		homeFragment = new com.cybedor.konka.fragment.TagSelectFragment();
		discoverFragment = new com.cybedor.konka.fragment.UserCenterFragment();
		fragments.add(contactsFragment);
		fragments.add(chatFragment);
		fragments.add(homeFragment);
		fragments.add(discoverFragment);
		// The list order fixes the tab indices used elsewhere: 0 contactsFragment, 1 chatFragment,
		// 2 homeFragment, 3 discoverFragment. onActivityResult relies on indices 1 and 2.
		switchTab(0);
	}
	
	private void fetchUnreadCounts() {
		    PoolExecutor.execute(new EmptyResponseCallback(this));
	}
	
	void refreshBadge() {
		// The badge shows friend requests plus unread messages. For example, 60 + 50 = 110
		// displays "99+", 0 hides it, and 7 shows "7".
		int count = newFriendCount + newMessageCount;
		if (count > 0) {
			badgeView.setVisibility(View.VISIBLE);
			if (count > 99) {
				badgeView.setText("99+");
			} else {
				badgeView.setText(count + "");
			}
		} else {
			badgeView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void syncFriendRequests() {
		   PoolExecutor.execute(new FriendInfoCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		if (intent.getAction().equals("com.cybedor.konka.messagetab.newmessagetips")) {
			newMessageCount = intent.getIntExtra(getString(R.string.totalNumber), 0);
			refreshBadge();
		} else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.refreshhomefriends")) {
			// 无需处理
		} else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.updateui")) {
			initSystemBar();
		} else if (intent.getAction().equals("com.cybedor.konka.contanttab.getnewfriend")) {
			refreshContacts();
		} else if (intent.getAction().equals("com.cybedor.konka.messagetab.newfriendtips")) {
			newFriendCount = intent.getIntExtra(getString(R.string.bundle_key_count), 0);
			refreshBadge();
		} else if (intent.getAction().equals("com.cybedor.konka.home_switch_box_view")) {
			tabGroup.check(R.id.main_tab_user);
		}
		super.handleBroadcast(context, intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		badgeView = (TextView) findViewById(R.id.main_tab_badge);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean rs = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the first back press acts; key repeats are ignored. Every back event is
			// consumed (returns true), so the default finish never runs.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				if (currentTab == 0) {
					DialogHelper.showExitDialog(this);
				} else {
					// Checking the home tab triggers MainTabListener rather than calling switchTab
					// directly.
					tabGroup.check(R.id.main_tab_home);
				}
			}
			rs = true;
		} else {
			rs = super.dispatchKeyEvent(event);
		}
		return rs;
	}

	@Override
	protected void initData() {
		initFragments();
		syncFriendRequests();
		initSystemBar();
		refreshContacts();
		fetchUnreadCounts();
	}

	@Override
	protected void initListeners() {
		tabGroup.check(R.id.main_tab_home);
		tabGroup.setOnCheckedChangeListener(new MainTabListener(this));
	}
	
	public void initSystemBar() {
		// This runs only while isInForeground is false; onStart sets it false and onStop sets it
		// true.
		if (!isInForeground) {
			 TaskExecutor.execute(new UnreadMessageCountCallback(this));
		}
	}
	
	protected void refreshContacts() {
			TaskExecutor.execute(new NewFriendCountCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (currentTab == 1) {
			chatFragment.onActivityResult(requestCode, resultCode, data);
		} else if (currentTab == 2) {
			homeFragment.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 35 && resultCode == RESULT_OK) {
			contactsFragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);
	}
	
	@Override
    protected void onStart() {
		isInForeground = false;
		super.onStart();
	}
	
	@Override
    protected void onStop() {
		isInForeground = true;
		super.onStop();
	}
	
}
