/*
 * Shows a list of user search results passed in by the starting intent, or a toast when none were
 * passed. onAfterSetup pulls the result list and the selected-name list from intent extras before
 * calling super. initData binds the results to NoticeAdapter2, and item taps go to
 * SearchFriendItemClickListener. A new search can be started with searchFriends, which runs
 * SearchFriendMemberRunnable on TaskExecutor.
 */
package com.cybedor.konka.activity;

import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.NoticeAdapter2;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 功能描述：查找好友结果页面
 */
public class SearchFriendResultActivity extends BaseActivity {

    /**
     * Null when the intent carried no extra under extra_contacts; initData tests for null, not
     * emptiness, so an empty list still gets an adapter and no toast.
     */
    ArrayList<UserBean> searchResults;

    private NoticeAdapter2 adapter;
    private ListView resultListView;
    private TitleView titleView;

    /**
     * Starts as an empty list, but onAfterSetup overwrites it with the intent extra, which is null
     * when that extra is absent.
     */
    ArrayList<String> selectedNames = new ArrayList<String>();
    
    void searchFriends(String keyword) {

        TaskExecutor.execute(new SearchFriendMemberRunnable(this, keyword));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_friend_result;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        resultListView = (ListView) findViewById(R.id.search_result_listview);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.search_result);

        if (searchResults != null) {
            adapter = new NoticeAdapter2(SearchFriendResultActivity.this,
                    searchResults);
            resultListView.setAdapter(adapter);
        } else {
            ToastUtil.show(SearchFriendResultActivity.this,
                    getString(R.string.no_friend_info_found));
        }
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        resultListView.setOnItemClickListener(new SearchFriendItemClickListener(SearchFriendResultActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        searchResults = (ArrayList<UserBean>) getIntent().getSerializableExtra(
                getString(R.string.extra_contacts));
        selectedNames = (ArrayList<String>) getIntent().getSerializableExtra(
                getString(R.string.extra_selected_contacts));
        super.onAfterSetup();
    }

}
