/*
 * Screen that lists job applications with pull-to-refresh and load-more. initViews finds the list.
 * initData builds the items list and an ApplicantAdapter over it, then requests the first page.
 * ApplyListTask later fills items and refreshes the adapter, while ApplyRefreshListener moves the
 * page counter. A matching broadcast, a RESULT_OK for request 52 or a pull-down each reset page to
 * 1 and reload with a refresh that replaces the list.
 */
package com.cybedor.konka.activity.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.task.recruit.ApplicantAdapter;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class ApplyManagerActivity extends BaseActivity {

    /**
     * Current page; every full reload resets it to 1, and only load-more advances it.
     */
    int page = 1;

    /**
     * Created in initData and handed to the adapter; ApplyListTask clears it and appends to it
     * directly before it notifies the adapter.
     */
    ArrayList<JobApplication> items;    // 数据

    PullToRefreshListView pullListView;

    ApplicantAdapter adapter;

    /**
     * 加载数据
     */
    final void loadApplies(int pageSize, int page, boolean refresh) {
        // 在线程池的管理下,执行异步查询任务
        PoolExecutor.execute(new ApplyListTask(this, this.context, getString(R.string.loading_wait), true, pageSize, page, refresh));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_manager;
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals("com.cybedor.konka.apply_manager_view")) {
            page = 1;
            loadApplies(10, page, true);
        }
        // super runs after the reload, so base broadcast handling still applies to every action.
        super.handleBroadcast(context, intent);
    }

    @Override
    protected void initViews() {
        pullListView = (PullToRefreshListView) findViewById(R.id.listView_job_apply);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.btn_apply_manager);
        items = new ArrayList<>();
        adapter = new ApplicantAdapter(context, items);
        // The list and adapter have to exist before the first load, because the task writes into
        // items and calls the adapter when it finishes.
        pullListView.getRefreshableView().setAdapter(adapter);
        page = 1;
        loadApplies(10, page, true);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        pullListView.setOnRefreshListener(new ApplyRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadApplies(10, page, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
