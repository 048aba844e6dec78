/*
 * Lists blacklisted contacts with a search box and a letter index. initData creates the full and
 * filtered lists, binds the adapter to the filtered one and starts the first load. Loading shows a
 * progress dialog that runs BlackManageRefreshTask. The handler, item listener, search watcher and
 * letter callback are separate classes built with this activity, and the package-visible fields
 * are the state such same-package classes can reach. A result of 10 for request 9 loads the list
 * again.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.BlackListAdapter;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 黑名单
 *
 */
public class BlackManageActivity extends BaseActivity{

    private TitleView titleView;
    EditText searchInput;
    ListView blackListView;
    BlackListAdapter blackAdapter;
    ArrayList<ContactBean3> allBlackUsers = null;
    ArrayList<ContactBean3> filteredUsers = null;
    private LetterIndexView letterIndex;
    TextView emptyView;

    Handler handler = new BlackManageHandler(this);

    /**
     * 获取黑名单数据
     */
    private void loadBlackList() {
        // Each call opens a new progress dialog with the refresh task, so a reload after a result
        // repeats the same path as the first load.
        DialogUtil.showProgress(this, getString(R.string.dialog_message_loading_black), new BlackManageRefreshTask(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_black_manage;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view_black);
        searchInput = (EditText) findViewById(R.id.search_black_users_input);
        blackListView = (ListView) findViewById(R.id.list_black);
        letterIndex = (LetterIndexView) findViewById(R.id.letter_index_view_black);
        emptyView = (TextView) findViewById(R.id.text_empty_black);
    }

    @Override
    protected void initData() {
        // Both lists are created before the adapter and the first load, so later code never finds
        // them null.
        allBlackUsers = new ArrayList<ContactBean3>();
        filteredUsers = new ArrayList<ContactBean3>();
        titleView.setTitle(R.string.capital_begin_black);
        //将ListView类适配到页面上
        blackAdapter = new BlackListAdapter(this, filteredUsers);
        blackListView.setAdapter(blackAdapter);
        loadBlackList();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        blackListView.setOnItemClickListener(new BlackManageItemClickListener(this));
        searchInput.addTextChangedListener(new BlackManageSearchWatcher(this));
        setupStatusBar();
    }
    
    /**
     * Makes the letter index visible and gives it a callback bound to this activity; it is called
     * at the end of initListeners.
     */
    public void setupStatusBar() {
        letterIndex.setVisibility(View.VISIBLE);
        letterIndex.setupLetters(new BlackManageCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回结果时刷新黑名单
        if (9 == requestCode && 10 == resultCode) {
            loadBlackList();
        }
    }

}
