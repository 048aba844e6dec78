/*
 * Lists a group's members with the current user's own entry pinned to the top, and lets a manager
 * select members and remove them. Members load behind a progress dialog. handleMemberList and
 * refreshList both reorder the shared members list, rebuild the adapter index and redraw. After
 * that, handleMemberList saves the list in the background and refreshList starts a sync thread.
 * Selections live in the adapter's selectedItems, keyed by list position. A removal result with
 * status "10000" broadcasts the removed ids, clears the selection and reloads.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.SelectableListAdapter;
import com.cybedor.konka.bean.GroupBean;
import com.cybedor.konka.bean.GroupMemberBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity {

	String						groupId;
	private String				userId;

	private String				permission;
	/**
	 * Replaced in onAfterSetup by the intent extra, which can be null, so every use checks for
	 * null first.
	 */
	private String				selfId		= "";

	TitleView					titleView;
	private Button				selectAllButton;

	View						emptyView;
	ListView					listView;
	private LetterIndexView		letterIndexView;

	Button						deleteButton;
	private boolean				selectAllMode	= false;

	ArrayList<GroupMemberBean>	members;
	SelectableListAdapter		memberAdapter;
	ArrayList<String>           selectedIds;
	ArrayList<String>           removedIds;
	ArrayList<String>           memberIds;

	/**
	 * The current user's own entry, relabelled with the "me" role text and kept at index 0 of
	 * members.
	 */
	public GroupMemberBean		selectedMember;
	TextView					countView;
	boolean						changed			= false;

	private final int			maxCount		= 3;

	boolean						initialized;
	String						editLabel;

	Handler						handler			= new GroupMemberHandler(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_group_member;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.titleView);
		emptyView = findViewById(R.id.group_member_empty);
		listView = (ListView) findViewById(R.id.group_member_list);
		deleteButton = (Button) findViewById(R.id.group_member_delete_button);
		selectAllButton = (Button) findViewById(R.id.select_all_button);
		letterIndexView = (LetterIndexView) findViewById(R.id.letterindexview);
	}

	@Override
	protected void initData() {
		initialized = true;
		titleView.setTitle(getString(R.string.group_member_title));
		members = new ArrayList<GroupMemberBean>();
		memberAdapter = new SelectableListAdapter(this, members, listView);
		listView.setAdapter(memberAdapter);
		selectedIds = new ArrayList<String>();
		countView = (TextView) findViewById(R.id.group_member_delete_count);
		loadMembers();
	}

	@Override
	protected void initListeners() {
		titleView.setBackBtn(new GroupMemberBackListener(this));
		listView.setOnItemClickListener(new GroupMemberItemClickListener(this));
		deleteButton.setOnClickListener(new GroupMemberConfirmListener(this));
		selectAllButton.setOnClickListener(new GroupMemberClearListener(this));
		setupLetterIndex();
		editLabel = getString(R.string.member_edit);
		setupEditButton();
	}

	@Override
	protected void onAfterSetup() {
		Intent intent = getIntent();
		groupId = intent.getStringExtra(getString(R.string.GroupId));
		userId = intent.getStringExtra(getString(R.string.GroupName));
		permission = intent.getStringExtra(getString(R.string.ChatType));
		selfId = intent.getStringExtra(getString(R.string.UserName));
		super.onAfterSetup();
	}

	/**
	 * 删除操作
	 */
	void removeMember(String userIds) {
		// Passes the ids string unchanged to an OpenMemberInfoTask run on TaskExecutor.
		TaskExecutor.execute(new OpenMemberInfoTask(this, userIds));
	}

	/**
	 * 删除用户handler
	 */
	void handleRemoveResult(ResponseBean msg) {
		DialogUtil.dismissProgress();
		// "10000" is the only status treated as success; any other status shows the response's
		// info text and leaves the selection as it was.
		if ("10000".equals(msg.getStatus())) {
			changed = true;
			Intent m = new Intent();
			m.setAction("com.cybedor.konka.service.ChatService.removemember");
			// removedIds is sent as it stands, so it must already hold the removed names when the
			// response arrives; the value read under the GroupName key goes out as the group-name
			// extra.
			m.putStringArrayListExtra(getString(R.string.intent_key_namelist), removedIds);
			m.putExtra(getString(R.string.intent_key_group_id), groupId);
			m.putExtra(getString(R.string.intent_key_group_name), userId);
			sendBroadcast(m);
			ToastUtil.show(this, getString(R.string.message_success_group_member_deleted));
			// The selection is cleared before reloading so positions chosen in the old list do not
			// carry over to the new one.
			memberAdapter.selectedItems.clear();
			deleteButton.setText(getString(R.string.group_member_confirm));
			loadMembers();
		}
		else {
			ToastUtil.show(this, msg.getInfo());
		}
	}

	/**
	 * 获取群成员列表handler
	 */
	final void handleMemberList(ResponseBean msg) {
		if ("10000".equals(msg.getStatus())) {
			GroupBean groupInfo = (GroupBean) msg.getObject();
			members.clear();
			members.addAll(groupInfo.getGroupMembers());
			// The manager flag from each response replaces the one from the intent, so
			// setupEditButton can add the edit button after a reload.
			permission = groupInfo.getManagerFlag();
			setupEditButton();
			// Takes the entry whose user name equals selfId out of its place and keeps it in
			// selectedMember, with the "me" text in its head-pinyin field.
			for (int i = 0; i < members.size(); i++) {
				if (selfId != null && selfId.equals(members.get(i).getUserName())) {
					selectedMember = new GroupMemberBean();
					selectedMember = members.get(i);
					selectedMember.setHeadPinyin(getString(R.string.group_member_role_me));
					members.remove(i);
				}
			}
			// Reinserting at index 0 puts the own entry first, e.g. [A, Me, B] becomes [Me, A, B].
			if (selfId != null && !"".equals(selfId)) {
				members.add(0, selectedMember);
			}
			// The index is rebuilt over the reordered list before the redraw, and the list is
			// saved only after that.
			memberAdapter.buildIndex();
			memberAdapter.notifyDataSetChanged();
			saveMembers();
		}
	}

	/**
	 * 弹出确认删除dialog
	 */
	final void showConfirmDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(getString(R.string.alert_delete_group_title));
		dialog.setMessage(getString(R.string.group_member_removeconfirm));
		dialog.setConfirmListener(new GroupMemberDialogConfirmListener(this));
		dialog.setCancelButton(getString(R.string.action_cancel),
				new GroupMemberDialogCancelListener(this));
		dialog.show();
	}

	/**
	 * 显示进度
	 */
	final void showProgress() {
		DialogUtil.showProgress(GroupMemberActivity.this,
				getString(R.string.handle_wait), new AddMembersThread(this));
	}

	/**
	 * 有管理权限时显示编辑按钮
	 */
	private void setupEditButton() {
		// Only the exact string "1" adds the edit button; null or any other flag adds nothing.
		if ("1".equals(permission)) {
			titleView.setRightButton(editLabel, new GroupMemberEditToggleListener(this));
		}
	}

	/**
	 * 全选/取消全选事件
	 */
	final void toggleSelectAll() {
		// Switches between no selection and every member except the logged-in user, whose id is
		// compared with each member's user name.
		if (selectAllMode) {
			memberAdapter.selectedItems.clear();
			selectAllMode = false;
		}
		else {
			for (int i = 0; i < members.size(); i++) {
				if (!TApplication.currentUser.getUserId().equals(members.get(i).getUserName())) {
					// Entries are keyed by position, e.g. key 2 maps to members.get(2).
					memberAdapter.selectedItems.put(i, members.get(i));
				}
			}
			selectAllMode = true;
		}
		memberAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载群成员
	 */
	private void loadMembers() {
		// Shows the loading dialog with a GroupMemberRefreshTask; refreshList is where this dialog
		// is dismissed.
		DialogUtil.showProgress(this, getString(R.string.load_wait),
				new GroupMemberRefreshTask(this));
	}

	public void setupLetterIndex() {
		letterIndexView.setVisibility(View.VISIBLE);
		letterIndexView.setupLetters(new GroupMemberSearchCallback(this));
	}

	/**
	 * 后台线程加载群成员
	 */
	private void startSync() {
		// A plain new Thread rather than TaskExecutor, so each call starts a separate thread.
		new Thread(new LoadGroupMembersTask(this)).start();
	}

	/**
	 * 后台保存群成员
	 */
	private void saveMembers() {
		TaskExecutor.execute(new SaveGroupMembersTask(this));
	}

	/**
	 * 刷新列表
	 * 
	 */
	final void refreshList() {
		// Same reordering as in handleMemberList, skipped when the list is empty or selfId is
		// null.
		if (members.size() > 0 && selfId != null) {
			for (int i = 0; i < members.size(); i++) {
				if (selfId.equals(members.get(i).getUserName())) {
					selectedMember = new GroupMemberBean();
					selectedMember = members.get(i);
					selectedMember.setHeadPinyin(getString(R.string.group_member_role_me));
					members.remove(i);
				}
			}
			if (selfId != null && !"".equals(selfId)) {
				members.add(0, selectedMember);
			}
		}
		memberAdapter.buildIndex();
		memberAdapter.notifyDataSetChanged();
		DialogUtil.dismissProgress();
		// The background sync starts only after the list is shown and the dialog is closed.
		startSync();
	}
}
