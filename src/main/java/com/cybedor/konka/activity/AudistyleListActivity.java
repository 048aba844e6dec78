/*
 * Shows public accounts in a grid backed by audistyles, with a search button in the title and a
 * click listener on each cell. initData starts AudistyleListLoadTask and ClearAudistyleTask before
 * it attaches the adapter, and showAudistyles and refreshList start further tasks for later
 * updates.
 */
package com.cybedor.konka.activity;

import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.PublicAccountAdapter;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

public class AudistyleListActivity extends BaseActivity {
    private GridView audistyleGrid;
    /**
     * Shared with listAdapter, so changes show after notifyDataSetChanged.
     */
    ArrayList<PublicAccountBean> audistyles = new ArrayList();
    PublicAccountAdapter listAdapter;
    private TitleView titleView;

    void showAudistyles(ArrayList<PublicAccountBean> list) {
        // Hands the list to SaveListRunnable on TaskExecutor rather than showing it here.
        TaskExecutor.execute(new SaveListRunnable(this, list));
    }

    private void setupStatusBar() {
        TaskExecutor.execute(new AudistyleListLoadTask(this));

    }

    final void refreshList() {
        PoolExecutor.execute(new AudistyleListRefreshTask(this));

    }

    private void loadRecommended() {
        PoolExecutor.execute(new ClearAudistyleTask(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_audistyle_list;
    }

    @Override
    protected void initViews() {
        this.titleView = (TitleView) this.findViewById(R.id.titleView);
        this.audistyleGrid = (GridView) this.findViewById(R.id.common_audistyle_list_grid);
    }

    @Override
    protected void initData() {
        this.setupStatusBar();
        this.loadRecommended();
        this.titleView.setTitle(R.string.common_group_name);
        this.listAdapter = new PublicAccountAdapter(this, this.audistyles);
        this.audistyleGrid.setAdapter(this.listAdapter);
    }

    @Override
    protected void initListeners() {
        this.titleView.setBackBtn("");
        this.titleView.setRightButton(R.drawable.btn_top_action_search_view, new SearchClickListener(this));
        this.audistyleGrid.setOnItemClickListener(new AudistyleItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the application-wide debugMode flag once the screen is destroyed.
        TApplication.debugMode = true;
    }
}
