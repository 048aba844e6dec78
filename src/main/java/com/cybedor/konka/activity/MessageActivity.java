package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.fragment.ContactsFragment;
import com.cybedor.konka.fragment.DiscoverFragment;
import com.cybedor.konka.fragment.GroupListFragment;
import com.cybedor.konka.fragment.MessageListFragment;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.CrashLogger;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity2 {
    private RadioGroup                  tabGroup;                   // tab标签

    private TextView                    badgeText;                  // 消息提示

    private ImageView                   avatarView;

    TextView                            titleText;

    private List<Fragment>              fragments = new ArrayList<Fragment>(); // Fragment

    private MessageListFragment        chatFragment;

    private ContactsFragment        groupFragment;

    private DiscoverFragment notificationFragment;

    private GroupListFragment          friendFragment;

    private int                         currentTab = -1;

    @Override
    protected int getLayoutId() {
        return 2130903126;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        tabGroup = (RadioGroup) findViewById(R.id.tabBar1);
        badgeText = (TextView) findViewById(R.id.badge16);
        titleText = (TextView) findViewById(R.id.contentText25);
        avatarView = (ImageView) findViewById(R.id.add8);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initData() {
        // 初始化Fragment
        initFragments();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        chatFragment = new MessageListFragment();
        groupFragment = new ContactsFragment();
        notificationFragment = new DiscoverFragment();
        friendFragment = new GroupListFragment();
        fragments.add(chatFragment);
        fragments.add(groupFragment);
        fragments.add(notificationFragment);
        fragments.add(friendFragment);
        showTab(0);
    }

    /**
     * 切换到指定的Fragment
     */
    void showTab(final int position) {
        // Reselecting the showing tab does nothing; currentTab starts at -1 so the first
        // showTab(0) always runs.
        if (this.currentTab != position) {
        	
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fm_container, fragments.get(position));
            // Pops entries stacked above the last one named for this position, keeping that entry
            // (flag 0), before the new transaction adds it again.
            fm.popBackStack("" + position, 0);
            fragmentTransaction.addToBackStack("" + position);
            fragmentTransaction.commit();
            this.currentTab = position;
        }
    }

    @Override
    protected void initListeners() {
        tabGroup.check(R.id.recentTab1);
        tabGroup.setOnCheckedChangeListener(new MessageTabListener(this));
    }

    @Override
    protected void handleBroadcast(final Context context, final Intent intent) {
        if (intent.getAction().equals("com.cybedor.konka.messagetab.newmessagetips")) {// 新消息
            setBadgeCount(intent.getIntExtra(getString(2131428240), 0));
            initSystemBar();
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.updateui")) {// 聊天状态消息
            CrashLogger.debug("\u5237\u65b0\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\uff1d\u300b");
            // Fragments may not have a view yet; the refresh is skipped until the view exists.
            if (chatFragment != null && chatFragment.isViewCreated()) {
                chatFragment.loadConversations();
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.refreshhomefriends")) {// 刷新首页好友

        } else if (intent.getAction().equals("com.cybedor.konka.contanttab.getnewfriend")) {
            initSystemBar();
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.creategroupsuccess")
                || intent.getAction().equals("com.cybedor.konka.service.ChatService.deletegroupsuccess")) {// 创建或删除群
            if (friendFragment != null && friendFragment.isViewCreated()) {
                friendFragment.refreshGroups();
            }
        }
        super.handleBroadcast(context, intent);
    }

    /**
     * 设置小红点数据
     * 
     * @param badgeCount
     */
    void setBadgeCount(int badgeCount) {
        // Zero or a negative count hides the badge but keeps its space (INVISIBLE); above 99 it
        // shows "99+", so 150 shows "99+" and 7 shows "7".
        if (badgeCount > 0) {
            badgeText.setVisibility(View.VISIBLE);
            if (badgeCount > 99) {
                badgeText.setText("99+");
            } else {
                badgeText.setText("" + badgeCount);
            }
        } else {
            badgeText.setVisibility(View.INVISIBLE);
        }
    }

    public void initSystemBar() {
        TaskExecutor.execute(new UnreadBadgeCallback(this));
    }

    @Override
    protected void onStart() {
        // The unread count is refreshed every time the activity becomes visible.
        initSystemBar();
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the fragment of the showing tab first, so the later branches run only
        // while tab 2 or 3 is showing.
        if (currentTab == 0) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        } else if (currentTab == 1) {
            groupFragment.onActivityResult(requestCode, resultCode, data);
        } else if (9 == requestCode && 10 == resultCode) {
            groupFragment.loadFriends();
        } else if ((1 == requestCode && RESULT_OK == resultCode)) {
            String str = data.getStringExtra(getString(2131428156));
            // Scanned text with this prefix goes to the pool-based task; any other text goes to
            // the plain-text task.
            if(str.startsWith("http://api.vendor.example/?type=qrcode")){
            	handleScanResult(str);
            }else{
            	handleQrResult(str);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    private void handleQrResult(String string) {
		TaskExecutor.execute(new ScanTextTask(this,string));
	}
	private void handleScanResult(String str) {
		PoolExecutor.execute(new QrCodeTask(this,str));
		
	}
    
}
