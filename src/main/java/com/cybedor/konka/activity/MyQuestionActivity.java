/*
 * Lists the current user's questions and an archive list in two pull-to-refresh lists with a
 * search box, and serves as the base class of MyAnswerListActivity. The activity handles pulls on
 * the question list itself, while the archive list uses QuestionPullListener. Loading, paging,
 * deletion and search each run as a task on PoolExecutor that works on the protected lists and the
 * page field. Subclasses can override the protected initData, loadInitial and setupStatusBar;
 * initListeners calls setupStatusBar as its last step. A result for request code 41 writes a new
 * answer count and answer list into the question at selectedIndex.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CategoryAdapter2;
import com.cybedor.konka.adapter.TopicAdapter2;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.LoadingDialog;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的提问
 */
public class MyQuestionActivity extends BaseActivity implements PullRefreshListener {

	protected TitleView titleView;
	protected EditText searchEditText;
	protected ImageButton searchButton;
	protected PullToRefreshListView questionListView;
	protected TopicAdapter2 questionAdapter;
	protected int selectedIndex;// 修改回答索引
	protected View touchView;// 触屏区域
	protected View emptyView;// 空提示层
	protected PullToRefreshListView articleListView;// 归档列表
	protected CategoryAdapter2 articleAdapter;// 归档适配器
	protected ArrayList<QuestionBean> questions = new ArrayList<QuestionBean>();
	protected ArrayList<QuestionBean> articles = new ArrayList<QuestionBean>();
	protected int page;// 内容索引
	protected String keyword = "";// 关键字搜索
	protected String type = "";
	protected int total;// 回答最大数
	protected TextView emptyText;
	protected PullRefreshListener refreshListener = new QuestionPullListener(
			this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_myquestion;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.tv_view);
		searchEditText = (EditText) findViewById(R.id.et_mysearch_search);
		searchButton = (ImageButton) findViewById(R.id.ibtn_myquestion_search);
		questionListView = (PullToRefreshListView) findViewById(R.id.plv_myquestion_list);
		touchView = findViewById(R.id.layout_title);
		emptyView = findViewById(R.id.layout_myquestion_empty);
		articleListView = (PullToRefreshListView) findViewById(R.id.plv_content_list3);
		emptyText = (TextView) findViewById(R.id.tv_content_empty);
	}

	@Override
	protected void initData() {
		page = 1;
		titleView.setTitle(R.string.title_myquestion);

		questionAdapter = new TopicAdapter2(this, questions);
		questionListView.getRefreshableView()
				.setAdapter(questionAdapter);
		// The first load starts, with a loading dialog, before the pull listener is attached to
		// the question list.
		loadInitial();
		questionListView.setOnRefreshListener(this);
		articleAdapter = new CategoryAdapter2(this, articles);
		articleListView.getRefreshableView()
				.setAdapter(articleAdapter);
		articleListView.setOnRefreshListener(refreshListener);
	}

	protected void loadInitial() {
		LoadingDialog.show(this, getString(R.string.loading_data), true);
		PoolExecutor.execute(new QuestionListTask(this));
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		titleView.setRightBtnVisibility(View.GONE);
		titleView.setRightButton(getString(R.string.btn_cancel),
				new ClearSearchClickListener(this));// 清空检索监听
		touchView.setOnTouchListener(new QuestionTouchHideListener(this));// 触屏隐藏搜索
		searchEditText.setOnTouchListener(new QuestionTouchShowListener(this));// 编辑框状态变化监听
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));// 搜索内容改变监听
		// This call comes last, so a subclass that overrides setupStatusBar replaces the search
		// and item listeners but keeps the title and search-box listeners set above.
		setupStatusBar();
	}

	protected void setupStatusBar() {
		searchButton.setOnClickListener(new QuestionSearchClickListener(this));// 搜索点击监听
		questionListView.getRefreshableView()
				.setOnItemClickListener(new QuestionItemClickListener(this));
		questionListView.getRefreshableView()
				.setOnItemLongClickListener(new QuestionItemLongClickListener(
						this));
		articleListView.getRefreshableView()
				.setOnItemClickListener(new ArchivedQuestionItemClickListener(
						this));
	}

	@Override
	public void onRefresh() {
		// A pull-down restarts paging at page 1 before the task is queued; load-more leaves page
		// unchanged here.
		page = 1;
		PoolExecutor.execute(new QuestionRefreshTask(this));
	}

	// 上拉加载
	@Override
	public void onLoadMore() {
		PoolExecutor.execute(new QuestionLoadMoreTask(this));
	}

	void deleteQuestion(String id, int position) {
		PoolExecutor.execute(new QuestionDeleteTask(this,
				id, position));
	}

	protected void searchQuestions(String keywords, String type) {
		// type is stored on the activity, while the keywords are only passed to the task and the
		// keyword field is left as it was.
		this.type = type;
		PoolExecutor.execute(new QuestionPageTask(this,
				this, getString(R.string.loading), true, keywords, type));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 41 with RESULT_OK and non-null data is handled; every other result
		// goes straight to super.
		if (requestCode == 41
				&& resultCode == RESULT_OK && null != data) {
			// 更新数量
			int count = data.getIntExtra(getString(R.string.total_count), 0);
			ArrayList<AnswerBean> answers = (ArrayList<AnswerBean>) data
					.getSerializableExtra(getString(R.string.answer));
			// selectedIndex must be a valid index into questions. For example, if the child
			// returns total_count 3, answerCount becomes "3", that question's answer list is
			// cleared and refilled from the returned list in place, and the adapter then redraws.
			// A missing count gives "0".
			questions.get(selectedIndex).setAnswerCount(String.valueOf(count));
			questions.get(selectedIndex).getAnswers().clear();
			questions.get(selectedIndex).getAnswers().addAll(answers);
			questionAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
