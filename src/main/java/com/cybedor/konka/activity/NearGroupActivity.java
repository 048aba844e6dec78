/*
 * Shows a pull-to-refresh list of nearby groups through CountListAdapter. Pages are loaded with
 * NearGroupLoadTask on PoolExecutor, and keyword searches run NearGroupQueryRunnable on
 * TaskExecutor. Tapping a group opens GroupInfoActivity with a menu type chosen by whether the
 * user is already a member. The handler field holds a NearGroupHandler built with this activity.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CountListAdapter;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 附近的群
 */
public class NearGroupActivity extends BaseActivity {
	
	/**
	 * These are the menu-type values for GroupInfoActivity; openGroupInfo sends only modeCreate or
	 * modeJoin.
	 */
	private final int modeCreate = 1;
	private final int modeJoin = 2;
	private final int modeManage = 3;
	
	protected boolean isSelectMode;
	private TitleView titleView;
	PullToRefreshListView listView;
	BaseAdapter adapter;
	ArrayList<GroupInfoBean> groups;
	LocalDao dataManager;
	private View footerView;
	int page = 1;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_neargroup;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.tv_view);
		listView = (PullToRefreshListView) findViewById(R.id.lv_neargroup_list);
		footerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.footer_view, null);
	}

	@Override
	protected void initData() {
		dataManager = new LocalDao();
		groups = new ArrayList<GroupInfoBean>();
		// 设置标题
		titleView.setTitle(getString(R.string.title_nearby));
		// 设置分页栏
		footerView.setVisibility(View.GONE);
		adapter = new CountListAdapter(this,groups);
		// 设置列表
		listView.getRefreshableView().setAdapter(adapter);
		// 设置分页
		listView.getRefreshableView().addFooterView(footerView);
		// The first load passes the current page, 1, as the type argument.
		loadByType(page);
	}

	// 加载活动
	void loadByType(int type) {
		PoolExecutor.execute(new NearGroupLoadTask(this, type));
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		listView.getRefreshableView()
				.setOnItemClickListener(new NearGroupItemClickListener(this));// 活动条目监听
		listView.setOnRefreshListener(new NearGroupPullListener(this));// 设置下拉更新监听
	}

	// 打开群信息
	void openGroupInfo(String groupId, boolean isMember) {
		Bundle bundle = new Bundle();
		bundle.putString(getString(R.string.app_group_id), groupId);
		if (isMember) {
			// Members get modeCreate (1) and non-members get modeJoin (2), both stored under the
			// menu-type key next to the group id.
			bundle.putInt(getString(R.string.app_group_menu_type), modeCreate);
		} else {
			bundle.putInt(getString(R.string.app_group_menu_type), modeJoin);
		}
		IntentUtil.startActivityWithBundle(this, GroupInfoActivity.class, bundle);
	}

	// 搜索群组
	void searchGroups(String keyword) {
		TaskExecutor.execute(new NearGroupQueryRunnable(this, keyword));
	}

	/**
	 * The handler is created during field initialisation, on the thread that constructs the
	 * activity.
	 */
	Handler handler = new NearGroupHandler(this);
}
