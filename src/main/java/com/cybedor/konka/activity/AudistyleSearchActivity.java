/*
 * Searches public accounts: search runs SearchTask with a keyword on PoolExecutor, and the results
 * show through resultAdapter in a pull-to-refresh list. initData attaches the adapter and starts
 * LoadAudistyleTask. When a later screen returns request 44 with RESULT_OK, the entry at
 * selectedIndex gets focus status "0".
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.PublicAccountListAdapter;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class AudistyleSearchActivity extends BaseActivity {
    EditText searchInput;
    ArrayList<PublicAccountBean> results = new ArrayList();
    /**
     * Starts at -1. onActivityResult indexes results with it, so it must hold a valid position
     * when request 44 returns, or get throws.
     */
    int selectedIndex = -1;
    private PullToRefreshListView resultList;
    private ImageView clearButton;
    private TitleView titleView;
    PublicAccountListAdapter resultAdapter;

    void search(String keyword) {
        // Runs SearchTask on PoolExecutor with the keyword.
        PoolExecutor.execute(new SearchTask(this, keyword));
    }

    private void setupStatusBar() {
        PoolExecutor.execute(new LoadAudistyleTask(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_audistyle_search;
    }

    @Override
    protected void initViews() {
        this.titleView = (TitleView) this.findViewById(R.id.titleView);
        this.searchInput = (EditText) this.findViewById(R.id.common_search_input);
        this.clearButton = (ImageView) this.findViewById(R.id.common_search_clear);
        this.resultList = (PullToRefreshListView) this.findViewById(R.id.common_search_result_list);
    }

    @Override
    protected void initData() {
        this.titleView.setTitle(R.string.common_group_search);
        this.resultAdapter = new PublicAccountListAdapter(this, this.results);
        this.resultList.getRefreshableView().setAdapter(this.resultAdapter);
        this.setupStatusBar();
    }

    @Override
    protected void initListeners() {
        this.titleView.setBackBtn("");
        // The clear image uses SearchButtonListener.
        this.clearButton.setOnClickListener(new SearchButtonListener(this));
        this.resultList.getRefreshableView().setOnItemClickListener(new SearchResultClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 44 && resultCode == RESULT_OK) {
            this.results.get(this.selectedIndex).setFocusStatus("0");
            // Redraws the list so that the changed status shows.
            this.resultAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
