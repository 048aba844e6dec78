/*
 * Shows one group's details and sets which of the dismiss and exit buttons is visible, based on
 * the group id and menu type passed in the launching intent. onAfterSetup stores the intent
 * extras. initData then uses them to hide one button and starts an asynchronous load on
 * PoolExecutor. refreshViews copies the groupInfo bean into the views. Both buttons share one
 * click listener, and requestGroupAction and fetchGroupInfo hand this activity to tasks on
 * PoolExecutor and TaskExecutor. A send-result broadcast closes the progress dialog and reports
 * the outcome in a toast.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 群组信息
 */
public class GroupInfoActivity extends BaseActivity {

	private TitleView		titleView;
	private ImageView		avatarView;
	private TextView		nameView, memberCountView;
	private TextView		descriptionView;
	private ImageView		ownerAvatarView;
	private TextView		ownerNameView;
	private Button			dismissButton, exitButton;

	String					groupId;
	int						fromType;

	LocalDao groupController;
	GroupInfoBean groupInfo;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_group_info;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.titleView);
		avatarView = (ImageView) findViewById(R.id.group_info_image);
		nameView = (TextView) findViewById(R.id.group_info_name);
		memberCountView = (TextView) findViewById(R.id.group_info_count);
		descriptionView = (TextView) findViewById(R.id.group_info_description);
		ownerAvatarView = (ImageView) findViewById(R.id.group_info_owner_image);
		ownerNameView = (TextView) findViewById(R.id.group_info_owner_name);
		dismissButton = (Button) findViewById(R.id.group_info_dismiss);
		exitButton = (Button) findViewById(R.id.group_info_exit);
	}

	@Override
	protected void initData() {
		groupController = new LocalDao();
		groupInfo = new GroupInfoBean();

		titleView.setTitle(R.string.group_info);

		// Reads fromType, so onAfterSetup must already have stored it. A value of 1 hides the
		// dismiss button, 2 hides the exit button, and any other value, including a still-unset 0,
		// hides neither.
		switch (fromType) {
			case 1:
				hideDismissButton();
				break;
			case 2:
				hideExitButton();
				break;
			default:
				break;
		}
		loadGroupInfo();
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		dismissButton.setOnClickListener(clickListener);
		exitButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onAfterSetup() {
		Intent intent = getIntent();
		groupId = intent.getStringExtra(getString(R.string.app_group_id));
		// The default of 2 means a launch without the menu-type extra behaves as case 2 and hides
		// the exit button.
		fromType = intent.getIntExtra(getString(R.string.app_group_menu_type), 2);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		if ("com.cybedor.konka.service.ChatService.sendresult".equals(intent.getAction())) {
			DialogUtil.dismissProgress();
			// The success flag defaults to false, so a broadcast without it is reported as a
			// failure.
			ToastUtil.show(this,
					intent.getBooleanExtra(getString(R.string.intent_send_response), false)
							? getString(R.string.message_send_success) : getString(R.string.message_send_failure));
		}
		// Every broadcast, matched or not, still goes on to the base class handler.
		super.handleBroadcast(context, intent);
	}

	/**
	 * 事件监听
	 */
	private View.OnClickListener clickListener = new GroupInfoClickListener2(this);

	/**
	 * 解散按钮 隐藏
	 */
	private void hideDismissButton() {
		if (dismissButton.getVisibility() == View.VISIBLE) {
			// GONE also frees the button's layout space, unlike INVISIBLE.
			dismissButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 退出按钮 隐藏
	 */
	private void hideExitButton() {
		if (exitButton.getVisibility() == View.VISIBLE) {
			exitButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载群组数据
	 */
	private void loadGroupInfo() {
		PoolExecutor.execute(new GroupInfoLoader(this));
	}

	/**
	 * 群信息
	 */
	final void refreshViews() {
		ImageDisplay.showCircle(avatarView, 0, groupInfo.getImage());
		nameView.setText(groupInfo.getName());
		// The member count and the maximum fill the format string in that order, e.g. 12 members
		// of at most 50 pass 12 then 50.
		memberCountView.setText(String.format(getString(R.string.group_info_membercount),
				groupInfo.getMembers(), groupInfo.getMaxMembers()));
		descriptionView.setText(groupInfo.getDescriptionValue());
		// With no owner, the owner avatar and name are left untouched and keep whatever they
		// showed before.
		if (groupInfo.getOwner() != null) {
			ImageDisplay.showPlain(ownerAvatarView, 1, groupInfo.getOwner().getPortrait());
			ownerNameView.setText(groupInfo.getOwner().getNick());
		}
	}

	final void requestGroupAction() {
		PoolExecutor.execute(new JoinGroupTask(this, GroupInfoActivity.this,
				getString(R.string.handle_wait), true));
	}

	final void fetchGroupInfo() {
		TaskExecutor.execute(new SaveGroupInfoTask(this));
	}
}
