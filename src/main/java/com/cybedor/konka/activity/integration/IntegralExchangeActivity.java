/*
 * Lists items that can be exchanged for points, in pages of ten. initData binds an ExchangeAdapter
 * to the shared merchants list and loads page 1. The pull listener reloads or appends pages by
 * adjusting pageIndex, and MerchantListTask fills merchants and notifies adapter from its
 * callbacks.
 */
package com.cybedor.konka.activity.integration;

import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter.integral.ExchangeAdapter;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 积分兑换列表
 */
public class IntegralExchangeActivity extends BaseActivity {

    PullToRefreshListView listView;

    private TextView emptyView;

    ExchangeAdapter adapter;

    ArrayList<IntegralItem> merchants = new ArrayList<IntegralItem>();

    /**
     * One-based page number shared with ExchangeRefreshListener, which resets it to 1 on refresh
     * and increments it before each load-more.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.integral_exchange_page;
    }

    /**
     * The progress argument becomes the task's clear flag, not its dialog flag, and the progress
     * hint is always requested. True replaces the list; false appends the page.
     */
    final void loadMerchants(final int pageSize, final int pageNo, boolean progress) {
        PoolExecutor.execute(new MerchantListTask(this, context, getString(R.string.process_wait),
                true, pageSize, pageNo, progress));
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.integral_list);
        emptyView = (TextView) findViewById(R.id.empty_view);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.title_activity_integral_exchange);
        adapter = new ExchangeAdapter(context, merchants);
        listView.getRefreshableView().setAdapter(adapter);

        pageIndex = 1;
        loadMerchants(10, pageIndex, true);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        listView.setOnRefreshListener(new ExchangeRefreshListener(this));
    }

}
