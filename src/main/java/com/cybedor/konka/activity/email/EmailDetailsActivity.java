/*
 * Shows one mail passed in the extras: its header fields, its attachments looked up in a content
 * provider, and an HTML body in a WebView. onAfterSetup reads the mail and fills the views through
 * populateViews, which depends on the attachment adapter made in initViews. The bottom buttons
 * expand or collapse the details, or open SendMailActivity with this mail to reply or forward. The
 * delete button asks through a dialog first.
 */
package com.cybedor.konka.activity.email;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.FileListAdapter;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.model.chat.GroupExtra;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.DialogHelper;

import java.util.ArrayList;

public class EmailDetailsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout forwardButton;
    private LinearLayout replyButton;
    private LinearLayout deleteButton;
    private LinearLayout attachmentLayout;
    private LinearLayout detailsLayout;
    private TextView subjectView;
    private TextView senderView;
    private TextView recipientView;
    private TextView dateView;
    private TextView ccView;
    private TextView briefView;
    /**
     * Its label text is the only record of whether the details section is expanded.
     */
    private TextView detailsToggle;
    private TextView attachmentCount;
    private RelativeLayout ccLayout;
    private WebView contentView;
    private FileListAdapter attachmentAdapter;
    private ListView attachmentList;
    /**
     * Wrapped by attachmentAdapter; populateViews clears and refills it in place.
     */
    private ArrayList<GroupExtra> attachments = new ArrayList<>();
    /**
     * Stays null when the extras carry no mail, in which case no view is filled.
     */
    private ConversationBean mail;
    private String mailType;

    private void populateViews() {
        subjectView.setText(mail.getSubject());
        senderView.setText(mail.getSender());
        recipientView.setText(mail.getReceiver());
        dateView.setText(mail.getDate());
        // TextUtils.isEmpty covers both null and "", so a mail with no cc hides the whole cc row.
        if (TextUtils.isEmpty(mail.getCc())) {
            ccLayout.setVisibility(View.GONE);
        } else {
            ccLayout.setVisibility(View.VISIBLE);
            ccView.setText(mail.getCc());
        }
        briefView.setText(mail.getBrief());
        Cursor cursor = null;
        try {
            attachments.clear();
            Uri uri = Uri.parse("content://com.attachmentprovider1");
            // A null projection returns every column, read below by position: 0 the numeric id, 1
            // the file name, 2 the size, 3 the path. Only rows whose attachment_id equals the
            // mail's attachment id match.
            cursor = getContentResolver().query(uri, null, "attachment_id=?", new String[]{mail.getAttachmentId()}, null);
            while (cursor.moveToNext()) {
                GroupExtra extra = new GroupExtra();
                // The integer id becomes text by concatenation, so 7 becomes "7".
                extra.setId(cursor.getInt(0) + "");
                extra.setFileName(cursor.getString(1));
                extra.setFileSize(cursor.getString(2));
                extra.setFilePath(cursor.getString(3));
                attachments.add(extra);
            }
            // Notified once after the loop, so the list redraws with all rows together.
            attachmentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the query failed, so the cursor is always released once opened.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        // Runs after the query whatever its outcome: with 2 rows the count shows "2" and the
        // section appears, and with none it is hidden.
        if (attachments.size() == 0) {
            attachmentLayout.setVisibility(View.GONE);
        } else {
            attachmentCount.setText(attachments.size() + "");
            attachmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_email_details;
    }

    @Override
    protected void initViews() {
        subjectView = (TextView) findViewById(R.id.mail_subject);
        senderView = (TextView) findViewById(R.id.conversation_sender);
        recipientView = (TextView) findViewById(R.id.recipient);
        dateView = (TextView) findViewById(R.id.conversation_date);
        ccView = (TextView) findViewById(R.id.copy_to);
        briefView = (TextView) findViewById(R.id.conversation_brief);
        detailsToggle = (TextView) findViewById(R.id.more_mail);
        deleteButton = (LinearLayout) findViewById(R.id.delete_layout);
        replyButton = (LinearLayout) findViewById(R.id.reply_layout);
        forwardButton = (LinearLayout) findViewById(R.id.forward_layout);
        detailsLayout = (LinearLayout) findViewById(R.id.details_content);
        attachmentLayout = (LinearLayout) findViewById(R.id.fl_attachments);
        ccLayout = (RelativeLayout) findViewById(R.id.cc_layout);
        contentView = (WebView) findViewById(R.id.all_text);
        attachmentList = (ListView) findViewById(R.id.attachment_list);
        // The adapter wraps the attachments list that populateViews refills, so that list must
        // never be reassigned. It is set here because onAfterSetup runs before initData.
        attachmentAdapter = new FileListAdapter(context, attachments, "1");
        attachmentList.setAdapter(attachmentAdapter);
        attachmentCount = (TextView) findViewById(R.id.attachment_count);
    }

    @Override
    protected void initData() {
        // The title uses the deleted-mail title string whatever mail type was passed.
        titleView.setTitle(R.string.deleted_activity_title);
        WebSettings webSettings = contentView.getSettings();
        // JavaScript is enabled for the body. The wide viewport with overview mode zooms the page
        // out to the screen width, and NARROW_COLUMNS narrows text columns to fit.
        webSettings.setJavaScriptEnabled(true);
        // utf-8 applies when the loaded page does not declare its own encoding.
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // sample mail content
        contentView.loadData("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'></head><body dir='auto'><div><br><br>发自我的 iPhone</div><div><br>以下是转发的邮件：<br><br></div><blockquote type='cite'><div><b>发件人:</b> 'sender01' &lt;<a href='mailto:sender01@mail.example'>sender01@mail.example</a>&gt;<br><b>日期:</b> 2016年1月3日 GMT+8 上午9:57:03<br><b>收件人:</b> 'recipient01' &lt;<a href='mailto:recipient01@mail.example'>recipient01@mail.example</a>&gt;<br><b>抄送:</b> 'webmaster' &lt;<a href='mailto:webmaster@site01.example'>webmaster@site01.example</a>&gt;,'user01' &lt;<a href='mailto:user01@mail.example'>user01@mail.example</a>&gt;, 'user02' &lt;<a href='mailto:user02@mail.example'>user02@mail.example</a>&gt;,'webmaster' &lt;<a href='mailto:webmaster@site02.example'>webmaster@site02.example</a>&gt;,'webmaster' &lt;<a href='mailto:webmaster@site03.example'>webmaster@site03.example</a>&gt;, 'user03' &lt;<a href='mailto:user03@mail.example'>user03@mail.example</a>&gt;,'webmaster' &lt;<a href='mailto:webmaster@site04.example'>webmaster@site04.example</a>&gt;,'user04' &lt;<a href='mailto:user04@mail.example'>user04@mail.example</a>&gt;, 'user05' &lt;<a href='mailto:user05@mail.example'>user05@mail.example</a>&gt;,'webmaster' &lt;<a href='mailto:webmaster@site05.example'>webmaster@site05.example</a>&gt;,'user06' &lt;<a href='mailto:user06@mail.example'>user06@mail.example</a>&gt;, 'webmaster' &lt;<a href='mailto:webmaster@site06.example'>webmaster@site06.example</a>&gt;,'user07' &lt;<a href='mailto:user07@mail.example'>user07@mail.example</a>&gt;,'webmaster' &lt;<a href='mailto:webmaster@site07.example'>webmaster@site07.example</a>&gt;, 'user08' &lt;<a href='mailto:user08@mail.example'>user08@mail.example</a>&gt;<br><b>主题:</b> <b>痛风克星，新时代国珍青梅片！__！明显揭幕?猛烈:</b><br><br></div></blockquote><blockquote type='cite'><div><p><img src='http://images.example/photo01.jpg' alt=''></p><p><strong><span style='font-family:微软雅黑;font-size:16px;color:#323e32;BACKGROUND-COLOR: #5b0c4d'><a href='http://blog.example/post01.html'>为什么会导致痛风？</a></span></strong></p><p><strong><span style='font-family:微软雅黑;font-size:16px;color:#323e32;BACKGROUND-COLOR: #5b0c4d'><a href='http://blog.example/post01.html'>痛风有哪些症状？</a></span></strong></p><p><strong><span style='font-family:微软雅黑;font-size:16px;color:#323e32;BACKGROUND-COLOR: #5b0c4d'><strong><span style='font-family:微软雅黑;font-size:16px;color:#323e32;BACKGROUND-COLOR: #5b0c4d'><a href='http://blog.example/post01.html'>新时代国珍青梅压片糖果功效和作用</a></span></strong></span></strong></p><p><a href='http://blog.example/post01.html'>http://blog.example/post01.html</a></p><p>生气是拿你的错误来惩罚我自己</p><p>&nbsp;</p><br><br><span title='neteasefooter'><p>&nbsp;</p></span></div></blockquote></body></html>", "text/html;charset=UTF-8", null);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        detailsToggle.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    @Override
    protected void onAfterSetup() {
        // This runs before initData; the adapter populateViews refreshes is made in initViews.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mail = (ConversationBean) bundle.getSerializable(getString(R.string.intent_mail_bean));
            mailType = bundle.getString(getString(R.string.intent_mail_type));
            // populateViews reads every field from the mail, so it runs only when one was passed.
            if (mail != null) populateViews();
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle is built on each click, and only the reply and forward cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.more_mail:
                // When the label reads mail_tag9, the details open and the label switches to
                // mail_pick_up; otherwise they close and it switches back. The starting state
                // therefore depends on the label's initial text.
                if (detailsToggle.getText().toString().equals(getString(R.string.mail_tag9))) {
                    detailsLayout.setVisibility(View.VISIBLE);
                    detailsToggle.setText(getString(R.string.mail_pick_up));
                } else {
                    detailsLayout.setVisibility(View.GONE);
                    detailsToggle.setText(getString(R.string.mail_tag9));
                }
                break;
            case R.id.reply_layout:
                bundle.putSerializable(context.getString(R.string.intent_mail_bean), mail);
                // Type "4" marks a reply and "5" a forward; both use the same bundle keys that
                // onAfterSetup reads here.
                bundle.putSerializable(context.getString(R.string.intent_mail_type), "4");
                IntentUtil.startActivityWithBundle(context, SendMailActivity.class, bundle);
                break;
            case R.id.forward_layout:
                bundle.putSerializable(context.getString(R.string.intent_mail_bean), mail);
                bundle.putSerializable(context.getString(R.string.intent_mail_type), "5");
                IntentUtil.startActivityWithBundle(context, SendMailActivity.class, bundle);
                break;
            case R.id.delete_layout:
                // The dialog has an empty title, and the user's answer goes to
                // EmailDetailsDialogListener, which is given this activity.
                DialogHelper.showMessageDialog(context, "", getString(R.string.mail_tag15), new EmailDetailsDialogListener(this));
                break;
        }
    }
}
