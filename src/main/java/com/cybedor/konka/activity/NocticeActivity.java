/*
 * Shows training notices in a pull-to-refresh list. initData creates the list and NoticeAdapter,
 * then loads page 1 with 10 rows through NocticeLoadTask. Refresh goes to NocticeRefreshListener,
 * which receives the activity and can call loadNotices. titleView and context are inherited from
 * BaseActivity.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.NoticeAdapter;
import com.cybedor.konka.bean.TrainNotifyBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class NocticeActivity extends BaseActivity {
	
	PullToRefreshListView listView;
	
	NoticeAdapter adapter;
	ArrayList<TrainNotifyBean> noticeList;
	
	int page = 1;
	
	/**
	 * row and currentPage go to the task along with refresh, a waiting message and a progress flag
	 * of true. initData passes 10, 1 and true.
	 */
	final void loadNotices(int row,int currentPage,boolean refresh) {
		PoolExecutor.execute(new NocticeLoadTask(this, context, getString(R.string.waiting_message) , true,row,currentPage,refresh));
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_noctice_layout;
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.notice_listview);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.noctice_title);
		noticeList = new ArrayList<TrainNotifyBean>();
		adapter = new NoticeAdapter(context, noticeList);
		listView.getRefreshableView().setAdapter(adapter);
		page = 1;
		loadNotices(10,page,true);
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		listView.setOnRefreshListener(new NocticeRefreshListener(this));
	}

}
