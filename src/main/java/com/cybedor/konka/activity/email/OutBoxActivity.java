/*
 * Outbox screen that shows two ConversationBean entries built in code through InboxAdapter. It
 * follows the same steps as the inbox: style the list, fill mails, put the count in the title,
 * bind the adapter. Unlike the inbox, it has no empty view and no compose button.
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

public class OutBoxActivity extends BaseActivity {

    private PullToRefreshListView listView;
    private InboxAdapter adapter;

    private ArrayList<ConversationBean> mails;

    /**
     * The first entry also carries a cc and a receiver, and the second carries neither. Both are
     * added in order, so the title count is 2.
     */
    private void setupStatusBar() {

		ConversationBean mail = new ConversationBean();
		mail.setSender("周杰伦");
		mail.setCc("Ms Chen");
		mail.setReceiver("刘德华");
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
        return R.layout.activity_mail_outbox;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(2131296417);
    }

    @Override
    protected void initData() {
        ListViewHelper.applySpacing(listView.getRefreshableView(), context, DensityUtil.dip2px(context, 15.0F));
        ListViewHelper.applyStyle(listView.getRefreshableView(), context, true);
        mails = new ArrayList<ConversationBean>();
        setupStatusBar();

        // The count comes from mails.size() after setupStatusBar has filled the list.
        titleView.setTitle(getString(R.string.email_mail_outbox, mails.size()));
        adapter = new InboxAdapter(context, mails);
        // Uses "3", unlike the inbox and trash screens, which both set "1".
        adapter.mailType = "3";

        listView.getRefreshableView().setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
    }

}
