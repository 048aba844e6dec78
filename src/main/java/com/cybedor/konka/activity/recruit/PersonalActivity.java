/*
 * Lists FunctionBean entries passed in the intent, under a title taken from the user-id extra.
 * initData binds the adapter to the experiences list, and onAfterSetup refills that same list.
 * When the current user's employee flag is "0" or null, the first entry flagged 培训 is dropped.
 */
package com.cybedor.konka.activity.recruit;

import android.os.Bundle;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter.list.ItemAdapter;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

public class PersonalActivity extends BaseActivity {

	private ListView listView;
	private ArrayList<FunctionBean> experiences = new ArrayList<FunctionBean> ();
	private ItemAdapter adapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_personal;
	}

	@Override
	protected void initViews() {
		listView = (ListView)findViewById(R.id.personal_list);
	}

	@Override
	protected void initData() {
		adapter = new ItemAdapter(context, experiences);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
	}

	@Override
	protected void onAfterSetup() {
		final Bundle extras = getIntent().getExtras();

		// Cleared first so the list holds only this intent's entries; the adapter shares this list
		// object.
		experiences.clear();
		if (extras != null) {
			String filter = extras.getString(getString(R.string.param_user_id));
			ArrayList<FunctionBean> elements = (ArrayList<FunctionBean>) extras.getSerializable(getString(R.string.param_proposer));

			String userType = TApplication.getCurrentUser().getEmployeeFlag();
			if ("0".equals(userType) || userType == null) {
				// The loop breaks right after the removal, so the iterator never advances past a
				// changed list, and only the first match is removed.
				for (FunctionBean item : elements) {
					// 过滤掉第一个培训项
					if (item.getFlag().equals("培训")) {
						elements.remove(item);
						break;
					}
				}
			}

			experiences.addAll(elements);

			titleView.setTitle(filter);
		}
	}

}
