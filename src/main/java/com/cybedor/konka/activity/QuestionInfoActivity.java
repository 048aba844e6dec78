/*
 * Shows one question, passed in as a serialized extra, as a header above a pull-to-refresh list of
 * its answers. onAfterSetup reads the question before handing off to the base class, because
 * initData and initListeners both dereference info. initViews inflates the header, initData fills
 * it and calls setupStatusBar, which binds the adapter and starts loading page 1 on PoolExecutor.
 * Pull-down reloads page 1 and pull-up runs a next-page task. Results from child screens change
 * the shared answers list and count, and the full list and count are then set as this screen's own
 * result.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.MemberAdapter;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.NineGridView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：问题详情界面 <br>
 */
public class QuestionInfoActivity extends BaseActivity implements
        PullRefreshListener {
    protected TitleView titleView; // 问题详情标题View
    protected PullToRefreshListView listView; // 回答列表View
    protected View headerView; // 问题详情头View
    protected QuestionBean info; // 问题信息
    protected ArrayList<AnswerBean> answers = new ArrayList<AnswerBean>(); // 回答列表
    protected MemberAdapter adapter; // 问题回答列表Adapter
    protected View praiseView; // 点赞布局
    protected View collectView; // 收藏布局
    protected View photoView; // 图片布局
    protected TextView timeText; // 时间
    protected TextView countText; // 回答数显示View
    private ImageView avatarImage; // 头像View
    protected TextView nameText; // 问题内容View
    protected TextView statusText; // 问题提问状态View
    View emptyView; // 空View
    protected int page; // 页码
    /**
     * Index in the list view of the answer last opened. For request 40 it is read as position - 1,
     * because the header view takes list slot 0.
     */
    protected int position; // 该条记录Position
    /**
     * Starts at 0 and is parsed from the question's answer count. It goes up by one for each
     * posted answer and down by the number of removed answers; countText is redrawn from it.
     */
    protected int count; // 回答总数
    private View answerView; // 我来解答布局
    private View reportView; // 我有问题

    /**
     * 根据问题Id获取问题解答列表数据
     *
     * @param questionId 问题Id
     */
    public void loadAnswers(String questionId) {
        // The load runs on the pool instead of the UI thread. The loading text, the flag and the
        // question id are handed to the task.
        QuestionMoreTask loadTask = new QuestionMoreTask(this, this,
                getString(R.string.loading), true, questionId);
        PoolExecutor.execute(loadTask);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_question_info;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        listView = (PullToRefreshListView) findViewById(R.id.list);
        emptyView = findViewById(R.id.empty);
        reportView = findViewById(R.id.report);
        answerView = findViewById(R.id.title_right_view);


        initHeaderViews();
    }

    @Override
    protected void initData() {

        // The header must be added before setAdapter, and setupStatusBar at the end of initData is
        // where that call happens. Passing false as isSelectable means taps on the header never
        // reach the item click listener.
        listView.getRefreshableView().addHeaderView(headerView,
                null, false); // 将问题详情添加到头部
        listView.setOnRefreshListener(this); // 设置刷新监听

        nameText.setText(info.getContent()); // 设置标题

        // 设置用户状态
        if (info.getAnonymousFlag().equals("1")) {
            // When the anonymous flag is "1", the author name and portrait are hidden and replaced
            // with a generic label and the default avatar.
            statusText.setText(getString(R.string.anonymous));
            avatarImage.setImageResource(R.drawable.corner_circle_default);
        } else {
            statusText.setText(info.getUserName());
            ImageDisplay.showPlain(avatarImage, 0, info.getUserPortrait());
        }

        if (!TextUtils.isEmpty(info.getAnswerCount())) { // 设置回答个数
            // count stays 0 when the server value is empty. Otherwise it is parsed as a decimal
            // integer, so "12" gives 12.
            count = Integer.valueOf(info.getAnswerCount());
        }
        timeText.setText(info.getCreateTime());
        // An empty count and "0" both show the zero-answers text. Any other value is put into
        // answer_count_desc exactly as the server sent it.
        if (TextUtils.isEmpty(info.getAnswerCount())
                || "0".equals(info.getAnswerCount())) {
            countText.setText(getString(R.string.answer_count_zero));
        } else {
            countText.setText(String.format(
                    getString(R.string.answer_count_desc), info.getAnswerCount()));

        }

        // 设置主题图片
        NineGridView photo = new NineGridView(this, photoView, info.getImg(), 0);
        // Lays out the question's images inside photoView in the header.
        photo.attach();

        setupStatusBar(); // 初始化列表并加载第一页数据
    }

    @Override
    protected void initListeners() {
        // The title bar shows the question's type name, and back presses go to the dedicated
        // listener.
        titleView.setTitleWithBack(info.getTypeName(), new QuestionInfoBackClickListener(this));
        listView.getRefreshableView()
                .setOnScrollListener(new QuestionInfoScrollListener(this)); // 列表滚动监听更新数据
        listView.getRefreshableView()
                .setOnItemClickListener(new QuestionInfoItemClickListener(this)); // 列表项单击进入答案详情

        QuestionInfoClickListener clickListener = new QuestionInfoClickListener(
                this);
        praiseView.setOnClickListener(clickListener); // 设置点赞按钮监听
        collectView.setOnClickListener(clickListener); // 设置收藏按钮监听
        answerView.setOnClickListener(clickListener); // 设置我来解答按钮监听
        reportView.setOnClickListener(clickListener); // 设置我有问题按钮监听
    }

    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without the extra, info stays null and initData fails on its first use of it.
            info = (QuestionBean) bundle
                    .getSerializable(getString(R.string.extra_question)); // 问题信息

        }
        // Runs only after info is set.
        super.onAfterSetup();
    }

    /**
     * 设置标题和Adapter，并加载第一页数据
     */
    protected void setupStatusBar() {
        titleView.setTitle(R.string.answer_detail);
        // 设置Adapter
        adapter = new MemberAdapter(this, answers, listView);
        listView.getRefreshableView().setAdapter(adapter);

        page = 1; // 设置显示第一页数据
        // page is reset before the load so the task starts from the first page.
        loadAnswers(info.getQuestionId());

    }

    /**
     * 初始化头部View
     */
    protected void initHeaderViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because ListView adds it as a header later.
        headerView = inflater.inflate(R.layout.layout_article_head, null);
        nameText = (TextView) headerView.findViewById(R.id.title_text);
        avatarImage = (ImageView) headerView.findViewById(R.id.image);
        statusText = (TextView) headerView.findViewById(R.id.author);
        countText = (TextView) headerView.findViewById(R.id.count_text);
        praiseView = headerView.findViewById(R.id.praise_layout);
        collectView = headerView.findViewById(R.id.collection_view);
        photoView = headerView.findViewById(R.id.photo_view);
        timeText = (TextView) headerView.findViewById(R.id.time_text);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        reloadFirstPage();
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMore() {
        // Each pull-up hands paging to a new task and does not touch page here.
        PoolExecutor.execute(new QuestionRefreshTask2(this));
    }

    protected void reloadFirstPage() {
        page = 1; // 页码设为一
        // page is reset first so the reload task asks for page 1 again.
        PoolExecutor.execute(new QuestionReloadTask(this)); // 重置加载数据
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 39 returns a newly posted answer. It is put at index 0 so it shows first, and
        // count goes up by one, for example from 3 to 4.
        if (requestCode == 39
                && resultCode == RESULT_OK && data != null) { // 发布答案返回答案数据
            AnswerBean answer = (AnswerBean) data
                    .getSerializableExtra(getString(R.string.intent_key_serializable));
            count++;
            countText.setText(String.format(getString(R.string.answer_count_desc),
                    String.valueOf(count)));
            answers.add(0, answer);

            adapter.notifyDataSetChanged();

        } else if (requestCode == 40
                && resultCode == RESULT_OK && data != null) { // 从答案详情页面返回数据
            // Replaces the stored comment count of the opened answer with the value the detail
            // screen returns; the default is 0.
            int substract = data.getIntExtra(getString(R.string.comment_count), 0);
            answers.get(position - 1).setCommentNum(String.valueOf(substract));
            adapter.notifyDataSetChanged(); // 刷新视图


        } else if (requestCode == 42
                && resultCode == RESULT_OK && data != null) { // 回答数减少时重新加载
            // removed is how many answers disappeared. The list is reloaded from page 1 and count
            // drops by that amount. For example, 5 - 2 = 3 shows the formatted text, while 2 - 2 =
            // 0 shows the zero-answers text.
            int removed = data.getIntExtra(getString(R.string.callback_result), 0);
            if (removed > 0) {
                reloadFirstPage();
                count -= removed;
                if (count != 0) {
                    countText.setText(String.format(getString(R.string.answer_count_desc),
                            Integer.valueOf(count)));
                } else {
                    countText.setText(getString(R.string.answer_count_zero));
                }
            }
        } else if (requestCode == 27
                && resultCode == RESULT_OK) { // 问题评论返回
            // Adds the returned number, stored under the bundle_key_page key, to the answer's
            // current comment count. For example, "4" plus 2 is saved as "6".
            int index = data.getIntExtra(getString(R.string.bundle_key_answer_position), 0);
            int commentCount = Integer.parseInt(answers.get(index)
                    .getCommentNum());
            int total = commentCount
                    + data.getIntExtra(getString(R.string.bundle_key_page), 0);
            answers.get(index).setCommentNum(String.valueOf(total));
            adapter.notifyDataSetChanged();
        }
        // Runs after every result, including unmatched request codes. The caller always receives
        // RESULT_OK with the current count and the whole answers list.
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.total_count), count);
        intent.putExtra(getString(R.string.answer), answers);
        setResult(RESULT_OK, intent);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
