/*
 * Runs a chat screen: it shows stored history, adds each sent message locally and hands it to
 * background work. onAfterSetup reads the target and owner extras. initData builds messageList and
 * RobotChatAdapter, then starts OfficialChatHistoryLoadTask, and pulling the list goes to
 * OfficialChatPullListener. Sending builds a RobotChatBean marked as mine, adds it to messageList
 * and scrolls to it. It then queues OfficialChatAddMessageRunnable on TaskExecutor and starts
 * OfficialChatLoadTask on PoolExecutor with the raw text. The helper classes receive the activity
 * and use its package-visible fields.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.RobotChatAdapter;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 客服聊天界面
 */
public class OfficialChatActivity extends BaseActivity {

	TitleView titleBar;
	PullToRefreshListView listView;
	BaseAdapter adapter;
	LocalDao chatService;
	String targetId;
	String targetName;
	String targetIcon;
	ArrayList<RobotChatBean> messageList;
	private Button sendButton;
	String ownerName;
	String ownerIcon;
	EditText inputEdit;
	/**
	 * Starts at 0 and is not changed inside this class.
	 */
	int page = 0;
	/**
	 * Cleared in initData.
	 */
	boolean loadingHistory;

	/**
	 * Each new message gets the current time in milliseconds as a string, status 0, message type 1
	 * and an empty path, and is marked as mine.
	 */
	private RobotChatBean buildMessage(String message) {
		final RobotChatBean newMessage = new RobotChatBean();
		newMessage.setId(targetId);
		newMessage.setEncryptedNick(targetName);
		// ownerIcon goes into the username field and ownerName into the number field.
		newMessage.setEncryptedUsername(ownerIcon);
		newMessage.setStatus(0);
		newMessage.setSendTime(String.valueOf(System.currentTimeMillis()));
		newMessage.setEncryptedPortrait(targetIcon);
		newMessage.setEncryptedPath("");
		newMessage.setEncryptedNumber(ownerName);
		newMessage.setMine(true);
		newMessage.setEncryptedMessage(message);
		newMessage.setMessageType(1);

		return newMessage;
	}

	private void postMessage(RobotChatBean message) {
		TaskExecutor.execute(new OfficialChatAddMessageRunnable(this,message));
	}

	/**
	 * When isText is false the message is neither shown nor handed to postMessage.
	 */
	void appendMessage(RobotChatBean message, boolean isText) {
		if (isText) {
			messageList.add(message);
			adapter.notifyDataSetChanged();
			scrollToBottom();
			postMessage(message);
		}
	}

	/**
	 * The input is cleared and OfficialChatLoadTask started even when isText is false and nothing
	 * was added.
	 */
	void sendMessage(String message, boolean isText) {
		appendMessage(buildMessage(message), isText);
		inputEdit.setText("");
		PoolExecutor.execute(new OfficialChatLoadTask(this,message));
	}

	final void setupStatusBar() {
		TaskExecutor.execute(new OfficialChatHistoryLoadTask(this));
	}

	private void scrollToBottom() {
		// An empty list skips the selection. With 5 messages, position 5 is selected, one past the
		// last message index.
		if (messageList.size() > 0) {
			listView.getRefreshableView()
					.setSelection(messageList.size());
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_sessions_work_chat_layout;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		inputEdit = (EditText) findViewById(R.id.chat_editor);
		sendButton = (Button) findViewById(R.id.chat_button);
	}

	@Override
	protected void initData() {
		loadingHistory = false;
		chatService = new LocalDao();
		messageList = new ArrayList<RobotChatBean>();
		adapter = new RobotChatAdapter(this, messageList, listView);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(new OfficialChatPullListener(this));
		// targetName was read from the intent in onAfterSetup.
		titleBar.setTitle(targetName);
		setupStatusBar();
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();
		sendButton.setOnClickListener(new OfficialChatSendClickListener(this));
	}
	
	@Override
	protected void onAfterSetup() {
		// Any missing extra leaves its field null.
		Intent intent = getIntent();
		targetId = intent.getStringExtra(getString(R.string.bundle_id));
		targetName = intent.getStringExtra(getString(R.string.bundle_chat_username));
		ownerIcon = intent.getStringExtra(getString(R.string.action_user_note));
		targetIcon = intent.getStringExtra(getString(R.string.bundle_chat_usericon));
		ownerName = intent.getStringExtra(getString(R.string.action_user_company));
		super.onAfterSetup();
	}
	
}
