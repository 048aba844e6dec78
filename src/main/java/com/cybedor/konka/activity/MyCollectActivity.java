/*
 * Shows the user's collections in two tabbed pull-to-refresh lists, one of NewsDetailBean items
 * and one of QuestionBean items, plus a separate search list. Each load, search and delete runs as
 * a task on PoolExecutor. Taps, long presses, tab changes and search-box touches each go to a
 * small listener class that is given this activity and works on its package-visible fields. Each
 * list is handed to its adapter when the adapter is created, so tasks and listeners share the
 * lists through these fields. Collections reload on every onResume.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CategoryAdapter2;
import com.cybedor.konka.adapter.CommentAdapter;
import com.cybedor.konka.adapter.TopicAdapter;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.DeletEditText;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {

    TitleView titleView;
    DeletEditText searchEditText;
    private ImageButton clearButton;
    private RadioGroup tabGroup;
    PullToRefreshListView answerListView;
    PullToRefreshListView questionListView;
    CommentAdapter answerAdapter;
    TopicAdapter questionAdapter;
    int loadType;
    View touchView;// 触屏区域
    View emptyView;// 空提示层
    PullToRefreshListView searchListView;// 搜索列表
    int tabIndex;// 标签索引
    CommentAdapter collectedAnswerAdapter;// 搜索资讯收藏
    CategoryAdapter2 collectedQuestionAdapter;// 搜索问答收藏
    ArrayList<NewsDetailBean> answers = new ArrayList<NewsDetailBean>();// 资讯集合
    ArrayList<NewsDetailBean> collectedAnswers = new ArrayList<NewsDetailBean>();// 搜索的列表
    ArrayList<QuestionBean> questions = new ArrayList<QuestionBean>();// 问答集合
    ArrayList<QuestionBean> collectedQuestions = new ArrayList<QuestionBean>();// 搜索问答的集合
    int page = 1;// 分页
    boolean loading;// 正在加载
    String keyword = "";// 收藏关键字搜索
    /**
     * A single listener object serves the pull gestures of both tab lists.
     */
    private PullRefreshListener refreshListener = new CollectPullListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.tv_view);
        searchEditText = (DeletEditText) findViewById(R.id.et_title_search);
        clearButton = (ImageButton) findViewById(R.id.iv_home_search);
        tabGroup = (RadioGroup) findViewById(R.id.rg_content_tab);
        answerListView = (PullToRefreshListView) findViewById(R.id.plv_content_list);
        questionListView = (PullToRefreshListView) findViewById(R.id.plv_content_list2);
        touchView = findViewById(R.id.layout_title);
        emptyView = findViewById(R.id.layout_content_empty);
        searchListView = (PullToRefreshListView) findViewById(R.id.plv_content_list3);
    }

    @Override
    protected void initData() {
        page = 1;
        // Tab index 1 is the starting tab; searchCollect also sets it back to 1.
        tabIndex = 1;
        titleView.setTitle(R.string.mine_collec);
        answerAdapter = new CommentAdapter(this, answers);
        answerListView.getRefreshableView().setAdapter(answerAdapter);
        answerListView.setOnRefreshListener(refreshListener);// 设置上下加载刷新
        questionAdapter = new TopicAdapter(this, questions);
        questionListView.getRefreshableView().setAdapter(questionAdapter);
        questionListView.setOnRefreshListener(refreshListener);// 设置上下加载刷新
        // Checks the answer tab in code as the initial selection.
        tabGroup.check(R.id.answer_bt);
        // These search adapters wrap collectedAnswers and collectedQuestions, which are kept apart
        // from answers and questions so search results do not replace the main lists.
        collectedAnswerAdapter = new CommentAdapter(this, collectedAnswers);
        collectedQuestionAdapter = new CategoryAdapter2(this, collectedQuestions);
    }

    // 搜索
    void searchCollect(String keyword) {
        tabIndex = 1;
        // The keyword, the loading text and a true flag are all handed to the task.
        PoolExecutor.execute(new CollectFirstPageTask(this, this, getString(R.string.loading), true, keyword));
    }

    // 删除收藏
    void deleteCollect(String id, int position) {
        // The task receives both the record id and the row position in the list.
        PoolExecutor.execute(new CollectDeleteTask(this, id, position));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        // The cancel button is configured here but starts hidden.
        titleView.setRightBtnVisibility(View.GONE);
        titleView.setRightButton(getString(R.string.btn_cancel), new MyCollectCancelClickListener(this));// 取消键
        clearButton.setOnClickListener(new SearchClickListener2(this));// 清空按钮
        searchEditText.setEditTextOnTouch(new TouchShowListener(this));// 编辑框状态变化监听
        touchView.setOnTouchListener(new TouchHideListener(this));// 触屏隐藏搜索
        answerListView.getRefreshableView().setOnItemClickListener(new NewsItemClickListener(this));// 资讯条目监听
        questionListView.getRefreshableView().setOnItemClickListener(new AnswerItemClickListener(this));// 问答条目监听
        answerListView.getRefreshableView().setOnItemLongClickListener(new ItemLongClickListener(this));// 删除检索资讯收藏
        questionListView.getRefreshableView().setOnItemLongClickListener(new AnswerItemLongClickListener(this));// 删除检索问答收藏
        searchListView.getRefreshableView().setOnItemClickListener(new CollectItemClickListener(this));// 检测列表
        tabGroup.setOnCheckedChangeListener(new MyCollectTabCheckedListener(this));// 设置标签监听
    }

    // 加载收藏
    void loadByType(int type) {
        PoolExecutor.execute(new CollectPageTask(this, type));
    }

    @Override
    protected void onResume() {
        // loadType is set to 1 before each reload on resume. The current page value, 1 unless
        // changed elsewhere, is what loadByType passes to CollectPageTask as its type argument.
        loadType = 1;
        loadByType(page);
        super.onResume();
    }
}
