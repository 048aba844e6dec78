/*
 * Lets the user find contacts by keyword, or open the phone-contact or nearby search screens. A
 * keyword search runs AddContactThread under a progress dialog. Its reply arrives in
 * onSearchResult, which opens SearchFriendResultActivity with the users found and the
 * selectedNames list. When the screen sets up, LoadContactsTask also runs under a progress dialog.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 添加联系人
 * 
 */
public class ContactAddActivity extends BaseActivity implements View.OnClickListener {
	private TitleView titleView;
	private EditText searchEdit;
	private ImageView clearIcon;
	private TextView searchByPhoneView;
	private TextView searchByNearbyView;
	/**
	 * Passed along with search results; nothing in this class adds to it.
	 */
	ArrayList<String> selectedNames = new ArrayList<String>();
	Handler handler = new ContactAddHandler(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_contact_add;
	}

	/**
	 * Only status "10000" is handled; other statuses are ignored here. An empty model list shows a
	 * no-data toast instead of opening the results screen.
	 */
	void onSearchResult(ResponseBean response) {
		if (response.getStatus().equals("10000")) {
			// The raw list is stored as a Serializable, which ArrayList is.
			ArrayList searchUsers = ((ListBean) response.getObject())
					.getModelList();
			if (searchUsers.size() == 0) {
				ToastUtil.show(this, getString(R.string.toast_has_no_data));
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable(this.getString(R.string.extra_contacts), searchUsers);
				bundle.putSerializable(this.getString(R.string.extra_selected_contacts), this.selectedNames);
				IntentUtil.startActivityWithBundle(this, SearchFriendResultActivity.class, bundle);
			}
		}
	}

	private void searchUser(String keyword) {
		DialogUtil.showProgress(this, getString(R.string.dialog_search_user),
				new AddContactThread(this, keyword));
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) this.findViewById(R.id.title_view);
		this.searchEdit = (EditText) this.findViewById(R.id.contact_add_edit);
		this.clearIcon = (ImageView) this.findViewById(R.id.contact_add_clear);
		this.searchByPhoneView = (TextView) this.findViewById(R.id.contact_add_search_by_phone);
		this.searchByNearbyView = (TextView) this.findViewById(R.id.contact_add_search_by_nearby);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(this.getString(R.string.titlebar_add_contact));
		this.setupStatusBar();
	}

	@Override
	protected void initListeners() {
		this.titleView.showBackButton();
		this.clearIcon.setOnClickListener(this);
		this.searchByPhoneView.setOnClickListener(this);
		this.searchByNearbyView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The view with id contact_add_clear starts the search rather than clearing the field. The
		// keyword is trimmed, so input of only spaces gets the prompt toast.
		case R.id.contact_add_clear:
			final String keyword = this.searchEdit.getText().toString().trim();
			if (TextUtils.isEmpty(keyword)) {
				ToastUtil.show(this, this.getString(R.string.prompt_contact_search));
			} else {
				this.searchUser(keyword);
			}
			break;
		case R.id.contact_add_search_by_phone:
			IntentUtil.startActivity(ContactAddActivity.this, PhoneContactActivity.class);
			break;
		case R.id.contact_add_search_by_nearby:
			IntentUtil.startActivity(ContactAddActivity.this, AudistyleSearchActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs LoadContactsTask under a progress dialog each time initData runs.
	 */
	private void setupStatusBar() {
		DialogUtil.showProgress(this, getString(R.string.dialog_load_contact), new LoadContactsTask(this));
	}

}
