/*
 * Lists the signed-in user's saved mail drafts in a pull-to-refresh list. The drafts are read from
 * a content provider into ConversationBeans and shown through InboxAdapter. initData must create
 * the drafts list and the adapter before loadDrafts runs, because loadDrafts clears and refills
 * that same list and then notifies the adapter. The title gains the draft count when at least one
 * draft is found.
 */
package com.cybedor.konka.activity.email;

import android.database.Cursor;
import android.net.Uri;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.InboxAdapter;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ListViewHelper;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class DraftBoxlActivity extends BaseActivity {

    private PullToRefreshListView listView;
    private InboxAdapter adapter;
    private ArrayList<ConversationBean> drafts;
    /**
     * Row count of the last query; stays at its previous value if the query throws before
     * counting.
     */
    private int draftCount = 0;

    private void loadDrafts() {
        Cursor cursor = null;
        try {
            // Clearing first means a failed query leaves an empty list and a reload never
            // duplicates rows.
            drafts.clear();
            Uri uri = Uri.parse("content://com.draftboxprovider");
            // Only drafts whose mail_from equals the signed-in user's email are returned; a null
            // cursor or user throws and is caught below, leaving the list empty. The projection
            // gives the columns in the order read below; a draft's attachments are keyed by its id.
            cursor = getContentResolver().query(uri, new String[]{"mail_copy", "mail_from", "id", "email_content", "email_content", "mail_send_date", "mail_to", "email_subject"}, "mail_from=?", new String[]{TApplication.getCurrentUser().getEmail()}, null);
            draftCount = cursor.getCount();
            if (draftCount > 0) {
                // With 3 drafts the title reads the drafts title followed by "(3)"; with none it
                // keeps the plain title set in initData.
                titleView.setTitle(getString(R.string.drafts_activity_title) + '(' + draftCount + ')');
            }
            while (cursor.moveToNext()) {
                ConversationBean bean = new ConversationBean();
                // Columns are read by position, in the projection's order: cc, sender, attachment
                // id, content, brief, date, receiver, subject.
                bean.setCc(cursor.getString(0));
                bean.setSender(cursor.getString(1));
                bean.setAttachmentId(cursor.getString(2));
                bean.setContent(cursor.getString(3));
                // Index 4 is the second email_content column in the projection, so the brief holds
                // the same text as the content.
                bean.setBrief(cursor.getString(4));
                bean.setDate(cursor.getString(5));
                bean.setReceiver(cursor.getString(6));
                bean.setSubject(cursor.getString(7));
                bean.setDraft(true);
                drafts.add(bean);
            }
            // Skipped when an exception is thrown mid-read, so rows added before the failure are
            // not shown until a later notify.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the cursor is released even when reading
            // throws.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_drafts;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.plv_mail_drafts_list);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.drafts_activity_title);
        // The spacing is 15dp converted to pixels for this screen's density.
        ListViewHelper.applySpacing(listView.getRefreshableView(), context, DensityUtil.dip2px(context, 15.0F));
        ListViewHelper.applyStyle(listView.getRefreshableView(), context, true);
        drafts = new ArrayList<>();
        adapter = new InboxAdapter(context, drafts);
        // Set before any data is loaded, so every row is shown with this mail type.
        adapter.mailType = "2";
        listView.getRefreshableView().setAdapter(adapter);
        loadDrafts();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
    }
}
