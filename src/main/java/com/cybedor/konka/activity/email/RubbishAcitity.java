/*
 * Trash screen that lists two ConversationBean entries built in code through InboxAdapter. The
 * title shows their count, and a right-side button hands this activity to
 * RubbishComposeClickListener. Unlike the other mail screens, adapter and mails have package
 * access, so classes in this package can reach them through the activity.
 */
package com.cybedor.konka.activity.email;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.InboxAdapter;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ListViewHelper;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class RubbishAcitity extends BaseActivity {

    private PullToRefreshListView listView;
    InboxAdapter adapter;

    ArrayList<ConversationBean> mails;

    /**
     * Adds one unread and one read entry; neither has a receiver or cc. It must run after mails is
     * created in initData.
     */
    private void setupStatusBar() {

		ConversationBean mail = new ConversationBean();
		mail.setSender("周杰伦");
		mail.setRead(false);
		mail.setDate("2015-12-30");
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
        return R.layout.activity_mail_rubbish;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(2131296376);
    }

    @Override
    protected void initData() {
        ListViewHelper.applySpacing(listView.getRefreshableView(), context, DensityUtil.dip2px(context, 15.0F));
        ListViewHelper.applyStyle(listView.getRefreshableView(), context, true);

        mails = new ArrayList<ConversationBean>();
        setupStatusBar();

        // The title format gets mails.size(), which is 2 once setupStatusBar has run.
        titleView.setTitle(getString(R.string.email_mail_rubbish, mails.size()));
        adapter = new InboxAdapter(context, mails);
        // Same value as the inbox screen; the outbox uses "3".
        adapter.mailType = "1";

        listView.getRefreshableView().setAdapter(adapter);
    }

    /**
     * Shows the back button, and sets a text button (not an icon, as on the inbox) whose label
     * comes from a string resource.
     */
    @Override
    protected void initListeners() {
        titleView.showBackButton();
        // The listener empties mails and sets the title count to 0.
        titleView.setRightButton(getString(R.string.recycling_bin_clear), new RubbishComposeClickListener(this));
    }

}
