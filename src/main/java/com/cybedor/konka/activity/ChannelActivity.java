/*
 * Shows one news channel as a list of NewsDetailBean rows drawn by CommentAdapter from
 * channelList, topped by an advertisement header and ended by a hidden loading footer. The channel
 * id and title come from the launching intent. Data loads off the UI thread through PoolExecutor:
 * ChannelLoadTask fetches the first page, and ChannelRefreshTask reloads from page one on
 * pull-to-refresh. The scroll and item-click listeners receive this activity, so they share its
 * fields such as pageIndex, loading and the footer views.
 */
package com.cybedor.konka.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CommentAdapter;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.view.AdvertisementView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

import java.util.ArrayList;

/**
 * 新闻频道
 *
 */
public class ChannelActivity extends BaseActivity implements PullRefreshListener {

    private TitleView titleView;
    private ListView listView;
    ArrayList<NewsDetailBean> channelList;
    CommentAdapter channelAdapter;
    View footerView;
    TextView footerText;
    ProgressBar footerProgress;
    AdvertisementView adView;
    String channelId;
    private String channelTitle;
    InformationApi channelDataManager;
    int pageIndex;
    boolean loading;

    private void setupStatusBar() {
        // Despite the method's name, this only queues ChannelLoadTask with the loading-channel
        // message, so the first page is fetched in the background.
        PoolExecutor.execute(new ChannelLoadTask(this, this, getString(R.string.dialog_message_loading_channel), true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_channel;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view_channel);
        listView = (ListView) findViewById(R.id.list_view_channel);
        //广告
        adView = new AdvertisementView(ChannelActivity.this);
        // The ad header is half the screen width tall, so a 1080 px wide display gives a 540 px
        // high header.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                getWindowManager().getDefaultDisplay().getWidth() / 2);
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 2;
        adView.setLayoutParams(layoutParams);
        adView.setLayoutParams(layoutParams);
        //列表底部布局
        footerView = LayoutInflater.from(ChannelActivity.this).inflate(R.layout.layout_list_foot, null);
        // The footer is fixed at 50 dp, converted to pixels for the screen density; it starts
        // hidden and disabled so it can't be tapped.
        AbsListView.LayoutParams fParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(
                ChannelActivity.this, 50.0F));
        footerView.setLayoutParams(fParams);
        footerView.setVisibility(View.GONE);
        footerText = (TextView) footerView.findViewById(R.id.text_list_foot);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.progressbar_list_foot);
        footerView.setEnabled(false);
        listView.addFooterView(footerView);
        listView.addHeaderView(adView);
        adView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        titleView.setTitle(channelTitle);
        channelList = new ArrayList<NewsDetailBean>();
        channelAdapter = new CommentAdapter(ChannelActivity.this, channelList);
        listView.setAdapter(channelAdapter);
        loading = false;
        // Paging starts at page 1 with no load in flight before the first load task is queued.
        pageIndex = 1;
        channelDataManager = new InformationApi();
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        listView.setOnScrollListener(new ChannelScrollListener(this));
        listView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        // Both extras are read before super.onAfterSetup() runs; initData shows channelTitle in
        // the title bar, and either value is null if the intent lacks its key.
        channelId = getIntent().getStringExtra(getString(R.string.bundle_key_news_channel_id));
        channelTitle = getIntent().getStringExtra(getString(R.string.bundle_key_share_title));
        super.onAfterSetup();
    }

    @Override
    public void onRefresh() {
        // Paging restarts at page 1 before the refresh task is queued, so it reloads from the
        // first page.
        pageIndex = 1;
        PoolExecutor.execute(new ChannelRefreshTask(this));
    }

    @Override
    public void onLoadMore() {

    }
}
