/*
 * Lets the user search questions and page through the results in a pull-to-refresh list. The
 * fragment holds the keyword, the result items, the adapter and the page counter. A button search
 * starts SearchTask and a statistics log, a pull starts SearchRefreshTask, and the list's
 * load-more callback starts SearchLoadMoreTask. onAttach stores the activity, which createView,
 * loadData and the item listener all use.
 */
package com.cybedor.konka.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CategoryAdapter2;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements PullRefreshListener {
	EditText searchInput;
	private ImageButton searchButton;
	PullToRefreshListView listView;
	Activity activity;
	CategoryAdapter2 adapter;
	ArrayList<QuestionBean> items = new ArrayList<QuestionBean>();
	int page;
	/**
	 * Empty until the first button search. A pull before that sends an empty keyword to the search
	 * API.
	 */
	String keyword = "";

	/**
	 * Resets page to 1, then queues the statistics log and the search. text is the search term,
	 * while the log reads keyword, which the button listener has set to the same value.
	 */
	final void search(String text) {
		page = 1;
		PoolExecutor.execute(new SaveKeywordRunnable(this));
		PoolExecutor.execute(new SearchTask(this, activity, TApplication.appContext
				.getString(R.string.searching), true, text));
	}

	@Override
	protected View createView() {
		rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_search, null);
		return rootView;
	}

	@Override
	protected void initViews() {
		searchInput = (EditText) rootView.findViewById(R.id.searchInput);
		searchButton = (ImageButton) rootView.findViewById(R.id.searchButton);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
	}

	@Override
	protected void setListeners() {
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		listView.getRefreshableView().setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	protected void loadData() {
		adapter = new CategoryAdapter2(activity, items);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(this);
		// Starts at page 1; each new search from the button starts there again.
		page = 1;
	}

	@Override
	public void onRefresh() {
		page = 1;
		PoolExecutor.execute(new SearchRefreshTask(this));
	}

	@Override
	public void onLoadMore() {
		PoolExecutor.execute(new SearchLoadMoreTask(this));
	}

	@Override
	public void onAttach(Activity activity) {
		// Stored in onAttach, which comes before the view is created, so the field is set by the
		// time createView inflates with it.
		this.activity = activity;
		super.onAttach(activity);
	}
}
