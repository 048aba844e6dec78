/*
 * Shows a pull-to-refresh list of nearby people through NewsListAdapter. The list loads with
 * NearPeopleLoadTask on PoolExecutor, and one person's details are fetched with
 * NearPeopleDetailTask on TaskExecutor. isLoading is raised before each list load. openMemberInfo
 * turns a source-type code into the member-type value that MemberInfoActivity receives along with
 * the jid and nickname.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.NewsListAdapter;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 附近的人
 */
public class NearPeopleActivity extends BaseActivity {

	private TitleView titleView;
	PullToRefreshListView listView;
	BaseAdapter adapter;
	ArrayList<MemberInfoBean> members;
	LocalDao dataManager;
	private View footerView;
	int page = 1;
	protected boolean isLoading;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_nearby;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.tv_view);
		listView = (PullToRefreshListView) findViewById(R.id.lv_nearby_list);
		footerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.footer_view, null);
	}

	@Override
	protected void initData() {
		members = new ArrayList<MemberInfoBean>();
		dataManager = new LocalDao();
		// 设置标题
		titleView.setTitle(getString(R.string.title_nearman));
		// 设置分页栏
		footerView.setVisibility(View.GONE);
		adapter = new NewsListAdapter(this, members);
		// 设置列表
		listView.getRefreshableView().setAdapter(adapter);
		// page resets to 1 just before the first load.
		page = 1;
		setupStatusBar();
	}

	// 线程加载数据
	final void setupStatusBar() {
		// The flag is raised before the task is queued, so code that checks it sees the load as in
		// progress straight away.
		isLoading = true;
		PoolExecutor.execute(new NearPeopleLoadTask(this));
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();// 加载返回按钮
		listView.getRefreshableView()
				.setOnItemClickListener(new NearPeopleItemClickListener(this));// 条目监听
		listView.setOnRefreshListener(new NearPeoplePullListener(this));// 设置下拉更新监听
	}

	// 打开成员信息
	final void openMemberInfo(String jid, String nickname, String sourceType) {
		Bundle bundle = new Bundle();
		bundle.putString(getString(R.string.intent_key_userno), jid);
		bundle.putString(getString(R.string.intent_key_username), nickname);
		// Source types map to member types as "1" to 2, "2" to 6, "3" to 7, "4" to 8, "5" to 1 and
		// "6" to 9. For example, sourceType "3" stores 7 under the member-type key. Any other
		// value, including null, adds no member type to the bundle.
		if ("4".equals(sourceType)) {
			bundle.putInt(getString(R.string.intent_key_member_type), 8);
		} else if ("2".equals(sourceType)) {
			bundle.putInt(getString(R.string.intent_key_member_type), 6);
		} else if ("3".equals(sourceType)) {
			bundle.putInt(getString(R.string.intent_key_member_type), 7);
		} else if ("1".equals(sourceType)) {
			bundle.putInt(getString(R.string.intent_key_member_type), 2);
		} else if("5".equals(sourceType)){
			bundle.putInt(getString(R.string.intent_key_member_type), 1);
		} else if("6".equals(sourceType)){
			bundle.putInt(getString(R.string.intent_key_member_type), 9);
		}
		IntentUtil.startActivityWithBundle(this, MemberInfoActivity.class, bundle);
	}

	// 加载成员详情
	void loadDetail(MemberInfoBean member, String type) {
		TaskExecutor.execute(new NearPeopleDetailTask(this, member, type));
	}

	@Override
	protected void onAfterSetup() {
		// Only defers to the base hook and adds nothing here.
		super.onAfterSetup();
	}
}
