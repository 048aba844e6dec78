/*
 * Mail home screen that lists four fixed folder entries through MailAdapter. Compose and folder
 * clicks are handled by separate listener classes that receive this activity. The folder list is
 * built once in initData and never reloaded, and onRefresh has an empty body.
 */
package com.cybedor.konka.activity.email;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.MailAdapter;
import com.cybedor.konka.model.chat.SimpleValueBean;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class HomeEmailActivity extends BaseActivity implements OnRefreshListener{

    private SwipeRefreshLayout refreshLayout;
    private PullToRefreshListView listView;
    private MailAdapter adapter;

    private ArrayList<SimpleValueBean> folders;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mail_home;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_pager_container);
        listView = (PullToRefreshListView) findViewById(R.id.base_pager_listview);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.email_mail_home);
        // Entries are added in this order (inbox, drafts, outbox, trash), so their list positions
        // are 0 to 3. Only the value of each SimpleValueBean is set.
        folders = new ArrayList<SimpleValueBean>();
        
        SimpleValueBean folder = new SimpleValueBean();
        folder.setValue("收件箱");
        folders.add(folder);

        SimpleValueBean folder1 = new SimpleValueBean();
        folder1.setValue("草稿箱");
        folders.add(folder1);

        SimpleValueBean folder2 = new SimpleValueBean();
        folder2.setValue("发件箱");
        folders.add(folder2);
        
        SimpleValueBean folder3 = new SimpleValueBean();
        folder3.setValue("废纸篓");
        folders.add(folder3);

        adapter = new MailAdapter(context, folders);
        listView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(R.drawable.timeline_button_selector, new HomeComposeClickListener(this), 15);
        listView.getRefreshableView().setOnItemClickListener(new HomeFolderClickListener(this));
    }

	@Override
	public void onRefresh() {
	}

}
