/*
 * Shows the new-friends list filled with placeholder entries. The title bar has an extra image
 * button handled by OpenContactAddClickListener.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ContactAdapter;
import com.cybedor.konka.bean.ContactBean;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 朋友界面栏中非好友列表
 * 
 */
public class ContactNewActivity extends BaseActivity implements View.OnClickListener {
	private ListView contactList;
	private TitleView titleView;
	ArrayList<ContactBean> contacts = new ArrayList<ContactBean>();

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_friend_new;
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) findViewById(R.id.title_view);
		this.contactList = (ListView) findViewById(R.id.contact_new_list);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(this.getString(R.string.new_friends));
		this.contacts.clear();
		// fills the list with copies of one empty entry
		ContactBean contact = new ContactBean();
		this.contacts.add(contact);
		// Each addAll appends the list to itself, doubling its size: 1, 2, 4 and so on. Six calls
		// leave 64 entries, all the same ContactBean object.
		this.contacts.addAll(contacts);
		this.contacts.addAll(contacts);
		this.contacts.addAll(contacts);
		this.contacts.addAll(contacts);
		this.contacts.addAll(contacts);
		this.contacts.addAll(contacts);
		this.contactList.setAdapter(new ContactAdapter(this, this.contacts));
	}

	@Override
	protected void initListeners() {
		this.titleView.showBackButton();
		this.titleView.setExtraImageBtn(R.drawable.module_address_book_group_selected,
				new OpenContactAddClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// The switch has only a default branch, so every click is ignored.
		switch (v.getId()) {
		default:
			break;
		}
	}

}
