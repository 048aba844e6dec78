/*
 * Compose screen for a mail draft. It can prefill the receivers, copy list, subject and body from
 * a ConversationBean passed in the launch extras, and it loads that bean's attachments from a
 * content provider. The user can add image paths and contacts through activities started for
 * result. Leaving with any non-empty field or attachment raises a confirm dialog. sendMail writes
 * the draft row to one provider, then writes each attachment row to another provider, linked by
 * the new draft's id. The attachment list is shared with its adapter, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.cybedor.konka.activity.email;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.activity.PhotoAlbumActivity;
import com.cybedor.konka.adapter2.FileListAdapter;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.model.chat.GroupExtra;
import com.cybedor.konka.model.chat.GroupSetting;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.EditTagsView;

import java.util.ArrayList;

/**
 * 写邮件页面
 * 
 */
public class SendMailActivity extends BaseActivity implements View.OnClickListener {

	private EditTagsView toTagsView;
	private ImageView toContactsButton;
	private EditTagsView copyTagsView;
	private ImageView copyContactsButton;
	private ListView attachmentList;
	private EditText subjectEdit;
	private EditText contentEdit;
	private TextView attachButton;

	/**
	 * Mode string from the launch extras; setupStatusBar fills fields differently for "2", "4" and
	 * "5", and fills nothing for "1" or "3".
	 */
	private String mode;
	private ConversationBean mailBean;

	/**
	 * The same list instance is handed to attachmentAdapter, so adding to it or clearing it must
	 * be followed by notifyDataSetChanged for the list view to match.
	 */
	private ArrayList<GroupExtra> attachments = new ArrayList<GroupExtra>();
	private FileListAdapter attachmentAdapter;

	/**
	 * Replaced wholesale with the latest pick on each 50 or 51 contact result.
	 */
	private ArrayList<GroupSetting> selectedContacts = new ArrayList<GroupSetting>();

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_send_mail;
	}

	@Override
	protected void initViews() {
		attachButton = (TextView) findViewById(R.id.button1);
		attachmentList = (ListView) findViewById(R.id.send_mail_attachment_list1);
		// 附件列表在此设置，onAfterSetup 打开草稿时就要用到
		attachmentAdapter = new FileListAdapter(context, attachments, "2");
		attachmentList.setAdapter(attachmentAdapter);
		attachmentAdapter.setListView(attachmentList);

		toTagsView = (EditTagsView) findViewById(R.id.send_mail_to);
		copyTagsView = (EditTagsView) findViewById(R.id.send_mail_copy);

		subjectEdit = (EditText) findViewById(R.id.mail_subject);
		contentEdit = (EditText) findViewById(R.id.contet1);
		toContactsButton = (ImageView) findViewById(R.id.send_mail_to_contact);
		copyContactsButton = (ImageView) findViewById(R.id.send_mail_copy_contact);
	}

	@Override
	protected void initData() {

		titleView.setTitle(R.string.cur_work_email);

	}

	@Override
	protected void initListeners() {
		titleView.setBackBtn(new SendMailBackClickListener(this));
		titleView.setRightButton(getString(R.string.send), new SendMailEmptyClickListener(this));
		attachButton.setOnClickListener(this);

		toContactsButton.setOnClickListener(this);
		copyContactsButton.setOnClickListener(this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is consumed on both key down and key up, but confirmExit runs only on up, so one
		// press finishes or shows the dialog once.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				confirmExit();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onAfterSetup() {
		Bundle bundle = getIntent().getExtras();

		// Without extras or a bean the screen opens blank; setupStatusBar dereferences mailBean,
		// so it is called only when one was passed.
		if (bundle != null) {
			mailBean = (ConversationBean) bundle.getSerializable(getString(R.string.intent_mail_bean));
			mode = bundle.getString(getString(R.string.intent_mail_type));
			if (mailBean != null) {
				setupStatusBar();
			}
		}

	}

	// 按模式填充邮件内容并加载附件
	private void setupStatusBar() {
		// Mode "2" copies all four fields, "4" only the subject, and "5" the receiver and subject,
		// then focuses the body; "1" and "3" fill nothing, and the attachment load below runs for
		// every mode.
		if (!"1".equals(mode)) {

			if ("2".equals(mode)) {
				toTagsView.setTags(mailBean.getReceiver());
				copyTagsView.setTags(mailBean.getCc());
				subjectEdit.setText(mailBean.getSubject());
				contentEdit.setText(mailBean.getContent());
			} else if ("3".equals(mode)) {

			} else if ("4".equals(mode)) {
				subjectEdit.setText(mailBean.getSubject());
			} else if ("5".equals(mode)) {

				toTagsView.setTags(mailBean.getReceiver());
				subjectEdit.setText(mailBean.getSubject());
				contentEdit.requestFocus();

			}

		}

		// 获取附件
		Cursor cursor = null;
		try {

			// Cleared first so that loading again does not duplicate rows.
			attachments.clear();

			Uri attach_uri = Uri.parse("content://com.attachmentprovider1");
			// Rows are matched on the bean's attachment id, and columns are read by position: 0
			// id, 1 name, 2 size, 3 path.
			cursor = getContentResolver().query(attach_uri, null, "attachment_id=?", new String[] { mailBean.getAttachmentId() },
					null);
			while (cursor.moveToNext()) {
				GroupExtra groupExtra = new GroupExtra();
				groupExtra.setId("" + cursor.getInt(0));

				groupExtra.setFileName(cursor.getString(1));

				groupExtra.setFileSize(cursor.getString(2));
				groupExtra.setFilePath(cursor.getString(3));

				attachments.add(groupExtra);
			}
			attachmentAdapter.notifyDataSetChanged();
			// An empty result hides the list rather than leaving a blank area.
			if (attachments.size() > 0) {
				attachmentList.setVisibility(View.VISIBLE);
			} else {
				attachmentList.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closed in finally so the cursor is released even when reading a row throws.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

	}

	/**
	 * 有未保存内容时询问是否保存草稿，否则直接关闭
	 */
	final void confirmExit() {

		// TextUtils.isEmpty only tests for null or zero length, so a subject of a single space
		// counts as content and brings up the save dialog.
		if (TextUtils.isEmpty(toTagsView.getStringTags()) && TextUtils.isEmpty(copyTagsView.getStringTags())
				&& TextUtils.isEmpty(subjectEdit.getText().toString())
				&& TextUtils.isEmpty(contentEdit.getText().toString()) && attachments.size() == 0) {

			finish();
		} else {

			DialogHelper.showConfirmDialog(context, getString(R.string.tip),
					getString(R.string.send_mail_save_draft_msg), new SendMailConfirmDialogListener(this),
					new SendMailCancelDialogListener(this));

		}

	}

	/**
	 * 保存草稿
	 */
	final void sendMail() {
		try {
			Uri uri = Uri.parse("content://com.draftboxprovider");
			ContentValues contentValues = new ContentValues();

			contentValues.put("mail_to", toTagsView.getStringTags());
			contentValues.put("mail_from", TApplication.getCurrentUser().getEmail());
			contentValues.put("mail_copy", copyTagsView.getStringTags());
			contentValues.put("email_subject", subjectEdit.getText().toString());
			contentValues.put("mail_copy", copyTagsView.getStringTags());
			contentValues.put("email_content", contentEdit.getText().toString());

			contentValues.put("mail_send_date", AppInfo.getCurrentTime());

			// insert returns the new row's URI, and the text after its last slash is parsed as the
			// draft id; for example, a URI ending in /12 gives 12.
			String firsturi = getContentResolver().insert(uri, contentValues).toString();

			int id = Integer.parseInt(firsturi.substring(firsturi.lastIndexOf("/") + 1));

			if (attachments.size() > 0) {
				Uri attach_uri = Uri.parse("content://com.attachmentprovider1");
				// Reused for every attachment: it is cleared of the draft keys once, then each
				// pass overwrites the same four keys, so no draft column reaches an attachment
				// row.
				contentValues.clear();

				for (int i = 0; i < attachments.size(); i++) {
					GroupExtra groupExtra = attachments.get(i);

					contentValues.put("attachment_filename", groupExtra.getFileName());
					contentValues.put("attachment_filepath", groupExtra.getFilePath());
					contentValues.put("attachment_filesize", groupExtra.getFileSize());
					// Links each attachment row to the draft just inserted, through the same
					// column setupStatusBar filters on.
					contentValues.put("attachment_id", id);

					getContentResolver().insert(attach_uri, contentValues);

				}

			}

			ToastUtil.show(context, getString(R.string.send_mail_success));

			// Reached only if every insert succeeded; any exception shows the failure toast
			// instead and leaves the screen open with its content.
			finish();
		} catch (Exception e) {

			ToastUtil.show(context, getString(R.string.send_mail_failure));

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Album result: one comma-separated string of paths, each appended after the existing
		// attachments; for example, "a/x.jpg,b/y.png" adds x.jpg and y.png.
		if (requestCode == 29 && resultCode == RESULT_OK) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				String path_bundle = bundle.getString(getString(R.string.intent_key_album_selected));
				if (!TextUtils.isEmpty(path_bundle)) {
					String[] path_array = path_bundle.split(",");
					for (String path : path_array) {
						GroupExtra extra = new GroupExtra();
						extra.setFilePath(path);
						// The name is the text after the last slash; a path with no slash gives
						// lastIndexOf -1, so start index 0 and the whole path becomes the name.
						extra.setFileName(path.substring(path.lastIndexOf("/") + 1, path.length()));
						// Size is stored as display text with a "KB" suffix, the same string form
						// the provider rows are read back into.
						extra.setFileSize(DirectoryUtils.getFileSize(path, 2) + "KB");
						attachments.add(extra);

					}

					if (attachments.size() > 0) {
						attachmentList.setVisibility(View.VISIBLE);
					}

					attachmentAdapter.notifyDataSetChanged();

				}
			}
		} else if ((requestCode == 50 || requestCode == 51) && resultCode == RESULT_OK) {

			@SuppressWarnings("unchecked")
			ArrayList<GroupSetting> contacts = (ArrayList<GroupSetting>) data
					.getSerializableExtra("intent_bean");
			if (contacts != null) {

				// Only the latest pick is kept in selectedContacts, while addTag is called once
				// per picked contact on the view for the chosen field.
				selectedContacts.clear();
				selectedContacts.addAll(contacts);
				// 50 picked for the to field, 51 for the copy field
				EditTagsView tagsView = requestCode == 50 ? toTagsView : copyTagsView;
				for (GroupSetting contact : contacts) {
					tagsView.addTag(contact.getValue());
				}

			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		// Request codes started here must match the branches in onActivityResult: 29 for the
		// album, 50 for to-field contacts, 51 for copy-field contacts.
		switch (v.getId()) {
		case R.id.button1:
			IntentUtil.startActivityForResult(context, PhotoAlbumActivity.class, 29);
			break;

		case R.id.send_mail_to_contact:

			IntentUtil.startActivityForResult(context, ContactsSelectActivity.class, 50);
			break;

		case R.id.send_mail_copy_contact:

			IntentUtil.startActivityForResult(context, ContactsSelectActivity.class, 51);
			break;
		}
	}

}
