/*
 * Screen with two buttons that share one AddMoreClickListener, so that listener has to tell them
 * apart by the clicked view.
 */
package com.cybedor.konka.activity;

import android.widget.Button;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：添加更多界面
 */
public class AddMoreActivity extends BaseActivity {
	private Button leftButton;// 左边按钮
	private Button rightButton;// 右边按钮
	private TitleView titleBar;// 标题

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_friend_task;
	}

	@Override
	protected void initViews() {
		leftButton = (Button) findViewById(R.id.button_right_task);
		rightButton = (Button) findViewById(R.id.button_left_task);
		titleBar = (TitleView) findViewById(R.id.header_title);

	}

	@Override
	protected void initData() {
		titleBar.setTitle(getString(R.string.friend_more));
	}

	@Override
	protected void initListeners() {
		// The back button closes through FinishWithResultListener rather than through
		// showBackButton, unlike the other screens here.
		titleBar.setBackBtn(new FinishWithResultListener(this));

		AddMoreClickListener addBtnClick = new AddMoreClickListener(this);

		rightButton.setOnClickListener(addBtnClick);
		leftButton.setOnClickListener(addBtnClick);
	}
}
