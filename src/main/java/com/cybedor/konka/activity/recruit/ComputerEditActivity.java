/*
 * Shows a titled screen with a back button and two buttons; their clicks go to
 * ComputerEditCloseListener and ComputerEditBackListener, each built with this activity.
 */
package com.cybedor.konka.activity.recruit;

import android.widget.Button;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;

public class ComputerEditActivity extends BaseActivity {

	private Button leftButton;
	private Button rightButton;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_computer_edit;
	}

	@Override
	protected void initViews() {
		leftButton = (Button)findViewById(R.id.ce_left);
		rightButton = (Button)findViewById(R.id.ce_right);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.title_edit_computer);
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		leftButton.setOnClickListener(new ComputerEditCloseListener(this));
		rightButton.setOnClickListener(new ComputerEditBackListener(this));
	}

}
