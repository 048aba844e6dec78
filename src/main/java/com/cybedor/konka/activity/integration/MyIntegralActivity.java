/*
 * Shows the user's exchanged items and points records in two pull lists switched by a radio group,
 * plus an entry to the current-points page. Each onResume reloads page 1 of the exchanged items
 * through MyRedeemListTask and the records through IntegralRecordTask. Both tasks write into the
 * package-visible lists, adapters and views declared here. Because loading happens in onResume,
 * returning from another screen refreshes both lists.
 */
package com.cybedor.konka.activity.integration;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter.integral.CouponAdapter;
import com.cybedor.konka.adapter.integral.PointsAdapter;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的兑换积分页面，显示我的兑换帐号和积分明细,显示默认列表
 */
public class MyIntegralActivity extends BaseActivity {

    RelativeLayout integralTab;

    RelativeLayout redeemTab;

    /**
     * Shows redeemItems through redeemAdapter, and its pull listener pages them. MyRedeemListTask
     * ends this list's refresh.
     */
    PullToRefreshListView integralList;

    /**
     * Shows integralRecords through integralAdapter. Its pull gestures do nothing, so records
     * reload only in onResume, and IntegralRecordTask ends its refresh.
     */
    PullToRefreshListView redeemList;

    TextView totalIntegralView;

    private TextView emptyView;

    CouponAdapter redeemAdapter;

    PointsAdapter integralAdapter;

    private RadioGroup tabGroup;

    private RadioButton redeemRadio;

    private RadioButton integralRadio;

    // 我的当前积分按钮
    private RelativeLayout currentIntegralEntry;

    ArrayList<IntegralItem> redeemItems = new ArrayList<IntegralItem>();

    ArrayList<IntegralItem> integralRecords = new ArrayList<IntegralItem>();

    /**
     * One-based page of exchanged items. It is reset to 1 here and on refresh, and incremented by
     * load-more. MyRedeemListTask decrements it when a load-more fails, so that page is asked for
     * again.
     */
    int pageNo = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.my_integral_coupons_page;
    }

    /**
     * The progress argument becomes the task's clear flag: true replaces redeemItems, false
     * appends the page.
     */
    final void loadRedeems(final int pageSize, final int pageNo, boolean progress) {
        PoolExecutor.execute(new MyRedeemListTask(this, context, getString(R.string.process_wait),
                true, pageSize, pageNo, progress));
    }

    /**
     * 初始化个人当前积分数和积分明细列表
     */
    private void setupStatusBar() {
        PoolExecutor.execute(new IntegralRecordTask(this));
    }

    @Override
    protected void initViews() {
        integralTab = (RelativeLayout) findViewById(R.id.integral_header);
        redeemTab = (RelativeLayout) findViewById(R.id.redeem_header);
        integralList = (PullToRefreshListView) findViewById(R.id.my_integral_list);
        redeemList = (PullToRefreshListView) findViewById(R.id.redeem_list);
        totalIntegralView = (TextView) findViewById(R.id.total_integral);
        emptyView = (TextView) findViewById(R.id.integral_empty_view);
        currentIntegralEntry = (RelativeLayout) findViewById(R.id.integral_entry);

        tabGroup = (RadioGroup) findViewById(R.id.tag_group);
        redeemRadio = (RadioButton) findViewById(R.id.redeem_tag);
        integralRadio = (RadioButton) findViewById(R.id.integral_tag);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.title_activity_my_integral);
        redeemAdapter = new CouponAdapter(context, redeemItems);
        integralAdapter = new PointsAdapter(context, integralRecords);

        // integralList is bound to redeemItems through redeemAdapter, and redeemList to
        // integralRecords through integralAdapter. The tasks and listeners use the same pairing.
        integralList.getRefreshableView().setAdapter(redeemAdapter);
        redeemList.getRefreshableView().setAdapter(integralAdapter);

        pageNo = 1;
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();

        integralList.setOnRefreshListener(new MyIntegralRefreshListener(this));
        redeemList.setOnRefreshListener(new EmptyRefreshListener(this));

        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        currentIntegralEntry.setOnClickListener(new OpenCurrentIntegralListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before loading so a page count advanced by earlier load-mores does not carry over.
        // The true flag clears the list first.
        pageNo = 1;
        loadRedeems(10, pageNo, true);
        setupStatusBar();
    }

}
