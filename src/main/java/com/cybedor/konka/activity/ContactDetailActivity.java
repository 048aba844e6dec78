/*
 * Shows a contact's details on the layout shared with the add-contact details screen, titled as my
 * contact, with the name and two info rows made visible. No data is filled in and no listeners are
 * registered, so clicks do nothing.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 菜单中联系人的详细资料
 * 
 */
public class ContactDetailActivity extends BaseActivity implements View.OnClickListener {
	private TitleView titleView;
	private TextView nameView;
	private View firstRow;
	private View secondRow;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_friends_info;
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) findViewById(R.id.title_view);
		this.nameView = (TextView) this.findViewById(R.id.contact_info_name);
		this.firstRow = this.findViewById(R.id.contact_info_first_row);
		this.secondRow = this.findViewById(R.id.contact_info_second_row);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(this.getString(R.string.my_contact));
		this.titleView.showBackButton();
		// The name view and both rows are set visible here, whatever their state in the layout.
		this.nameView.setVisibility(View.VISIBLE);
		this.firstRow.setVisibility(View.VISIBLE);
		this.secondRow.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void onClick(View v) {

	}

}
