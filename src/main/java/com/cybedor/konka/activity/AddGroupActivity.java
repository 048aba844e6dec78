/*
 * Group-creation screen: initData builds an empty group list behind a FeedAdapter and starts
 * AddGroupTask through TaskExecutor. The title bar's right button gets an AddGroupClickListener,
 * and row taps go to GroupMemberClickListener. createGroup runs AddGroupLoadTask on PoolExecutor
 * instead. The group list, adapter, input box, member names and keyword are package-private, so
 * other classes in this package can reach them.
 */
package com.cybedor.konka.activity;

import android.widget.EditText;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.FeedAdapter;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 功能描述：添加群组界面
 */
public class AddGroupActivity extends BaseActivity {
	ArrayList<GroupBean2> groups;// 群组集合
	FeedAdapter adapter;// 列表适配器
	EditText groupNameInput;// 输入框
	ArrayList<String> memberNames;
	String keyword;

	private TitleView titleView;// 标题
	private ListView listView;// 列表

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_groups;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.header_title);
		listView = (ListView) findViewById(R.id.list);
		groupNameInput = (EditText) findViewById(R.id.groupname_input);

	}

	/**
	 * 加载列表数据
	 */
	private void setupStatusBar() {
		// Starts AddGroupTask on TaskExecutor with the wait message; initData calls it last.
		TaskExecutor.execute(new AddGroupTask(AddGroupActivity.this,
				AddGroupActivity.this, getString(R.string.waite), true));
	}

	@Override
	protected void initData() {
		titleView.setTitle(getString(R.string.add_group));
		memberNames = new ArrayList<String>();
		groups = new ArrayList<GroupBean2>();
		adapter = new FeedAdapter(this, groups);
		listView.setAdapter(adapter);

		// Runs after groups and the adapter are created, so both are non-null by the time the task
		// starts.
		setupStatusBar();
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		titleView.setRightButton(getString(R.string.sure),
				new AddGroupClickListener(this));

		listView.setOnItemClickListener(new GroupMemberClickListener(this));
	}

	/**
	 * 创建群组
	 */
	final void createGroup() {
		PoolExecutor.execute(new AddGroupLoadTask(AddGroupActivity.this,
				AddGroupActivity.this, getString(R.string.loading), true));
	}

}
