/*
 * Lists the members taken from rock results. initData creates the LocalDao and the list, binds
 * NewsListAdapter to that list, then runs RockManLoadRunnable on TaskExecutor. loadRocks runs
 * RockManMemberRunnable with a data string. appendRocks adds members to the shared list and
 * refreshes the adapter. Because it touches the adapter, it has to run on the UI thread. The
 * handler is created at construction.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.NewsListAdapter;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：摇皮关注人物界面 <br>
 */
public class RockManActivity extends BaseActivity {
    LocalDao api;
    private TitleView titleView;
    private ListView listView;

    private BaseAdapter adapter;
    ArrayList<MemberInfoBean> rockList;

    private final int requestType = 1;
    Handler handler;

    public RockManActivity() {
        this.handler = new RockManHandler(this);
    }

    void loadRocks(String data) {
        TaskExecutor
                .execute(new RockManMemberRunnable(this, data));

    }

    /**
     * 加载该次摇皮的好友列表
     *
     * @param newRockList 摇到的好友列表
     */
    void appendRocks(ArrayList<MemberInfoBean> newRockList) {
        // Adds without removing duplicates, so the same list passed twice shows every entry twice.
        rockList.addAll(newRockList);
        adapter.notifyDataSetChanged(); // 通知数据加载
    }

    /**
     * 开始加载数据
     */
    private void setupStatusBar() {
        Runnable task = new RockManLoadRunnable(this);
        TaskExecutor.execute(task);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rock_man;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.content);
    }

    @Override
    protected void initData() {
        api = new LocalDao();
        rockList = new ArrayList<MemberInfoBean>();

        titleView.setTitle(R.string.title_activity_rock_man); // 设置标题
        adapter = new NewsListAdapter(this, rockList);
        listView.setAdapter(adapter); // 设置Adapter
        // Loading starts only after the adapter is bound, so appendRocks always has an adapter to
        // notify.
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton(); // 返回按钮
        listView.setOnItemClickListener(new RockManItemClickListener(this)); // 列表项单击进入用户基本信息
    }

}
