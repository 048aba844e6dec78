/*
 * Runs a one-to-one chat screen: it loads stored history into a pull-to-refresh list, sends text,
 * stickers, images, voice and video, and reacts to broadcasts from a chat service. Sending work is
 * handed to helper tasks on TaskExecutor. Upload results come back through handleUploadResult,
 * which broadcasts a send_message intent and then updates the send status. Incoming messages
 * arrive as broadcasts, are turned into ChatShowBean objects and are posted to the handler with
 * what 6. The helper listener and task classes each receive this activity and share its fields
 * (messages, loading, the pending batch strings, the chatAvailable and messageVisible gates) and
 * the static TApplication.chatManager, which onAfterSetup loads and onDestroy clears; initData
 * needs both views and chatManager to be set up first.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ChatAdapter2;
import com.cybedor.konka.adapter.IconTextAdapter;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.NotificationHelper;
import com.cybedor.konka.util.RecordIcons;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.FaceView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.MyEditText;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;

public class ChatActivity extends BaseActivity {

    /**
     * Set true in onStart and false in onPause, and read by other code through isForeground().
     */
    private static boolean foreground = false;
    protected TitleView titleView;
    protected PullToRefreshListView listView;
    protected FaceView faceView;
    protected View voicePanel;
    protected TextView recordHint;
    protected Button addButton;
    protected Button holdTalkButton;
    protected MyEditText inputEdit;
    protected Button cameraButton;
    protected Button emojiButton;
    protected GridView photoGrid;
    protected Button toggleButton;
    protected ImageView micIconActive;
    protected ImageView micIcon;
    protected ChatAdapter2 chatAdapter;
    protected IconTextAdapter photoAdapter;
    protected ArrayList<ChatShowBean> messages;
    protected boolean sendBusy = false;
    protected int chatMode;
    protected boolean messageVisible;
    protected boolean useRemark;
    protected RecordIcons recorder;
    protected int[] buttonLocation;
    protected Point touchPoint;
    protected boolean chatAvailable;
    /**
     * Index-aligned with labelIds: IconTextAdapter receives both arrays, so entry i of one pairs
     * with entry i of the other and the two must keep the same length.
     */
    protected int[] iconIds = {R.drawable.tabpop_share, R.drawable.tabpop_camera};
    protected boolean loading = false;
    protected long lastTapTime = 0;
    /**
     * Server ids of a multi-image batch, joined with commas while the uploads of the batch report
     * back; pendingContent is the note sent with that batch.
     */
    protected String pendingIds = "";
    protected String pendingContent = "";
    protected boolean returnToMain = false;
    /**
     * Counts the loads that returned at least one message; an empty older-page load does not
     * increment it.
     */
    protected int pageCount = 0;
    private int[] labelIds = {R.string.chat_title_share, R.string.chat_title_camera};
    protected final int msgWhatSend = 42;
    protected final int msgWhatLoad = 41;
    /**
     * Receives what 6 with a ChatShowBean for incoming messages and what 18 after request 30
     * returns; ChatMessageHandler is given this activity.
     */
    protected Handler handler = new ChatMessageHandler(this);

    /**
     * Builds a received message for display, but only if the sender's user name matches the
     * current chat partner; messages from anyone else are ignored here. The bean is posted to the
     * handler with what 6 rather than added directly.
     */
    private void saveOutgoingMessage(String content, String contentType, String userName,
            String senderId, String chatId, String nickname, String portrait, String userNo,
            String imgNotes) {
        ChatShowBean msg = new ChatShowBean();
        if (userName.equals(TApplication.chatManager.getChatObjectUsername())) {
            TApplication.chatManager.setPortrait(portrait);
            // When the title shows a remark (see initData), the cached nickname is left alone so
            // the remark is not overwritten.
            if (!useRemark) {
                TApplication.chatManager.setChatObjectNick(nickname);
            }
            msg.setUserNo(userNo);
            msg.setMine("0");
            msg.setPortrait(TApplication.chatManager.getPortrait());
            msg.setMessage(content);
            msg.setSendStatus("1");
            msg.setMessageType(contentType);
            msg.setUsername(userName);
            msg.setSendTime(AppInfo.getCurrentTime());
            // Only content types "2" and "3" carry a note, matching the note extra in
            // broadcastSendMessage.
            if ("3".equals(contentType) || "2".equals(contentType)) {
                msg.setImgNotes(imgNotes);
            }
            if (chatId != null) {
                msg.setChatId(chatId);
            }
            // Refreshes the partner record on the executor using the sender id taken from the
            // broadcast.
            updateRemark(senderId);
            HandlerUtil.sendMessage(handler, 6, msg);
        }
    }

    public static boolean isForeground() {
        return foreground;
    }

    private void showPhotoGrid() {
        photoGrid.setVisibility(View.VISIBLE);
        // The adapter is created once and reused on later openings of the grid.
        if (null == photoAdapter) {
            photoAdapter = new IconTextAdapter(this, iconIds, labelIds);
            photoGrid.setAdapter(photoAdapter);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    /**
     * Mode 0 replaces the whole list and scrolls to the end. Mode 1 prepends an older page. The
     * selection is then set to totalCount - 1, the last inserted row: for example, 20 older rows
     * put the selection at index 19, just above the message that was at the top before. Only mode
     * 1 clears loading and ends the pull-to-refresh animation.
     */
    protected void onMessagesLoaded(int mode, int totalCount, ArrayList<ChatShowBean> list) {
        if (mode == 0) {
            messages.clear();
            messages.addAll(list);
            // The time index maps date strings to list positions, so it is rebuilt after every
            // replace or prepend, because a prepend shifts all positions.
            chatAdapter.buildTimeIndex();
            chatAdapter.notifyDataSetChanged();
            listView.getRefreshableView().setSelection(messages.size());
            if (messages.size() > 0) {
                pageCount++;
            }
        } else  if (mode == 1) {
            messages.addAll(0, list);
            chatAdapter.notifyDataSetChanged();
            loading = false;
            chatAdapter.buildTimeIndex();
            listView.getRefreshableView().setSelection((totalCount - 1));
            listView.onRefreshComplete();
            if (totalCount > 0) {
                pageCount++;
            } else {
                // A mode 1 load with totalCount 0 means no older records remain; pageCount is left
                // unchanged.
                ToastUtil.show(this, getString(R.string.chat_no_more_history));
            }
        }
    }

    /**
     * Does nothing while loading is true. Only a quiet load sets loading, so only quiet loads
     * block further loads until onMessagesLoaded mode 1 clears the flag. A loading text is passed
     * only for mode 0, and a non-quiet load also refreshes the partner record.
     */
    protected void loadMessages(int mode, boolean quiet) {
        if (!loading) {
            loading = quiet;
            String message = (mode == 0) ? getString(R.string.chat_record_loading) : "";
            TaskExecutor.execute(new ChatLoadTask(this, this, message, true, mode));
            if (!quiet) {
                updateRemark(TApplication.chatManager.getChatObjectId());
            }
        }
    }

    /**
     * Branches on the action string. Every extra key is read from a string resource, so the
     * sending service must use the same keys. The base class handler runs after each branch.
     */
    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals("com.cybedor.konka.service.ChatService.getmessage")) {
            String number = intent.getStringExtra(getString(R.string.chat_user_name));
            String message = intent.getStringExtra(getString(R.string.chat_message_content));
            String contentType = intent.getStringExtra(getString(R.string.chat_message_source));
            String icon = intent.getStringExtra(getString(R.string.chat_user_jid));
            String chatId = intent.getStringExtra(getString(R.string.chat_message_id));
            String nickname = intent.getStringExtra(getString(R.string.key_name));
            String portrait = intent.getStringExtra(getString(R.string.key_icon));
            String imgid = intent.getStringExtra(getString(R.string.chat_user_id));
            String imgNotes = "";
            if ("3".equals(contentType) || "2".equals(contentType)) {
                imgNotes = intent.getStringExtra(getString(R.string.chat_message_substance));
            }
            saveOutgoingMessage(message, contentType, number, icon, chatId, nickname,
                    portrait, imgid, imgNotes);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.send_message_response")) {
            String action = getString(R.string.intent_message_position);
            // The position tag is only logged. A missing success extra counts as success (default
            // true), which sets status "1"; an explicit false sets "2" and shows a toast.
            int tag = intent.getIntExtra(action, 1);
            boolean isSentOk =
                    intent.getBooleanExtra(getString(R.string.intent_send_response), true);
            if (isSentOk) {
                CrashLogger.debug("当前位置" + tag);
                updateSendStatus("1");
            } else {
                updateSendStatus("2");
                ToastUtil.show(this, getString(R.string.chat_message_send_failed));
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.changenotice")) {
            String number = intent.getStringExtra(getString(R.string.chat_group_user_name));
            String code = TApplication.chatManager.getChatObjectId();
            if (number.equals(code)) {
                String action = getString(R.string.chat_call_state);
                // Only a notice for the current chat id changes chatAvailable, and a missing extra
                // keeps the current value.
                chatAvailable = intent.getBooleanExtra(action, chatAvailable);
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.deletenotice")) {
            String targetNo = intent.getStringExtra(getString(R.string.chat_deleted_id));
            if (targetNo.equals(TApplication.chatManager.getChatObjectDixunNumber())) {
                // Once messageVisible is false, sendMessage, sendFileWithType and sendMediaFile
                // refuse to send and show a toast instead.
                messageVisible = false;
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.downloadfinish")) {
            if (intent.getBooleanExtra(getString(R.string.chat_call_state), true)) {
                chatAdapter.notifyDataSetChanged();
            }
        }
        super.handleBroadcast(context, intent);
    }

    /**
     * Only status "10000" is treated as success, and the returned object is cast to the uploaded
     * resource's id string. Mode 1 marks the last upload of a batch, as onActivityResult assigns
     * it.
     */
    protected void handleUploadResult(ResponseBean resobj, int mode, int resourceType) {
        String status = resobj.getStatus();
        if (status.equals("10000")) {
            String message = (String) resobj.getObject();
            if (resourceType == 3) {
                // image ids are collected until the last upload of the batch arrives
                if (mode == 0) {
                    // For example, with three images the first two results build "a,b,", and the
                    // mode 1 result completes "a,b,c", which is sent as one type "3" message.
                    pendingIds += message + ",";
                } else {
                    pendingIds += message;
                    broadcastSendMessage(pendingIds, resourceType + "", pendingContent);
                    updateSendStatus("1");
                    pendingIds = "";
                    pendingContent = "";
                }
            } else {
                if (resourceType == 2) {
                    // A voice message sends the recorder's duration as its note.
                    broadcastSendMessage(message, resourceType + "", recorder.getDuration() + "");
                    updateSendStatus("1");
                } else {
                    broadcastSendMessage(message, resourceType + "", "");
                    updateSendStatus("1");
                }
            }
        } else {
            updateSendStatus("2");
            // On failure the pending batch is cleared only when the failed upload is the last of
            // the batch (mode 1).
            if (resourceType == 3 && mode == 1) {
                pendingIds = "";
                pendingContent = "";
            }
        }
    }

    /**
     * Appends one message and records, in the adapter's timeIndex, the first list position for
     * each minute. For example, messages at 10:01:05 and 10:01:40 share the key "…10:01", so only
     * the first one's position is stored.
     */
    protected void appendMessage(ChatShowBean rchat) {
        messages.add(rchat);
        String dateString =
                DateUtils.format(rchat.getSendTime(), "yyyy-MM-dd HH:mm");
        if (!chatAdapter.timeIndex.containsKey(dateString)) {
            chatAdapter.timeIndex.put(dateString, messages.size() - 1);
        }
        chatAdapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(messages.size());
    }

    /**
     * Expression-group faces are sent at once as type "14". Emoji-group faces are only inserted
     * into the input box as an image span over the face name. Image-group faces are recorded as a
     * type "3" message, uploaded as a one-image batch (mode 1) and also copied on a separate
     * thread.
     */
    protected void handleFaceSelected(FaceBean bean) {
        if (FaceView.EXPRESSION_GROUP.equals(bean.getGroup())) {
            sendMessageTask(bean.getName(), "14", "0", "");
        } else if (FaceView.EMOJI_GROUP.equals(bean.getGroup())) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bean.getResId());
            ImageSpan span = new ImageSpan(ChatActivity.this, bitmap);
            String replyLore = bean.getName();
            SpannableString spanStr = new SpannableString(replyLore);
            spanStr.setSpan(span, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputEdit.append(spanStr);
        } else if (FaceView.IMAGE_GROUP.equals(bean.getGroup())) {
            sendMessageTask(bean.getCode(), "3", "0", "");
            sendFileWithType(bean.getCode(), 1, 3);
            uploadInBackground(bean.getCode());
        }
    }

    protected void uploadInBackground(String filePath) {
        // Runs on a new plain Thread, not on TaskExecutor.
        new Thread(new ChatCopyFileTask(this, filePath)).start();
    }

    /**
     * Like sendMessage and sendMediaFile, nothing is queued unless both chatAvailable and
     * messageVisible are true; otherwise only a toast is shown.
     */
    protected void sendFileWithType(String path, int mode, int contentType) {
        if (chatAvailable && messageVisible) {
            TaskExecutor.execute(new ChatUploadTask(this, path, mode, contentType));
        } else {
            ToastUtil.show(this, getString(R.string.chat_status_sent_failed));
        }
    }

    protected void sendMessage(String code, String resourceType) {
        if (chatAvailable && messageVisible) {
            broadcastSendMessage(code, resourceType, "");
        } else {
            ToastUtil.show(this, getString(R.string.chat_status_sent_failed));
        }
    }

    protected void sendMediaFile(String srcPath, String outPath, int quality, int resourceType) {
        if (chatAvailable && messageVisible) {
            TaskExecutor.execute(new ChatCopyUploadTask(this, srcPath, outPath, quality, resourceType));
        } else {
            ToastUtil.show(this, getString(R.string.chat_status_sent_failed));
        }
    }

    /**
     * The chat service picks this broadcast up by its action. The note extra is added only for
     * types "2" and "3", and the position extra is the int field chatMode.
     */
    protected void broadcastSendMessage(String message, String contentType, String note) {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.send_message");
        intent.putExtra(getString(R.string.intent_message_body), message);
        intent.putExtra(getString(R.string.intent_message_type), contentType);
        if ("3".equals(contentType) || "2".equals(contentType)) {
            intent.putExtra(getString(R.string.intent_key_imgnote), note);
        }
        intent.putExtra(getString(R.string.intent_message_position), chatMode);
        sendBroadcast(intent);
    }

    /**
     * The String parameter chatMode hides the int field of the same name; ChatSendMessageTask
     * receives the parameter.
     */
    protected void sendMessageTask(String content, String contentType, String chatMode, String note) {
        TaskExecutor.execute(new ChatSendMessageTask(this, content, contentType, chatMode, note));
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.chat_title);
        listView = findViewById(R.id.chat_listview);
        toggleButton = findViewById(R.id.chat_bottom_voice);
        holdTalkButton = findViewById(R.id.chat_bottom_voice_hold);
        addButton = findViewById(R.id.chat_bottom_add);
        inputEdit =  findViewById(R.id.chat_bottom_edit);
        cameraButton = findViewById(R.id.chat_bottom_camera);
        emojiButton = findViewById(R.id.chat_bottom_emoji);
        voicePanel = findViewById(R.id.recording_container);
        micIconActive = findViewById(R.id.mic_image_active);
        micIcon = findViewById(R.id.mic_image);
        recordHint = findViewById(R.id.recording_hint);
        photoGrid = findViewById(R.id.chat_bottom_photo);
        faceView = (FaceView) findViewById(R.id.vPager);
        // The recorder is created here, so initListeners, which attaches its listener, must run
        // afterwards.
        recorder = new RecordIcons();
    }

    protected void updateRemark(String chatId) {
        TaskExecutor.execute(new ChatUpdateBroadcastTask(this, chatId));
    }

    /**
     * Uses the focused view's window token, so some view must have focus when this is called.
     */
    protected void toggleSoftInput(boolean visible) {
        if (visible) {
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input.showSoftInputFromInputMethod(getCurrentFocus().getApplicationWindowToken(), 0);
        } else {
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void initData() {
        loading = false;
        messageVisible = true;
        useRemark = false;
        // A non-empty note becomes the title and sets useRemark, which stops incoming messages
        // from replacing the nickname.
        if (TextUtils.isEmpty(TApplication.chatManager.getChatObjectNote())) {
            titleView.setTitle(TApplication.chatManager.getChatObjectNick());
        } else {
            titleView.setTitle(TApplication.chatManager.getChatObjectNote());
            useRemark = true;
        }

        // Creates the message list and adapter, which must exist before the adapter is attached on
        // the next line and before loading starts.
        setupStatusBar();
        listView.getRefreshableView().setAdapter(chatAdapter);
        // The first load is non-quiet mode 0: it replaces the list and leaves loading false.
        loadMessages(0, false);
        Intent createIntent = new Intent().setAction("com.cybedor.konka.service.ChatService.create_chat");
        sendBroadcast(createIntent);
    }

    protected void updateSendStatus(String sendStatus) {
        // Runs ChatRemoveMessageTask with the new send status, "1" after success and "2" after
        // failure.
        TaskExecutor.execute(new ChatRemoveMessageTask(this, sendStatus));
    }

    @Override
    protected void initListeners() {
        listView.getRefreshableView().setOnScrollListener(new ChatListScrollListener(this));
        titleView.setBackBtn(new ChatBackClickListener(this));
        initTitleRightButton();
        listView.setOnRefreshListener(new ChatPullRefreshListener(this));
        inputEdit.addTextChangedListener(new ChatInputWatcher(this));
        inputEdit.setOnClipboardListener(new ChatPasteCallback(this));
        photoGrid.setOnItemClickListener(new ChatMenuItemClickListener(this));
        // One listener instance serves four buttons, so it has to tell them apart by the clicked
        // view.
        ChatToolbarClickListener toolbarClickListener = new ChatToolbarClickListener(this);
        toggleButton.setOnClickListener(toolbarClickListener);
        cameraButton.setOnClickListener(toolbarClickListener);
        addButton.setOnClickListener(toolbarClickListener);
        emojiButton.setOnClickListener(toolbarClickListener);
        holdTalkButton.setOnTouchListener(new ChatTouchListener3(this));
        recorder.setOnRecordListener(new ChatRecordStatusListener(this));
        faceView.setOnItemClickListener(new ChatMessageListener(this));
        faceView.setOnItemLongClickListener(new ChatFaceListener(this));
        faceView.setOnDeleteListener(new ChatBackspaceListener(this));
        inputEdit.setOnTouchListener(new ChatTouchListener2(this));
        listView.setOnTouchListener(new ChatShownTouchListener(this));
        listView.setOnScrollListener(new ChatScrollListener2(this));
    }

    @Override
    protected void onAfterSetup() {
        returnToMain = getIntent().getBooleanExtra(getString(R.string.intent_key_return_main), false);
        // The new empty bean is replaced at once by the stored user settings on the next line.
        TApplication.chatManager = new ChatObjectInfoBean();
        TApplication.chatManager = UserSettingsStore.loadUserSettings();
        // A missing extra leaves chatAvailable true.
        chatAvailable = getIntent().getBooleanExtra(getString(R.string.intent_key_oauth_status), true);
    }

    protected void setupStatusBar() {
        messages = new ArrayList<ChatShowBean>();
        chatAdapter = new ChatAdapter2(this, messages, false);
    }

    protected void initTitleRightButton() {
        titleView.setRightButton(R.drawable.btn_title_person, new ChatFriendInfoClickListener(this));
    }

    /**
     * Flips each of three views on its own between shown and gone. Each call switches between text
     * mode (edit box and emoji button shown) and hold-to-talk mode, which also hides the face and
     * photo panels. The keyboard is hidden whenever the edit box is hidden.
     */
    protected void updateInputViews() {
        if (View.INVISIBLE == inputEdit.getVisibility()
                || View.GONE == inputEdit.getVisibility()) {
            inputEdit.setVisibility(View.VISIBLE);
        } else if (inputEdit.getVisibility() == View.VISIBLE) {
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            inputEdit.setVisibility(View.GONE);
        }
        if (View.INVISIBLE == holdTalkButton.getVisibility()
                || View.GONE == holdTalkButton.getVisibility()) {
            toggleButton.setBackground(getResources().getDrawable(R.drawable.ChatInputButton_selector));
            holdTalkButton.setVisibility(View.VISIBLE);
            faceView.setVisibility(View.GONE);
            photoGrid.setVisibility(View.GONE);
        } else if (holdTalkButton.getVisibility() == View.VISIBLE) {
            holdTalkButton.setVisibility(View.GONE);
            toggleButton.setBackground(getResources().getDrawable(R.drawable.ChatInputBackup_selector));
        }
        if (View.GONE == emojiButton.getVisibility()
                || View.INVISIBLE == emojiButton.getVisibility()) {
            emojiButton.setVisibility(View.VISIBLE);
        } else if (emojiButton.getVisibility() == View.VISIBLE) {
            emojiButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CrashLogger.debug("requestCode" + requestCode);
        // Each request code is handled only with RESULT_OK; the base class is then called for
        // every result.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            HandlerUtil.sendMessage(handler, 18);
        } else if (requestCode == 24 && resultCode == RESULT_OK) {
            if (data != null) {
                // The friend lists are index-aligned and read by position. The nickname and
                // user-number lists are read but not used.
                ArrayList<String> good_array = data.getStringArrayListExtra(getString(R.string.intent_key_list_friend_portrait));
                ArrayList<String> uname_array = data.getStringArrayListExtra(getString(R.string.intent_key_list_friend_chat_id));
                data.getStringArrayListExtra(getString(R.string.intent_key_list_friend_chat_nick));
                data.getStringArrayListExtra(getString(R.string.intent_key_list_friend_user_no));
                ArrayList<String> remark_array = data.getStringArrayListExtra(getString(R.string.intent_key_list_friend_chat_remark));
                ArrayList<String> introduce_array = data.getStringArrayListExtra(getString(R.string.intent_key_oaccount));
                // Each chosen friend is sent as a type "22" message whose text is its chat id,
                // portrait, remark and account joined by commas.
                for (int i = 0; i < good_array.size(); i++) {
                    String objectInfoStr = uname_array.get(i) + ",";
                    objectInfoStr += good_array.get(i) + ",";
                    objectInfoStr += remark_array.get(i) + ",";
                    objectInfoStr += introduce_array.get(i);
                    sendMessageTask(objectInfoStr, "22", "0", "");
                }
            } else {
                // A successful result with no data closes the chat.
                finish();
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            Bundle getValue = new Bundle();
            // The photo file name is the current time in milliseconds plus ".jpg". Request 15
            // later checks for a file with this name under imageDir.
            AppPaths.photoName = System.currentTimeMillis() + ".jpg";
            getValue.putString(getString(R.string.mykey_imageurl), AppPaths.cameraPhotoPath);
            getValue.putString(getString(R.string.mykey_filename), AppPaths.photoName);
            getValue.putBoolean(getString(R.string.imagepreview_showinput), true);
            IntentUtil.startActivityForResult(this, ImagePreviewActivity.class, getValue, 15);
        } else if (requestCode == 29 && resultCode == RESULT_OK) {
            if (data != null) {
                String urls = data.getExtras().getString(getString(R.string.intent_key_album_selected));
                String note = data.getExtras().getString(getString(R.string.intent_key_content));
                pendingContent = note;
                if (!TextUtils.isEmpty(urls)) {
                    // Rebuilding the comma-joined text yields the same list as urls: "p1,p2,p3"
                    // stays "p1,p2,p3". The whole batch is then shown as one type "3" message with
                    // the note.
                    String[] uris = urls.split(",");
                    String pendingText = "";
                    for (int i = 0; i < uris.length; i++) {
                        if (i == uris.length - 1) {
                            pendingText += uris[i];
                        } else {
                            pendingText += uris[i] + ",";
                        }
                    }
                    sendMessageTask(pendingText, "3", "0", note);
                    for (int i = 0; i < uris.length; i++) {
                        if (i == uris.length - 1) {
                            // Only the last image is uploaded with mode 1, which tells
                            // handleUploadResult to send the collected ids.
                            sendFileWithType(uris[i], 1, 3);
                            uris[i] = uris[i].replace(AppPaths.imageDir, AppPaths.thumbDir);
                        } else {
                            sendFileWithType(uris[i], 0, 3);
                            uris[i] = uris[i].replace(AppPaths.imageDir, AppPaths.thumbDir);
                        }
                    }

                } else if (!TextUtils.isEmpty(note)) {
                    // With no images but a note, the note is sent as a plain type "1" message.
                    sendMessageTask(note, "1", "0", note);
                }
                CrashLogger.debug("content ==>" + data.getExtras().getString(getString(R.string.intent_key_content)));
            }
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            if (data != null) {
                String url = data.getExtras().getString(getString(R.string.intent_key_image));
                String msg = data.getExtras().getString(getString(R.string.intent_key_thumbnail));
                CrashLogger.debug("content====>" + data.getExtras().getString(getString(R.string.mykey_description)));
                // The thumbnail path is the message shown, while the full image URL is what gets
                // uploaded as a one-image batch.
                if (new File(AppPaths.imageDir + AppPaths.photoName).exists()) {
                    String content = data.getExtras().getString(getString(R.string.mykey_description));
                    sendMessageTask(msg, "3", "0", content);
                    sendFileWithType(url, 1, 3);
                    pendingContent = content;
                } else {
                    ToastUtil.show(this, getString(R.string.chat_msg_img_path_abnormal));
                }
            }
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            if (data != null) {
                String url = data.getExtras().getString(getString(R.string.intent_key_video));
                File file = new File(url);
                if (file.exists()) {
                    // The size is in whole KB, and the limit of 4096 KB is checked against that
                    // value. For example, 5,000,000 bytes gives 4882 KB and is rejected.
                    long fileSize = file.length() / 1024;
                    if (fileSize <= 4096) {
                        sendFileWithType(url, 1, 4);
                        sendMessageTask(url, "4", "0", "");
                    } else {
                        ToastUtil.show(this, getString(R.string.chat_media_video_size_exceed));
                    }
                } else {
                    ToastUtil.show(this, getString(R.string.chat_msg_voice_path_abnormal));
                }
            }
        } else if (requestCode == 14 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            // A missing DATA column gives an empty path, which fails the exists check below and
            // shows the toast.
            String path = dataColumn < 0 ? "" : cursor.getString(dataColumn);
            File file = new File(path);
            if (file.exists()) {
                long fileSize = file.length() / 1024;
                if (fileSize <= 4096) {
                    int index = path.lastIndexOf('.');
                    // The extension is replaced with ".t", so "/a/clip.mp4" becomes "/a/clip.t"
                    // before DateUtils.getFilePath places it under videoDir.
                    String url = path.substring(0, index) + ".t";
                    String out = DateUtils.getFilePath(url, AppPaths.videoDir);
                    sendMediaFile(path, out, 1, 4);
                    sendMessageTask(out, "4", "0", "");
                } else {
                    ToastUtil.show(this, getString(R.string.chat_media_video_size_exceed));
                }
            } else {
                ToastUtil.show(this, getString(R.string.chat_msg_voice_path_abnormal));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared chat object lets other code see that no chat is open.
        TApplication.chatManager = null;
        chatAdapter.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back is handled, not auto-repeats. With returnToMain set,
        // MainActivity is opened and this activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (returnToMain) {
                IntentUtil.startActivity(this, MainActivity.class);
            } else {
                finish();
            }
            overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_left);
        }
        return false;
    }


    @Override
    protected void onPause() {
        foreground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        (new NotificationHelper()).cancelNotification(ChatActivity.this, 19900523);
    }

    @Override
    protected void onStart() {
        foreground = true;
        super.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Touches are handled only while the hold-to-talk button is shown; otherwise the method
        // returns false.
        if (holdTalkButton.isShown()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // buttonLocation is set here on each press, and UP and MOVE read it, so a DOWN
                    // must come before them.
                    buttonLocation = new int[2];
                    touchPoint = new Point((int) event.getX(), (int) event.getY());
                    if (event.getY() > 0 && event.getX() > buttonLocation[0]) {
                        holdTalkButton.setBackgroundResource(R.drawable.chat_send_button_pressed);
                        holdTalkButton.setTextColor(getResources().getColor(R.color.black_two));
                        holdTalkButton.setText(getString(R.string.chat_record_release_send));
                        recorder.startRecord();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    recorder.stopRecord();
                    holdTalkButton.setBackgroundResource(R.drawable.chat_send_button_normal);
                    holdTalkButton.setTextColor(getResources().getColor(R.color.grey));
                    holdTalkButton.setText(getString(R.string.chat_record_hold_talk));
                    if (event.getY() > 0 && event.getX() > buttonLocation[0]) {
                        // A recording of 1000 ms or less is dropped without a message. A longer
                        // one is sent only if its file exists and is at most 1024 KB, as a voice
                        // upload (type 2, mode 1) with the duration as its note.
                        if (recorder.getDuration() > 1000L) {
                            File file = new File(AppPaths.voiceDir + recorder.getFileName());
                            if (file.exists()) {
                                long fileSize = file.length() / 1024;
                                if (fileSize <= 1024L) {
                                    sendFileWithType(AppPaths.voiceDir + recorder.getFileName(), 1, 2);
                                    sendMessageTask(AppPaths.voiceDir + recorder.getFileName(), "2", "0", recorder.getDuration() + "");
                                } else {
                                    ToastUtil.show(this, getString(R.string.chat_msg_img_path_abnormal));
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    holdTalkButton.setTextColor(getResources().getColor(R.color.black_two));
                    CrashLogger.debug("event.getY()::" + event.getY() + "     " + "event.getX()::" + event.getX());
                    // MOVE switches the hints between the send state and the cancel state, using
                    // the same position test that UP uses to decide whether to send.
                    if (event.getY() > 0 && event.getX() > buttonLocation[0]) {
                        micIcon.setVisibility(View.INVISIBLE);
                        micIconActive.setVisibility(View.VISIBLE);
                        holdTalkButton.setText(getString(R.string.chat_record_release_send));
                        recordHint.setText(getString(R.string.chat_record_slide_up));
                        recordHint.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        micIcon.setVisibility(View.VISIBLE);
                        micIconActive.setVisibility(View.INVISIBLE);
                        holdTalkButton.setText(getString(R.string.chat_record_slide_up_20));
                        micIcon.setImageResource(R.drawable.chat_cancel_normal);
                        recordHint.setText(getString(R.string.chat_record_slide_up_10));
                        recordHint.setBackgroundResource(R.drawable.round_corner_arc);
                    }
                    break;
            }
            result = super.onTouchEvent(event);
        }
        return result;
    }

}
