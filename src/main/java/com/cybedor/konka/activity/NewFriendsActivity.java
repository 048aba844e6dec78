/*
 * Shows the list of friend requests and reacts to chat-service broadcasts about them. initData
 * creates an empty friendList, hands it to FriendRequestAdapter, then starts
 * NewFriendsSyncRunnable and NewFriendsLoadRunnable on TaskExecutor. Those runnables and the
 * listener classes receive the activity itself, so they can reach the package-visible friendList,
 * adapter and handler. Broadcasts change an entry's signature by list position and refresh the
 * adapter, and a sent verification also returns RESULT_OK with a changed flag to the caller.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.FriendRequestAdapter;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.util.ArrayList;

/**
 * 新的朋友列表界面
 */
public class NewFriendsActivity extends BaseActivity {

	private TitleView titleBar;
	private ListView listView;

	/**
	 * Created in initData and given to FriendRequestAdapter. handleBroadcast edits its entries in
	 * place and then calls notifyDataSetChanged.
	 */
	ArrayList<UserBean> friendList;
	FriendRequestAdapter adapter;

	/**
	 * Set to true once a verification is sent. It is then returned to the caller in the result
	 * intent.
	 */
	private boolean hasChanged;

	Handler handler = new NewFriendsHandler(this);

	/**
	 * Closing the dialog is handled by NewFriendsCancelListener, which receives this activity.
	 */
	private void showMessageDialog(String message) {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(getString(R.string.systemNotice));
		dialog.setMessage(message);
		dialog.setCancelListener(new NewFriendsCancelListener(this));
		dialog.show();
	}

	final void loadFriendInfo(String friendId) {
		TaskExecutor.execute(new NewFriendsRemoveRunnable(this,friendId));
	}

	private void setupStatusBar() {
		TaskExecutor.execute(new NewFriendsSyncRunnable(this));
	}

	final void loadVerifyRequests() {
		TaskExecutor.execute(new NewFriendsLoadRunnable(this));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_new_friends_layout;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.listview);
	}

	@Override
	protected void initData() {
		hasChanged = false;
		titleBar.setTitle(getString(R.string.new_friend_title));
		friendList = new ArrayList<UserBean>();
		adapter = new FriendRequestAdapter(this, friendList);
		listView.setAdapter(adapter);
		setupStatusBar();
		loadVerifyRequests();
	}

	@Override
	protected void initListeners() {
		titleBar.setBackBtn(new NewFriendsBackListener(this));
		titleBar.setRightButton(R.drawable.btn_icon_plus,
				new NewFriendsAddListener(this));
		listView.setOnItemClickListener(new NewFriendsItemClickListener(this));
		listView.setOnItemLongClickListener(new NewFriendsItemLongClickListener(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		// The three incoming-request actions only show a refresh progress dialog. They leave the
		// list as it is.
		if (intent.getAction().equals(
				"com.cybedor.konka.service.ChatService.verifyfriend")
				|| intent.getAction().equals(
						"com.cybedor.konka.service.ChatService.agreeaddgroup")
				|| intent.getAction().equals(
						"com.cybedor.konka.service.ChatService.receiveinvite")) {
			DialogUtil.showProgress(NewFriendsActivity.this, getString(R.string.refresh_friends));

		} else if (intent.getAction().equals(
				"com.cybedor.konka.service.ChatService.sendverifysuccess")) {
			DialogUtil.dismissProgress();
			// A missing position extra defaults to 0, so the first entry is updated. The index
			// must lie within friendList or get throws.
			int index = intent.getIntExtra(getString(R.string.sign_bundle_pos), 0);
			// All three success branches write the same signature value, "3".
			friendList.get(index).setSignature("3");
			adapter.notifyDataSetChanged();
			showMessageDialog(getString(R.string.success_send_verify));
			hasChanged = true;
			// The result is set as soon as a verification is sent, so the caller sees RESULT_OK
			// with the flag even if more broadcasts follow.
			setResult(RESULT_OK, new Intent().putExtra(getString(R.string.bundle_has_changed), hasChanged));
		} else if (intent.getAction().equals(
				"com.cybedor.konka.service.ChatService.agreesuccess")) {
			DialogUtil.dismissProgress();
			int index = intent.getIntExtra(getString(R.string.sign_bundle_pos), 0);
			friendList.get(index).setSignature("3");
			adapter.notifyDataSetChanged();
			ToastUtil.show(NewFriendsActivity.this, getString(R.string.contact_added));
		} else if (intent.getAction().equals(
				"com.cybedor.konka.service.ChatService.receiveresponse")) {
			DialogUtil.dismissProgress();
			// A missing isok extra is treated as failure and shows the failure dialog.
			boolean flag = intent.getBooleanExtra(getString(R.string.bundle_isok), false);
			if (flag) {
				int index = intent.getIntExtra(getString(R.string.sign_bundle_pos),0);
				friendList.get(index).setSignature("3");
				adapter.notifyDataSetChanged();
				ToastUtil.show(NewFriendsActivity.this, getString(R.string.contact_added) );
			} else {
				showMessageDialog(getString(R.string.ask_failure_message));
			}
		}
		// Always forwarded to the base class, whichever branch ran.
		super.handleBroadcast(context, intent);
	}
}
