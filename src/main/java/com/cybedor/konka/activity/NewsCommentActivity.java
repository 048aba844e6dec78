/*
 * Lists the comments of one news item and posts new ones; its protected members let subclasses
 * extend it. onAfterSetup reads newsId from the intent and calls setupStatusBar. setupStatusBar
 * attaches BaseItemAdapter2 to commentList, registers this activity as the refresh listener and
 * starts the first load. bindListeners dereferences adapter, so it must run after setupStatusBar.
 * Loading, paging, refreshing and posting are all tasks on PoolExecutor that receive the activity.
 */
package com.cybedor.konka.activity;

import android.widget.Button;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.BaseItemAdapter2;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.MyEditText;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/*
 * 新闻评论界面（公共部分）
 */
public class NewsCommentActivity extends BaseActivity implements
		PullRefreshListener {
	
	protected TitleView titleBar;
	protected Button sendButton;
	protected int page;
	protected MyEditText inputEdit;
	protected int selectedIndex;
	protected PullToRefreshListView listView;
	protected String newsId;
	protected BaseItemAdapter2 adapter;
	protected ArrayList<NewsCommentBean> commentList;
	protected NewsCommentBean replyTarget;
	/**
	 * Starts at -1, set in the constructor.
	 */
	protected int replyPosition;

	protected void setupStatusBar() {
		adapter = new BaseItemAdapter2(NewsCommentActivity.this, commentList);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(this);
		page = 1;
		loadComments();
	}
	
	protected void bindListeners() {
		sendButton.setOnClickListener(new NewsCommentSubmitListener(this));
		adapter.setActionListener(new NewsCommentReplyListener(this));
		adapter.setEmptyListener(new NewsCommentCountListener(this));
	}

	/**
	 * Lists and indexes are set before any view exists, so commentList is ready when
	 * setupStatusBar builds the adapter.
	 */
	public NewsCommentActivity() {
		commentList = new ArrayList<NewsCommentBean>();
		replyPosition = -1;
		selectedIndex = 0;
	}

	/**
	 * The content, atUserId, atUsername and commentId go to CommentPostTask unchanged, along with
	 * a progress message and a flag of true.
	 */
	void submitComment(String content, String atUserId,
			String atUsername, String commentId) {
		PoolExecutor.execute(new CommentPostTask(this,
				NewsCommentActivity.this, getString(R.string.post_comment_message), true,
				content, atUserId, atUsername, commentId));
	}

	private void loadComments() {
		PoolExecutor.execute(new CommentLoadMoreTask(
				NewsCommentActivity.this, NewsCommentActivity.this,
				getString(R.string.waiting_message), true));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_comment_layout;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title);
		listView = (PullToRefreshListView) findViewById(R.id.comment_listview);
		inputEdit = (MyEditText) findViewById(R.id.editor);
		sendButton = (Button) findViewById(R.id.button);
	}

	@Override
	protected void initData() {
		titleBar.setTitle(R.string.news_comment_title);
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();
		inputEdit.setOnClipboardListener(new CommentPasteListener(this));
		bindListeners();
	}

	@Override
	protected void onAfterSetup() {
		// getExtras() must be non-null here. newsId has to be set before setupStatusBar starts the
		// first load.
		newsId = getIntent().getExtras().getString(getString(R.string.bundle_id));
		setupStatusBar();
		super.onAfterSetup();
	}
	
	@Override
	public void onRefresh() {
		// Refresh resets to page 1 before queuing the task. Load-more leaves page for its task to
		// handle.
		page = 1;
		PoolExecutor.execute(new CommentRefreshTask(
				NewsCommentActivity.this));
	}

	@Override
	public void onLoadMore() {
		PoolExecutor.execute(new CommentPageLoadTask(
				NewsCommentActivity.this));
	}

}
