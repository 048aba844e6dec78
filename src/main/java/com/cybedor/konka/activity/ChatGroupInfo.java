/*
 * Shows a chat group's avatar, name, description, notice and owner, and lets the user leave or
 * disband it. GroupInfoLoadTask fetches the group data off the UI thread, and showGroupInfo
 * displays it. showGroupInfo also reads the group's extra info to decide whether the action button
 * says disband or exit. The rows and the action button share one click listener, and the confirm
 * dialogs built here hand their work to separate listener and task classes. A leave reply arrives
 * in onDeleteGroupResult and a disband reply arrives as a broadcast; on success, either path runs
 * a cleanup task, broadcasts the deletion, returns RESULT_OK and closes the screen.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

/**
 * 群组信息
 * 
 */
public class ChatGroupInfo extends BaseActivity {
	private TitleView titleView;
	private ImageView avatarView;
	private Button actionButton;
	private TextView nameView;
	private TextView descView;
	private TextView ownerView;
	private TextView noticeView;
	private View noticeRow;
	private View nameRow;
	private View memberRow;
	private View clearHistoryRow;
	/**
	 * Group id taken from the starting intent in onAfterSetup.
	 */
	String groupId;
	private final int requestCodeInvite = 3;
	private final int requestCodeEdit = 4;
	String defaultType = "2";
	/**
	 * Becomes true only after a successful request-21 result reloads the group.
	 */
	boolean hasChanged = false;
	/**
	 * initData sets this to an empty bean so showOwnerDialog can read its extra info before any
	 * load finishes; each non-null group passed to showGroupInfo replaces it.
	 */
	GroupInfoBean group;
	private final int requestCodeMore = 6;
	Handler handler = new GroupInfoMessageHandler(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_chat_group_info;
	}

	/**
	 * The progress dialog is dismissed in both branches. Status "10000" means the leave succeeded;
	 * any other status only shows the server info and keeps the screen open.
	 */
	void onDeleteGroupResult(ResponseBean response) {
		DialogUtil.dismissProgress();
		if ("10000".equals(response.getStatus())) {
			this.setupStatusBar();
			ToastUtil.show(this, getString(R.string.dialog_exit_group_success));
			// This is the same deletegroupsuccess broadcast that the disband path in
			// handleBroadcast sends.
			Intent intent = new Intent("com.cybedor.konka.service.ChatService.deletegroupsuccess");
			this.sendBroadcast(intent);
			this.setResult(RESULT_OK);
			this.finish();
		} else {
			ToastUtil.show(this, response.getInfo());
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		// The disband outcome comes as a boolean extra on the destroyresult broadcast. A missing
		// extra counts as failure because the default is false.
		if ("com.cybedor.konka.service.ChatService.destroyresult".equals(intent.getAction())) {
			DialogUtil.dismissProgress();
			if (intent.getBooleanExtra(this.getString(R.string.intent_send_response), false)) {
				this.setupStatusBar();
				ToastUtil.show(this, getString(R.string.dialog_disband_group_success));
				this.sendBroadcast(new Intent("com.cybedor.konka.service.ChatService.deletegroupsuccess"));
				this.setResult(RESULT_OK);
				this.finish();
			} else {
				ToastUtil.show(this, getString(R.string.dialog_disband_group_fail));
			}
		}
		// Every broadcast, whether matched or not, is still passed to the base class.
		super.handleBroadcast(context, intent);
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) findViewById(R.id.title_view);
		this.avatarView = (ImageView) findViewById(R.id.chat_group_info_avatar);
		this.actionButton = (Button) findViewById(R.id.chat_group_info_action_button);
		this.nameView = (TextView) findViewById(R.id.friend_info_name);
		this.descView = (TextView) findViewById(R.id.chat_group_info_desc);
		this.noticeView = (TextView) findViewById(R.id.chat_group_info_notice);
		this.ownerView = (TextView) findViewById(R.id.chat_group_info_owner);
		this.noticeRow = findViewById(R.id.chat_group_info_notice_row);
		this.nameRow = findViewById(R.id.chat_group_info_name_row);
		this.memberRow = findViewById(R.id.chat_group_info_member_row);
		this.clearHistoryRow = findViewById(R.id.chat_group_info_clear_history_row);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(R.string.nav_menu_chat_detail);
		this.group = new GroupInfoBean();
		this.loadGroupInfo();
	}

	@Override
	protected void initListeners() {
		this.titleView.setBackBtn(new GroupInfoBackClickListener(this));
		GroupInfoClickListener groupInfoClickListener = new GroupInfoClickListener(this);
		this.noticeRow.setOnClickListener(groupInfoClickListener);
		this.nameRow.setOnClickListener(groupInfoClickListener);
		this.memberRow.setOnClickListener(groupInfoClickListener);
		this.clearHistoryRow.setOnClickListener(groupInfoClickListener);
		this.actionButton.setOnClickListener(groupInfoClickListener);
	}

	@Override
	protected void onAfterSetup() {
		// get group_id
		this.groupId = this.getIntent().getStringExtra(this.getString(R.string.intent_key_id));
	}

	/**
	 * A null group is ignored, which keeps the current views and the previous group field.
	 */
	void showGroupInfo(GroupInfoBean group) {
		if (null == group) {
			return;
		}
		this.group = group;
		// When the chat manager exists, it gets the group's name and image as the chat nick and
		// portrait.
		if (null != group && null != TApplication.chatManager) {
			TApplication.chatManager.setChatObjectNick(group.getName());
			TApplication.chatManager.setPortrait(group.getImage());
		}
		ImageDisplay.show(this.avatarView, 0, group.getImage());
		this.nameView.setText(group.getName());
		this.descView.setText(group.getDescriptionValue());
		this.noticeView.setText(group.getNotice());
		// A group without an owner shows an empty owner field instead of failing.
		this.ownerView.setText(null == group.getOwner() ? "" : group.getOwner().getNick());
		// Extra info "1" marks the viewer as owner and labels the button disband. Any other
		// non-null value labels it exit. Null leaves the button's existing text.
		if (null != group.getExtraInfo()) {
			if ("1".equals(group.getExtraInfo())) {
				this.actionButton.setText(this.getString(R.string.dialog_disband_group));
			} else {
				this.actionButton.setText(this.getString(R.string.dialog_exit_group));
			}
		}
	}

	/**
	 * Runs GroupInfoCleanupTask on TaskExecutor. It is called just before finishing after a
	 * successful leave or disband.
	 */
	private void setupStatusBar() {
		TaskExecutor.execute(new GroupInfoCleanupTask(this));
	}

	final void showExitDialog() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setTitle(getString(R.string.reminder));
		confirmDialog.setMessage(getString(R.string.dialog_invite_group_exit));
		confirmDialog.setConfirmListener(new GroupInfoQuitDialogListener(this));
		confirmDialog.setCancelButton(getString(R.string.cancel), new GroupInfoCancelDialogListener(this));
		confirmDialog.show();
	}

	final void showClearDialog() {
		DialogUtil.showProgress(this, getString(R.string.dialog_clear_history), new GroupInfoExitTask(this));
	}

	/**
	 * Uses the same extra-info test as showGroupInfo. Before the group loads, the empty bean's
	 * extra info is tested, and anything other than "1" gives the exit message and buttons.
	 */
	final void showOwnerDialog() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setTitle(getString(R.string.reminder));
		if ("1".equals(this.group.getExtraInfo())) {
			confirmDialog.setMessage(getString(R.string.dialog_disband_group_content));
			confirmDialog.setConfirmListener(new DestroyGroupListener(this));
			confirmDialog.setCancelButton(getString(R.string.cancel), new DismissDialogListener(this));
			confirmDialog.show();
		} else {
			confirmDialog.setMessage(getString(R.string.dialog_exit_group_content));
			confirmDialog.setConfirmButton(getString(R.string.confirm), new ConfirmDialogListener(this));
			confirmDialog.setCancelButton(getString(R.string.cancel), new GroupInfoDismissDialogListener(this));
			confirmDialog.show();
		}
	}

	final void showDisbandConfirm() {
		DialogUtil.showProgress(this, getString(R.string.dialog_waiting), new GroupInfoLoadThread(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 21 reloads the group and sets hasChanged; request 6 (requestCodeMore) only
		// reloads. Other codes and non-OK results do nothing here.
		if (21 == requestCode && RESULT_OK == resultCode) {
			this.loadGroupInfo();
			this.hasChanged = true;
		} else if (requestCodeMore == requestCode && RESULT_OK == resultCode) {
			this.loadGroupInfo();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Hands loading to GroupInfoLoadTask through PoolExecutor. It runs from initData and after the
	 * matching activity results.
	 */
	private void loadGroupInfo() {
		PoolExecutor.execute(new GroupInfoLoadTask(this));
	}
}
