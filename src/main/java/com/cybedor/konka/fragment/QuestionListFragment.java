/*
 * Shows a pull-to-refresh list of questions for one tag, which is read from the fragment
 * arguments. The fragment owns the questions list, the adapter and the page counter. Its load,
 * refresh and load-more tasks read tag and page, and they write their results back into those
 * fields. Resume and refresh reset page to 1 and replace the rows, while load more appends rows.
 */
package com.cybedor.konka.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.TopicAdapter2;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class QuestionListFragment extends BaseFragment implements PullRefreshListener {
	PullToRefreshListView listView;
	ArrayList<QuestionBean> questions = new ArrayList<QuestionBean>();
	TopicAdapter2 adapter;
	/**
	 * Next page number to request. Tasks read it when they fetch and increment it after a
	 * successful result.
	 */
	int page;
	/**
	 * Starts empty and is set from the arguments in createView. While it is empty or null,
	 * onResume starts no load.
	 */
	String tag = "";

	private void loadQuestions(String tag) {
		PoolExecutor.execute(new QuestionListLoadTask(this, getActivity(), "", true, tag));
	}

	@Override
	protected View createView() {
		tag = getArguments().getString(getActivity().getString(R.string.intent_key_id));
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_list, null);
		return rootView;
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.questionListView);
	}

	@Override
	protected void setListeners() {
		listView.setOnRefreshListener(this);
		listView.getRefreshableView().setOnItemClickListener(new QuestionItemClickListener(this));
	}

	@Override
	protected void loadData() {
		adapter = new TopicAdapter2(getActivity(), questions);
		listView.getRefreshableView().setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		page = 1;
		PoolExecutor.execute(new QuestionListRefreshTask(this));
	}

	@Override
	public void onLoadMore() {
		PoolExecutor.execute(new QuestionListLoadMoreTask(this));
	}

	@Override
	public void onResume() {
		// Each return to the fragment reloads from page 1, replacing the rows already shown.
		page = 1;
		if (!TextUtils.isEmpty(tag)) {
			loadQuestions(tag);
		}
		super.onResume();
	}
}
