/*
 * Inbox screen that shows two ConversationBean entries built in code rather than loaded from
 * anywhere. initData styles the list, fills mails through setupStatusBar, puts the entry count
 * into the title and binds an InboxAdapter. The right title button opens a compose listener that
 * receives this activity.
 */
package com.cybedor.konka.activity.email;

import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.InboxAdapter;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ListViewHelper;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class InBoxAcitity extends BaseActivity {

    private TextView emptyView;
    private PullToRefreshListView listView;
    private InboxAdapter adapter;

    private ArrayList<ConversationBean> mails;

    /**
     * Appends two fixed mails: the first unread with a receiver, the second read with none. It
     * needs mails to exist already, so initData creates the list before calling it.
     */
    private void setupStatusBar() {

		ConversationBean mail = new ConversationBean();
		mail.setSender("周杰伦");
		mail.setRead(false);
		mail.setDate("2015-12-30");
		mail.setReceiver("Alex");
		mail.setSubject("关于中国好声音相关的事宜");
		mail.setContent("推销员因为工作忙一个星期有五天不在家，自然对太太有所歉意，想利用整个周末补偿她！一个星期六，当他们在那张会嘎嘎做响的床上亲热时……忽然！！隔壁的老太太用力敲着墙壁，大喊着：你们有完没完！！！一个星期有七天！你们就不能休息一天吗？");
		mails.add(mail);
		
		ConversationBean mail2 = new ConversationBean();
		mail2.setSender("冯小刚");
		mail2.setRead(true);
		mail2.setDate("2015-12-31");
		mail2.setSubject("关于速度与激情拍摄相关问题");
		mail2.setContent("速度与激情要在中国拍摄咯");
		mails.add(mail2);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mail_inbox;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(2131296376);
        emptyView = (TextView) findViewById(R.id.empty);
    }

    @Override
    protected void initData() {
        // The 15dp spacing is turned into pixels for the current screen density before it is
        // applied.
        ListViewHelper.applySpacing(listView.getRefreshableView(), context, DensityUtil.dip2px(context, 15.0F));
        ListViewHelper.applyStyle(listView.getRefreshableView(), context, true);

        mails = new ArrayList<ConversationBean>();
        setupStatusBar();

        // The title string takes the entry count, here 2. It has to be read after setupStatusBar,
        // or it would be 0.
        titleView.setTitle(getString(R.string.email_mail_inbox, mails.size()));
        adapter = new InboxAdapter(context, mails);
        // RubbishAcitity sets the same value "1", while OutBoxActivity sets "3".
        adapter.mailType = "1";

        listView.getRefreshableView().setAdapter(adapter);
        // The list is always shown and the empty view hidden, because mails is never empty here.
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(R.drawable.timeline_button_selector, new InBoxComposeClickListener(this), 15);
    }

}
