/*
 * Lists phone contacts taken from the shared TApplication.contactList, with item clicks and a
 * search box handled by helper listener classes. loadContacts shows the cached list at once when
 * it has entries. Otherwise it opens a progress dialog whose callback drives the load.
 * onContactsLoaded closes the dialog and, on success, copies the refreshed shared list into the
 * local contacts list.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.widget.EditText;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.StatusAdapter;
import com.cybedor.konka.bean.PhoneContactBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

public class PhoneContactActivity extends BaseActivity{

	private TitleView titleBar;
	private ListView listView;
	StatusAdapter adapter;
	EditText searchEdit;
	ArrayList<PhoneContactBean> contacts = new ArrayList<PhoneContactBean>();
	Handler handler = new ContactHandler(this); 

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_phone_contact;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title_view);
		listView = (ListView) findViewById(R.id.listView_contact);
		searchEdit = (EditText) findViewById(R.id.edit_contact);
	}

	@Override
	protected void initData() {		
		titleBar.setTitle(R.string.phone_contact);
		// This first adapter reads the shared list directly. fillList replaces it with one over
		// the local copy, and notifyDataSetChanged in onContactsLoaded reaches whichever adapter
		// was set last.
		adapter = new StatusAdapter(this,TApplication.contactList);
		listView.setAdapter(adapter);
		loadContacts();
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();
		listView.setOnItemClickListener(new ContactItemClickListener2(this));
		searchEdit.addTextChangedListener(new ContactSearchWatcher2(this));
	}
	

	private void loadContacts() {
		if(TApplication.contactList != null && TApplication.contactList.size() > 0){
			fillList();
		}else
		{
			DialogUtil.showProgress(PhoneContactActivity.this,getString(R.string.data_load),new ContactReloadCallback(this));
		}
	}

	private void promptReload() {
		DialogUtil.showProgress(PhoneContactActivity.this,getString(R.string.data_load), new ContactSyncCallback(this));
	}
	
	final void fillList() {
		contacts.clear();
		contacts.addAll(TApplication.contactList);
		adapter = new StatusAdapter(this,contacts);
		listView.setAdapter(adapter);
		// A non-empty cached list is still followed by the sync progress dialog. An empty one only
		// shows a no-result toast.
		if(adapter.getCount()>0){
			promptReload();
		}else
		{
			ToastUtil.show(PhoneContactActivity.this, getString(R.string.contact_no_result));
		}				
	}
	
	static void access$2600(PhoneContactActivity activity, ResponseBean responseBean) {
		activity.onContactsLoaded(responseBean);
	}
	
	void onContactsLoaded(ResponseBean responseBean) {
		DialogUtil.dismissProgress();
		// On any other status the local list is left as it was.
		if(responseBean.getStatus().equals("10000")){
			contacts.clear();
			contacts.addAll(TApplication.contactList);
			adapter.notifyDataSetChanged();
		}else
		{
			ToastUtil.show(PhoneContactActivity.this, getString(R.string.exception));
		}
		
	}	
}
