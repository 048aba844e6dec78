/*
 * Shows one of three news feeds in a pull-to-refresh list, chosen by an integer code in the
 * intent. onAfterSetup picks the request path and title, and initData reads that title. Initial
 * loading and pull-to-refresh run as tasks on PoolExecutor that receive the activity and reach its
 * package-visible page, url, newsList, adapter and footer fields. onLoadMore has no body.
 */
package com.cybedor.konka.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CommentAdapter;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 *  新闻列表界面
 */
public class NewsActivity extends BaseActivity implements PullRefreshListener {

	private TitleView titleBar;
	/**
	 * Current page number, reset to 1 in initData and on every pull-to-refresh.
	 */
	int page;
	InformationApi dataService;
	private String title;
	private int type;
	String url;
	ArrayList<NewsDetailBean> newsList;
	BaseAdapter adapter;
	PullToRefreshListView listView;

	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	
	/**
	 * Package-visible flag, cleared in initData.
	 */
	boolean loading;
	
	private void setupStatusBar() {
		PoolExecutor.execute(new NewsLoadTask(this,NewsActivity.this,
				getString(R.string.loading_news_message), true));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_news;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title);
		listView = (PullToRefreshListView) findViewById(R.id.news_listview);
		
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_more_layout, null); 
		footerText = (TextView) footerView.findViewById(R.id.loading_more_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.loading_more_pg);
        // The footer starts hidden and disabled.
        footerView.setVisibility(View.GONE);
        footerView.setEnabled(false); 
	}

	@Override
	protected void initData() {
		titleBar.setTitle(title);
		
		newsList = new ArrayList<NewsDetailBean>();
		adapter = new CommentAdapter(NewsActivity.this, newsList);
		
		
		// The footer is added to the pull-to-refresh wrapper, while the adapter goes on the
		// wrapper's inner list view.
		listView.addView(footerView);
		listView.getRefreshableView().setAdapter(adapter);
		
		listView.setOnRefreshListener(this);
		
		loading = false;
		page = 1;
		dataService = new InformationApi();
		setupStatusBar();
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();

		listView.setOnScrollListener(new NewsScrollListener(this));
		listView.getRefreshableView()
				.setOnItemClickListener(new NewsItemClickListener2(this));
	}

	@Override
	protected void onAfterSetup() {
		// A missing code defaults to 1. Codes outside 1 to 3 fall back to the news feed, so 7
		// gives the same url and title as 1.
		type = getIntent().getIntExtra(getString(R.string.intent_key_code),1);
		switch (type) {
		case 1:
			url = "infomationAction.findNews";
			title = getString(R.string.konka_news);
			break;
		case 2:
			url = "infomationAction.findspecialOffers";
			title = getString(R.string.hot_offers);
			break;
		case 3:
			url = "infomationAction.findbrandActivity";
			title = getString(R.string.brand_activity);
			break;
		default:
			url = "infomationAction.findNews";
			title = getString(R.string.konka_news);
			break;
		}

		// Super is called only after url and title are set.
		super.onAfterSetup();
	}

	@Override
	public void onRefresh() {
		// Refresh restarts from page 1 before the task is queued.
		page = 1;
		PoolExecutor.execute(new NewsRefreshTask(this));
	}

	@Override
	public void onLoadMore() {

	}

}
