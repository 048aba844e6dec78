/*
 * Runs a chat screen with one public account held in audistyle. It lists the conversation, sends
 * text, face, image, video, voice, file and location messages, and shows messages that arrive by
 * broadcast. History loads through LoadMessagesTask, whose result comes back to applyMessages,
 * while live messages reach appendMessage as message 6 on handler. Outgoing rows go through
 * sendTypedMessage on TaskExecutor, and files go to sendMediaMessage on PoolExecutor, usually as a
 * pair for the same path. The loading flag lets only one pull-to-refresh history request run at a
 * time, and the static inForeground flag tells other code whether this screen is started.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ChatAdapter2;
import com.cybedor.konka.adapter.IconTextAdapter;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.bean.LocationBean;
import com.cybedor.konka.bean.LocationBean2;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.SerializableStringBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.CategoryPickListener;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.RecordIcons;
import com.cybedor.konka.util.TextEncoder;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.FaceView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.MyEditText;
import com.cybedor.konka.widget.pullview.PullRefreshListener;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;

public class AudistyleChatActivity extends BaseActivity implements PullRefreshListener {
    PublicAccountBean audistyle;
    /**
     * Parallel to menuLabels: entry i of each array gives the icon and label of grid cell i, so
     * both arrays must keep the same length and order (picture, shoot, location).
     */
    int[] menuIcons = new int[]{R.drawable.btn_plus_picture, R.drawable.btn_plus_shot, R.drawable.btn_plus_location};
    private int[] menuLabels = new int[]{R.string.common_picture, R.string.common_shoot, R.string.common_location};
    private IconTextAdapter menuAdapter;
    RecordIcons voiceRecorder;
    /**
     * True while an older-history page is loading; loadMessages sets it only for a refresh, and
     * applyMessages clears it for type 1.
     */
    private boolean loading;
    private int[] locationOnScreen;
    /**
     * Set in onStart and cleared in onPause, and read through the static setupStatusBar.
     */
    static boolean inForeground = false;
    /**
     * Backing list of messageAdapter, oldest first; every change is followed by
     * notifyDataSetChanged so the list view stays in step.
     */
    private ArrayList<ChatShowBean> messages = new ArrayList();
    String pendingText = null;
    /**
     * Counts loads that returned rows, both the first page and each older page.
     */
    int pagesLoaded = 0;
    CategoryPickListener locationListener = new ChatLinkHandler(this);
    Handler handler = new ChatHandler(this);
    private LocationBean locationInfo;
    TitleView titleView;
    PullToRefreshListView messageList;
    private ChatAdapter2 messageAdapter;
    View contentView;
    ImageView recordingIcon;
    ImageView micIcon;
    TextView recordHint;
    MyEditText inputEdit;
    private Button emojiButton;
    private Button plusButton;
    Button voiceButton;
    private Button holdToTalkButton;
    Button cameraButton;
    Button locationButton;
    FaceView faceView;
    GridView menuGrid;
    View inputBar;
    View bottomBar;
    RelativeLayout recordLayout;

    /**
     * Type 0 is the first load and type 1 an older page. A call while loading is true does
     * nothing. For type 0 refreshing is false, so loading stays false and a pull can start while
     * the first page is still loading.
     */
    private void loadMessages(int type, boolean refreshing) {
        if(!this.loading) {
            this.loading = refreshing;
            TaskExecutor.execute(new LoadMessagesTask(this, type));
            if(refreshing) {
                // A refresh also runs fetchMessages for the account's number.
                this.fetchMessages(this.audistyle.getUserNo());
            }

        }
    }

    /**
     * Receives a loaded page. Type 0 replaces the whole list and scrolls to its end; type 1 puts
     * the page in front of the current rows. Any other type changes nothing.
     */
    void applyMessages(int type, int count, ArrayList<ChatShowBean> list) {
        ListView listView;
        if(type == 0) {
            this.messages.clear();
            this.messages.addAll(list);
            // The time index holds list positions, so it is rebuilt after the list is replaced.
            this.messageAdapter.buildTimeIndex();
            this.messageAdapter.notifyDataSetChanged();
            listView = this.messageList.getRefreshableView();
            // Selecting list.size(), one past the last row, scrolls to the bottom.
            listView.setSelection(list.size());
            if(this.messages.size() > 0) {
                ++this.pagesLoaded;
            }
        } else if(type == 1) {
            // Older rows go in front, so every existing row moves down by the page size.
            this.messages.addAll(0, list);
            this.messageAdapter.notifyDataSetChanged();
            this.loading = false;
            this.messageAdapter.buildTimeIndex();
            listView = this.messageList.getRefreshableView();
            // With count 20 the old first row moves to index 20, and selecting 19 keeps the view
            // at the boundary between the new page and the rows already shown.
            listView.setSelection(count - 1);
            this.messageList.onRefreshComplete();
            // An empty older page shows the no-history toast, and pagesLoaded stays the same.
            if(count > 0) {
                ++this.pagesLoaded;
            } else {
                ToastUtil.show(this, this.getString(R.string.common_history_null));
            }
        }

    }

    /**
     * Maps the broadcast bean's fields onto a display row and posts it to the handler as
     * message 6, so that it is added on the UI thread.
     */
    private void showReceivedMessage(SerializableStringBean received) {
        ChatShowBean stringBean = new ChatShowBean();
        stringBean.setUserNo(received.getUserNo());
        stringBean.setMessage(received.getMessage());
        stringBean.setSendTime(received.getSendTime());
        stringBean.setMessageType(received.getMessageType());
        stringBean.setPortrait(received.getPortrait());
        // Runs the same task that a refresh starts, for the sender's number.
        this.fetchMessages(received.getUserNo());
        HandlerUtil.sendMessage(this.handler, 6, stringBean);
    }

    /**
     * Passes a message made by buildMessage to FavoriteTask on PoolExecutor; initData and the
     * request 43 result use it.
     */
    void sendMessage(LocationBean2 message) {
        PoolExecutor.execute(new FavoriteTask(this, message));
    }

    /**
     * Runs for messages posted to handler. The time index keeps, for each minute, the position of
     * the first message in that minute.
     */
    void appendMessage(ChatShowBean message) {
        this.messages.add(message);
        // The key uses the 24-hour clock, as ChatAdapter2 and ChatMessageView do, so 09:05 and
        // 21:05 on the same day give different keys.
        String time = DateUtils.format(message.getSendTime(), "yyyy-MM-dd HH:mm");
        if(!this.messageAdapter.timeIndex.containsKey(time)) {
            // The new message is last, so its position is size - 1: once the add makes 5 rows it
            // records 4. A later message in the same minute leaves the entry as it is.
            this.messageAdapter.timeIndex.put(time, this.messages.size() - 1);
        }

        this.messageAdapter.notifyDataSetChanged();
        // Selecting size scrolls past the last row to the bottom.
        this.messageList.getRefreshableView().setSelection(this.messages.size());
    }

    /**
     * Starts LoadFaceListTask for the account's number; onAfterSetup and the menu broadcast call
     * it.
     */
    private void loadMenu(String userNo) {
        TaskExecutor.execute(new LoadFaceListTask(this, userNo));
    }

    /**
     * Content, type and extra are the values for one chat row, for example the joined paths,
     * "image" and the caption for album pictures.
     */
    void sendTypedMessage(String content, String type, String extra) {
        TaskExecutor.execute(new SendMessageTask(this, content, type, extra));
    }

    /**
     * thumbnail is true only for the video thumbnail upload in onActivityResult; every other
     * caller passes false.
     */
    private void sendMediaMessage(String path, String type, boolean thumbnail) {
        PoolExecutor.execute(new LoadMediaTask(this, path, type, thumbnail));
    }

    /**
     * Builds an outgoing message. Text and type "14" keep the content in content, media types carry
     * it in thumbMediaId and picUrl with extra in mediaId, location reads the stored locationInfo,
     * and event puts it in eventKey. Any other type carries only the sender, receiver, seconds
     * timestamp and type.
     */
    final LocationBean2 buildMessage(String type, String content, String extra) {
        LocationBean2 message;
        (message = new LocationBean2()).setFromUserName(TApplication.getCurrentUser().getUserId());
        message.setToUserName(this.audistyle.getUserNo());
        // Milliseconds divided by 1000 with integer division, so 12345678 ms gives "12345".
        message.setCreateTime(String.valueOf(System.currentTimeMillis() / 1000L));
        message.setMsgType(type);
        if(!message.getMsgType().equals("text") && !"14".equals(type)) {
            if(!message.getMsgType().equals("image") && !message.getMsgType().equals("voice") && !message.getMsgType().equals("video")) {
                if(message.getMsgType().equals("location")) {
                    // The location fields come from locationInfo, which only the request 43 branch
                    // of onActivityResult assigns, so a "location" message needs that result
                    // first.
                    message.setLongitude(Double.valueOf(this.locationInfo.getLat()).doubleValue());
                    message.setLatitude(Double.valueOf(this.locationInfo.getLng()).doubleValue());
                    message.setLabel(this.locationInfo.getAddress());
                } else if(message.getMsgType().equals("event")) {
                    message.setEventKey(content);
                }
            } else {
                message.setMediaId(extra);
                message.setPicUrl(content);
                message.setThumbMediaId(content);
            }
        } else {
            message.setContent(content);
        }

        return message;
    }

    /**
     * Hands the value to MarkReadTask on PoolExecutor.
     */
    final void postMessage(String value) {
        PoolExecutor.execute(new MarkReadTask(this, value));
    }

    /**
     * Runs DeleteMessageTask on TaskExecutor for the given number; loadMessages on refresh and
     * showReceivedMessage call it.
     */
    private void fetchMessages(String userNo) {
        TaskExecutor.execute(new DeleteMessageTask(this, userNo));
    }

    /**
     * Runs RemoveFavoriteTask on TaskExecutor with the given value.
     */
    final void fetchHistory(String value) {
        TaskExecutor.execute(new RemoveFavoriteTask(this, value));
    }

    /**
     * Returns whether this screen is between onStart and onPause, as kept in inForeground.
     */
    public static boolean setupStatusBar() {
        return inForeground;
    }

    /**
     * Asks whether reporting the location is allowed, and EmojiMenuListener receives the answer.
     * initData shows it only when the account's reported-location status is empty.
     */
    private void askLocationPermission() {
        DialogHelper.showOkCancelDialog(this, "是否允许上报地理位置", new EmojiMenuListener(this));
    }

    /**
     * Flips three views between VISIBLE and GONE, each on its own, and a GONE or INVISIBLE view
     * becomes VISIBLE. Starting with hold-to-talk GONE and the input and plus button VISIBLE, one
     * call shows hold-to-talk and hides the other two, and a second call restores them.
     */
    final void toggleFaceAndMenu() {
        if(View.GONE != this.holdToTalkButton.getVisibility() && View.INVISIBLE != this.holdToTalkButton.getVisibility()) {
            if(this.holdToTalkButton.getVisibility() == View.VISIBLE) {
                // Leaving hold-to-talk mode restores the emoji icon and re-enables the title's
                // right button.
                this.emojiButton.setBackground(this.getResources().getDrawable(R.drawable.btn_chat_emoji_normal));
                this.holdToTalkButton.setVisibility(View.GONE);
                this.titleView.setRightButtonEnabled(true);
            }
        } else {
            // Entering hold-to-talk mode shows the keyboard icon and disables the title's right
            // button.
            this.emojiButton.setBackground(this.getResources().getDrawable(R.drawable.btn_chat_keyboard_normal));
            this.holdToTalkButton.setVisibility(View.VISIBLE);
            this.titleView.setRightButtonEnabled(false);
        }

        if(View.GONE != this.inputEdit.getVisibility() && View.INVISIBLE != this.inputEdit.getVisibility()) {
            if(this.inputEdit.getVisibility() == View.VISIBLE) {
                this.inputEdit.setVisibility(View.GONE);
            }
        } else {
            this.inputEdit.setVisibility(View.VISIBLE);
        }

        if(View.GONE != this.plusButton.getVisibility() && View.INVISIBLE != this.plusButton.getVisibility()) {
            if(this.plusButton.getVisibility() == View.VISIBLE) {
                this.plusButton.setVisibility(View.GONE);
            }
        } else {
            this.plusButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The adapter is made once, on the first call; later calls only show the grid.
     */
    final void showMenuGrid() {
        this.menuGrid.setVisibility(View.VISIBLE);
        if(this.menuAdapter == null) {
            this.menuAdapter = new IconTextAdapter(this, this.menuIcons, this.menuLabels);
            this.menuGrid.setAdapter(this.menuAdapter);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_chat;
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        // The received bean comes in the extra keyed by the common_dispacher string, the same key
        // that carries the account in onAfterSetup.
        if(intent.getAction().equals("com.cybedor.konka.service.ChatService.audistyle.getmessage")) {
            this.showReceivedMessage((SerializableStringBean)intent.getSerializableExtra(this.getString(R.string.common_dispacher)));
        } else if(intent.getAction().equals("com.cybedor.konka.service.ChatService.audistyle.getaudistylemenu")) {
            // A menu broadcast reloads the account's face list.
            this.loadMenu(this.audistyle.getUserNo());
        }

        // super runs after this screen's own handling, for every action.
        super.handleBroadcast(context, intent);
    }

    /**
     * Acts on a tapped face by its group: expression faces go out as a type "14" message with the
     * face name, emoji faces go into the input, and image faces are sent and uploaded by their
     * code. A face in any other group does nothing.
     */
    protected void showFaceSelection(FaceBean face) {
        if(FaceView.EXPRESSION_GROUP.equals(face.getGroup())) {
            this.sendTypedMessage(face.getName(), "14", "");
        } else {
            Bitmap bitmap;
            if(FaceView.EMOJI_GROUP.equals(face.getGroup())) {
                // Inline emoji: insert the face image into the input text
                bitmap = BitmapFactory.decodeResource(this.getResources(), face.getResId());
                String name = face.getName();
                SpannableString text = new SpannableString(name);
                ImageSpan span = new ImageSpan(this, bitmap);
                // The span covers characters 0 to 11, so the face name must be at least 11
                // characters long or setSpan throws.
                text.setSpan(span, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.inputEdit.append(text);
            } else if(FaceView.IMAGE_GROUP.equals(face.getGroup())) {
                // The code is both the message content and the path given to sendMediaMessage,
                // with media type "1".
                this.sendTypedMessage(face.getCode(), "image", "");
                this.sendMediaMessage(face.getCode(), "1", false);
            }
        }

    }

    @Override
    protected void initViews() {
        // Every view the other methods use is found here, so initData and initListeners need this
        // to have run first.
        this.titleView = (TitleView) this.findViewById(R.id.titleView);
        this.messageList = (PullToRefreshListView) this.findViewById(R.id.common_chat_pullrefresh);
        this.cameraButton = (Button) this.findViewById(R.id.common_chat_camera);
        this.emojiButton = (Button) this.findViewById(R.id.common_chat_emoji);
        this.plusButton = (Button) this.findViewById(R.id.common_chat_plus);
        this.voiceButton = (Button) this.findViewById(R.id.common_chat_voice);
        this.holdToTalkButton = (Button) this.findViewById(R.id.common_chat_talk);
        this.locationButton = (Button) this.findViewById(R.id.common_chat_location);
        this.faceView = (FaceView) this.findViewById(R.id.common_chat_face);
        this.menuGrid = (GridView) this.findViewById(R.id.common_chat_menu);
        this.inputEdit = (MyEditText) this.findViewById(R.id.common_chat_input);
        this.inputBar = this.findViewById(R.id.common_chat_inputbar);
        this.bottomBar = this.findViewById(R.id.common_chat_bottombar);
        this.recordLayout = (RelativeLayout) this.findViewById(R.id.rl_common_chat_record);
        this.contentView = this.findViewById(R.id.common_chat_content);
        this.recordingIcon = (ImageView) this.findViewById(R.id.chat_voice_ingicon_r);
        this.micIcon = (ImageView) this.findViewById(R.id.chat_voice_ingicon);
        this.recordHint = (TextView) this.findViewById(R.id.chat_tv_voice);
        // onTouchEvent starts and stops this recorder, and initListeners gives it
        // RecordStateListener.
        this.voiceRecorder = new RecordIcons();
    }

    @Override
    protected void initData() {
        this.loading = false;
        this.titleView.setTitle(this.audistyle.getPublicName());
        // The adapter shares the messages list, so later changes to that list show after
        // notifyDataSetChanged.
        this.messageAdapter = new ChatAdapter2(this, this.messages, false);
        this.messageList.getRefreshableView().setAdapter(this.messageAdapter);
        this.messageList.setOnRefreshListener(this);
        // First load, type 0; messageAdapter must exist before the result reaches applyMessages.
        this.loadMessages(0, false);
        // An empty reported-location status shows the permission dialog; "1" sends a
        // reported_Location message to the account; any other value does nothing.
        if(TextUtils.isEmpty(this.audistyle.getReportedLocationStatus())) {
            this.askLocationPermission();
        } else if("1".equals(this.audistyle.getReportedLocationStatus())) {
            this.sendMessage(this.buildMessage("reported_Location", "", ""));
        }

    }

    @Override
    protected void initListeners() {
        this.titleView.showBackButton();
        this.titleView.setRightButton(R.drawable.top_action_chat_info, new ChatInfoClickListener(this));
        this.faceView.setOnItemClickListener(new ChatMessageCallback(this));
        this.faceView.setOnItemLongClickListener(new FaceClickHandler(this));
        this.faceView.setOnDeleteListener(new BackspaceClickListener(this));
        this.menuGrid.setOnItemClickListener(new ToolbarItemClickListener(this));
        this.holdToTalkButton.setOnTouchListener(new ChatTouchListener(this));
        this.voiceRecorder.setOnRecordListener(new RecordStateListener(this));
        this.inputEdit.addTextChangedListener(new InputTextWatcher(this));
        this.inputEdit.setOnClipboardListener(new PasteCallback(this));
        this.inputEdit.setOnTouchListener(new ChatTouchHideListener(this));
        this.messageList.getRefreshableView().setOnScrollListener(new ChatScrollListener(this));
        this.messageList.setOnScrollListener(new ChatScrollPauseListener(this));
        // One ChatClickListener instance serves all five buttons.
        ChatClickListener clickListener = new ChatClickListener(this);
        this.cameraButton.setOnClickListener(clickListener);
        this.plusButton.setOnClickListener(clickListener);
        this.emojiButton.setOnClickListener(clickListener);
        this.voiceButton.setOnClickListener(clickListener);
        this.locationButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onAfterSetup() {
        super.onAfterSetup();
        Bundle extras;
        if((extras = this.getIntent().getExtras()) != null) {
            // The account is read from the extras under the common_dispacher key; without extras
            // an empty PublicAccountBean is used and no menu load starts. initData reads
            // audistyle, so it needs this to have run first.
            this.audistyle = (PublicAccountBean)extras.getSerializable(this.getString(R.string.common_dispacher));
            this.loadMenu(this.audistyle.getUserNo());
        } else {
            this.audistyle = new PublicAccountBean();
        }

    }

    /**
     * Bottom load-more does nothing; older history comes through onRefresh.
     */
    @Override
    public void onLoadMore() {}

    @Override
    public void onRefresh() {
        // A pull while a page is loading gets the no-history toast, and the refresh indicator is
        // closed.
        if(!this.loading) {
            this.loadMessages(1, true);
        } else {
            ToastUtil.show(this, this.getString(R.string.common_history_null));
            this.messageList.onRefreshComplete();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 passes the photo at AppPaths.cameraPhotoPath to ImagePreviewActivity under
        // request 15, with a new name of the current milliseconds plus ".jpg" kept in
        // AppPaths.photoName for the check in the request 15 branch.
        if(requestCode == 10 && resultCode == RESULT_OK) {
                Bundle bundle;
                (bundle = new Bundle()).putString(this.getString(R.string.mykey_imageurl), AppPaths.cameraPhotoPath);
                AppPaths.photoName = System.currentTimeMillis() + ".jpg";
                bundle.putString(this.getString(R.string.mykey_filename), AppPaths.photoName);
                bundle.putBoolean(this.getString(R.string.imagepreview_showinput), true);
                IntentUtil.startActivityForResult(this, ImagePreviewActivity.class, bundle, 15);
        } else if(requestCode == 29 && resultCode == RESULT_OK) {
            if(data != null) {
                // Request 29 returns album picks as one comma-separated string plus an optional
                // caption.
                String images = data.getExtras().getString(this.getString(R.string.intent_key_album_selected));
                String content = data.getExtras().getString(this.getString(R.string.intent_key_content));
                if(!TextUtils.isEmpty(images)) {
                    // split drops trailing empty strings, and the loop joins the parts back with
                    // commas: "a.jpg,b.jpg" splits into two paths and rejoins to "a.jpg,b.jpg".
                    String[] paths = images.split(",");
                    int index = 0;

                    String joined;
                    for(joined = ""; index < paths.length; ++index) {
                        if(index == paths.length - 1) {
                            joined = joined + paths[index];
                        } else {
                            joined = joined + paths[index] + ",";
                        }
                    }

                    // One image message carries all paths with the caption as extra; each file is
                    // then uploaded on its own.
                    this.sendTypedMessage(joined, "image", content);

                    for(index = 0; index < paths.length; ++index) {
                        if(index == paths.length - 1) {
                            this.sendMediaMessage(paths[index], "image", false);
                            paths[index] = paths[index].replace(AppPaths.imageDir, AppPaths.thumbDir);
                        } else {
                            this.sendMediaMessage(paths[index], "image", false);
                            paths[index] = paths[index].replace(AppPaths.imageDir, AppPaths.thumbDir);
                        }
                    }
                } else if(!TextUtils.isEmpty(content)) {
                    // With no pictures but a caption, the caption goes out as a text message, as
                    // both content and extra.
                    this.sendTypedMessage(content, "text", content);
                }

                CrashLogger.debug("content ==>" + data.getExtras().getString(this.getString(R.string.intent_key_content)));
            }
        } else if(requestCode == 15 && resultCode == RESULT_OK) {
            if(data != null) {
                String thumbImage = data.getExtras().getString(this.getString(R.string.intent_key_image));
                String thumbName = data.getExtras().getString(this.getString(R.string.intent_key_thumbnail));
                CrashLogger.debug("content====>" + data.getExtras().getString(this.getString(R.string.mykey_description)));
                // The file at imageDir plus the photoName set in the request 10 branch must exist
                // before the image message and the upload go out.
                if((new File(AppPaths.imageDir + AppPaths.photoName)).exists()) {
                    this.sendTypedMessage(thumbName, "image", data.getExtras().getString(this.getString(R.string.mykey_description)));
                    this.sendMediaMessage(thumbImage, "image", false);
                } else {
                    ToastUtil.show(this, this.getString(R.string.chat_img_notexist));
                }
            }
        } else if(requestCode == 13 && resultCode == RESULT_OK) {
            if(data != null) {
                String videoPath = data.getExtras().getString(this.getString(R.string.intent_key_video));
                if((new File(videoPath)).exists()) {
                    // Size is in whole kilobytes, so the limit is 4096 KB: 4,194,304 bytes gives
                    // 4096 and passes, while 4,195,328 gives 4097 and is rejected.
                    if(new File(videoPath).length() / 1024L > 4096L) {
                        ToastUtil.show(this, this.getString(R.string.common_file_big));
                    } else {
                        this.sendTypedMessage(videoPath, "video", "");
                        // Kind 3 is MediaStore.Video.Thumbnails.MICRO_KIND.
                        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                        String thumbnailName = System.currentTimeMillis() + ".jpg";
                        TextEncoder.saveBitmap(AppPaths.imageDir, thumbnailName, thumbnail);
                        // The thumbnail is uploaded first, with the thumbnail flag, then the video
                        // itself.
                        this.sendMediaMessage(AppPaths.imageDir + thumbnailName, "image", true);
                        this.sendMediaMessage(videoPath, "video", false);
                    }
                } else {
                    ToastUtil.show(this, this.getString(R.string.chat_video_notexist));
                }
            }
        } else if(requestCode == 14 && resultCode == RESULT_OK) {
            if(data != null) {
                // Request 14 returns a content Uri, so the file path is read through the content
                // resolver.
                Uri uri = data.getData();
                // Assumes the cursor has a row; the path is read from the DATA column if present.
                Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                // Without a DATA column the path is empty, and the exists() check below decides
                // between the toast and the copy.
                String filePath = dataColumn < 0 ? "" : cursor.getString(dataColumn);
                if((new File(filePath)).exists()) {
                    if(new File(filePath).length() / 1024L > 4096L) {
                        ToastUtil.show(this, this.getString(R.string.common_file_big));
                    } else {
                        // Copies the file as "<path without extension>.t". lastIndexOf('.') looks
                        // for '.', so a path with no dot throws.
                        String copied = DateUtils.copyFile(filePath.substring(0, filePath.lastIndexOf('.')) + ".t", AppPaths.FILE_DIR);
                        // The copied file goes out as a type "4" message.
                        this.sendTypedMessage(copied, "4", "");
                    }
                } else {
                    ToastUtil.show(this, this.getString(R.string.chat_video_notexist));
                }
            }
        } else if(requestCode == 44 && resultCode == RESULT_OK) {
            // Request 44 empties the conversation on screen and closes the activity.
            this.messages.clear();
            this.messageAdapter.notifyDataSetChanged();
            this.finish();
        } else if(requestCode == 43 && resultCode == RESULT_OK && data != null) {
            // Request 43 returns a location: the picture path goes out as a type "7" message with
            // the address as extra, followed by a "location" message built from the stored
            // locationInfo.
            String imagePath = data.getStringExtra(this.getString(R.string.photoInfo));
            this.locationInfo = (LocationBean) data.getSerializableExtra(this.getString(R.string.locationInfo));
            this.sendTypedMessage(imagePath, "7", this.locationInfo.getAddress());
            this.sendMessage(this.buildMessage("location", this.locationInfo.getAddress(), ""));
        }

        // super runs after every branch, including unmatched codes and cancelled results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        inForeground = false;
        super.onPause();
    }

    @Override
    protected void onStart() {
        inForeground = true;
        super.onStart();
    }

    /**
     * Handles hold-to-talk gestures only while that button is shown; otherwise it returns false
     * without calling super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(this.holdToTalkButton.isShown()) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new int[2] holds zeros and Math.ceil(0.0D) is 0, so this test, and the
                    // ones in the other cases, passes for any touch with x and y above 0.
                    this.locationOnScreen = new int[2];
                    if((double)event.getY() > Math.ceil(0.0D) && (double)event.getX() > (double)this.locationOnScreen[0]) {
                        this.holdToTalkButton.setTextColor(this.getResources().getColor(R.color.chat_edt_color));
                        this.holdToTalkButton.setText(this.getString(R.string.chat_voice_hint3));
                        this.voiceRecorder.startRecord();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Recording stops on every release, whether or not it is sent.
                    this.voiceRecorder.stopRecord();
                    this.holdToTalkButton.setTextColor(this.getResources().getColor(R.color.chat_voice_color));
                    this.holdToTalkButton.setText(this.getString(R.string.chat_voice_hint));
                    // Only send recordings longer than one second
                    if((double) event.getY() > Math.ceil(0.0D) && (double)event.getX() > (double)this.locationOnScreen[0] && this.voiceRecorder.getDuration() > 1000L) {

                        File voiceFile;
                        if((voiceFile = new File(AppPaths.voiceDir + this.voiceRecorder.getFileName())).exists()) {
                            // Voice files are capped at 1024 whole kilobytes; a file of 1,049,600
                            // bytes gives 1025 and is not sent. A missing file sends nothing and
                            // shows nothing.
                            if(voiceFile.length() / 1024L > 1024L) {
                                ToastUtil.show(this, this.getString(R.string.chat_img_notexist));
                            } else {
                                // The voice row and the voice upload use the same path.
                                this.sendTypedMessage(AppPaths.voiceDir + this.voiceRecorder.getFileName(), "voice", "");
                                this.sendMediaMessage(AppPaths.voiceDir + this.voiceRecorder.getFileName(), "voice", false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.holdToTalkButton.setTextColor(this.getResources().getColor(R.color.chat_edt_color));
                    CrashLogger.debug("event.getY()::" + event.getY() + "     event.getX()::" + event.getX());
                    // Inside the area the recording icon and release-to-finish hint show; outside,
                    // the microphone icon and release-to-send hint.
                    if((double)event.getY() > Math.ceil(0.0D) && (double)event.getX() > (double)this.locationOnScreen[0]) {
                        this.micIcon.setVisibility(View.INVISIBLE);
                        this.recordingIcon.setVisibility(View.VISIBLE);
                        this.holdToTalkButton.setText(this.getString(R.string.chat_voice_hint3));
                        this.recordHint.setText(this.getString(R.string.chat_release_finish));
                        this.recordHint.setBackgroundColor(this.getResources().getColor(R.color.chat_textview_colors));
                    } else {
                        this.micIcon.setVisibility(View.VISIBLE);
                        this.recordingIcon.setVisibility(View.INVISIBLE);
                        this.holdToTalkButton.setText(this.getString(R.string.chat_voice_hint2));
                        this.micIcon.setImageResource(R.drawable.chat_voice_img);
                        this.recordHint.setText(this.getString(R.string.chat_release_send));
                        this.recordHint.setBackgroundResource(R.drawable.rounded_textviewbgs);
                    }
            }

            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

}
