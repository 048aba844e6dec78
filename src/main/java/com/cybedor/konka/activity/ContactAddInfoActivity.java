/*
 * Shows the add-contact details screen with only a title and back button. It registers no
 * listeners, and its click handler does nothing.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 添加联系人的详细资料
 * 
 */
public class ContactAddInfoActivity extends BaseActivity implements View.OnClickListener {
	private TitleView titleView;

	@Override
	protected int getLayoutResId() {
		// Same layout as ContactDetailActivity.
		return R.layout.activity_friends_info;
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) findViewById(R.id.title_view);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(this.getString(R.string.titlebar_add_contact));
		this.titleView.showBackButton();
	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void onClick(View v) {

	}

}
