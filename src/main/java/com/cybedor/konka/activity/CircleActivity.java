/*
 * Shows the friend-circle timeline: a header with the current user's name, VIP badge and cover
 * picture, a paged list of posts, and an input bar with a face panel for comments.
 * FriendCircleLoader loads posts into the posts list that TimelineAdapter shows. New or edited
 * posts come back through onActivityResult and are inserted at the top. Comments are sent on a
 * plain thread, and onCommentResult appends a successful one to its post and resets the input
 * state. The header is inflated in onCreate before the base setup, because initListeners, initData
 * and onStart all use its views.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.TimelineAdapter;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.ImageLoader;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.BaseListView;
import com.cybedor.konka.view.FaceView;
import com.cybedor.konka.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 朋友圈
 * 
 */
public class CircleActivity extends BaseActivity {
	private TitleView titleView;
	private TextView headerName;
	ImageView headerAvatar;
	private ImageView levelIcon;
	private ImageView vipIcon;
	/**
	 * Static field; each onCreate inflates a new header into it, and initData passes it to the
	 * adapter.
	 */
	public static View headerView;
	ImageButton faceButton;
	EditText inputEdit;
	private Button sendButton;
	private View inputBar;
	FaceView faceView;
	ProgressBar progressBar;
	BaseListView listView;
	TimelineAdapter adapter;
	HashMap<String, Integer> faceMapping = new HashMap<String, Integer>();
	/**
	 * -1 means no post is selected for a reply; resetInput puts back -1 and an empty reply target.
	 */
	int selectedIndex = -1;
	String replyTo = "";
	String replyToName = "";
	/**
	 * Despite the drawable default, onStart overwrites this with a cached index into
	 * AlbumCoverActivity.coverIds, or 0 when nothing is cached.
	 */
	private int avatarResId = R.drawable.user_icon_default_main;
	/**
	 * Page to load next. loadPosts shows the progress bar only when this is 1.
	 */
	int pageIndex = 1;
	/**
	 * The adapter reads this same list, so every change here is followed by notifyDataSetChanged.
	 */
	ArrayList<CircleBean> posts = new ArrayList<CircleBean>();
	Handler handler = new CircleHandler(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_circle;
	}

	/**
	 * position indexes posts. On "10000" the returned comment is appended to that post's comment
	 * list; other statuses toast the server info and keep the typed text.
	 */
	void onCommentResult(int position, ResponseBean response) {
		if (response.getStatus().equals("10000")) {
			CommentBean comment = (CommentBean) response.getObject();
			CircleActivity.this.posts.get(position).getCommentList().add(comment);
			CircleActivity.this.adapter.notifyDataSetChanged();
			this.resetInput();
		} else {
			ToastUtil.show(this, response.getInfo());
		}
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) this.findViewById(R.id.title_view);
		this.listView = (BaseListView) this.findViewById(R.id.call_list);
		this.inputBar = this.findViewById(R.id.circle_input_bar);
		this.faceButton = (ImageButton) this.findViewById(R.id.input_bottom_biaoqing);
		this.sendButton = (Button) this.findViewById(R.id.input_bottom_btn);
		this.inputEdit = (EditText) this.findViewById(R.id.input_bottom_edittext);
		this.faceView = (FaceView) this.findViewById(R.id.bottom_biaoqing_view);
		this.progressBar = (ProgressBar) this.findViewById(R.id.cycle_progress);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(R.string.nav_menu_circle);
		// The adapter gets the same posts list, the handler and the header built in onCreate.
		this.adapter = new TimelineAdapter(this, this.posts, this.listView, this.handler, headerView, this.progressBar);
		this.listView.setAdapter(this.adapter);
		// Reset to the first page so the initial load shows the progress bar.
		pageIndex = 1;
		this.loadPosts();
	}

	@Override
	protected void initListeners() {
		this.titleView.showBackButton();
		this.titleView.setExtraImageBtn(R.drawable.friend_top_register_button_selected, new CircleSearchClickListener(this));
		this.headerAvatar.setOnClickListener(new PersonalAlbumClickListener(this));
		this.titleView.setRightButton(R.drawable.friend_top_register_button_selected, new EditPostsLongClickListener(this));
		this.sendButton.setOnClickListener(new SendPostClickListener(this));
		this.faceView.setSelectEnable(false);
		this.faceButton.setOnClickListener(new TogglePanelClickListener(this));
		this.faceView.setOnItemClickListener(new CircleCallback(this));
		this.faceView.setOnDeleteListener(new BackspaceClickListener2(this));
		this.listView.setOnSizeChangListener(new KeyboardLayoutListener(this));
		this.levelIcon.setOnClickListener(new ShowOptionsClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requests 19 and 20 build a post from the returned extras plus the current user's ids,
		// nick and portrait, then insert it at index 0. Request 19 then sets its images to an
		// empty string; request 20 keeps them.
		if (requestCode == 19 && resultCode == RESULT_OK) {
			if (data != null) {
				CircleBean circleBean = new CircleBean();
				circleBean.setMessageId(data.getExtras().getString(this.getString(R.string.messageId)));
				circleBean.setContent(data.getExtras().getString(this.getString(R.string.content)));
				circleBean.setImages(data.getExtras().getString(this.getString(R.string.images)));
				circleBean.setTime(data.getExtras().getString(this.getString(R.string.time)));
				circleBean.setUserId(TApplication.currentUser.getUserId());
				circleBean.setUserInfoId(TApplication.currentUser.getUserInfoId());
				circleBean.setNickName(TApplication.currentUser.getNickName());
				circleBean.setPortrait(TApplication.currentUser.getPortrait());
				circleBean.setImages("");
				CircleActivity.this.posts.add(0, circleBean);
				CircleActivity.this.adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 20 && resultCode == RESULT_OK) {
			if (data != null) {
				CircleBean circleBean = new CircleBean();
				circleBean.setMessageId(data.getExtras().getString(this.getString(R.string.messageId)));
				circleBean.setContent(data.getExtras().getString(this.getString(R.string.content)));
				circleBean.setImages(data.getExtras().getString(this.getString(R.string.images)));
				circleBean.setTime(data.getExtras().getString(this.getString(R.string.time)));
				circleBean.setUserId(TApplication.currentUser.getUserId());
				circleBean.setUserInfoId(TApplication.currentUser.getUserInfoId());
				circleBean.setNickName(TApplication.currentUser.getNickName());
				circleBean.setPortrait(TApplication.currentUser.getPortrait());
				CircleActivity.this.posts.add(0, circleBean);
				CircleActivity.this.adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 10 && resultCode == RESULT_OK) {
			// Request 10 follows a camera capture. photoName becomes the current millisecond time
			// plus ".jpg", and the preview opens with the camera path; its result returns as
			// request 15.
			Bundle bundle = new Bundle();
			AppPaths.photoName = System.currentTimeMillis() + ".jpg";
			bundle.putString(this.getString(R.string.mykey_imageurl), AppPaths.cameraPhotoPath);
			bundle.putString(this.getString(R.string.mykey_filename), AppPaths.photoName);
			IntentUtil.startActivityForResult(this, ImagePreviewActivity.class, bundle, 15);
		} else if (requestCode == 29 && resultCode == RESULT_OK) {
			if (data != null) {
				String path = data.getExtras().getString(this.getString(R.string.intent_key_album_selected));
				String content = data.getExtras().getString(this.getString(R.string.intent_key_content));
				Bundle bundle = new Bundle();
				bundle.putString(this.getString(R.string.image_urls), path);
				bundle.putString(this.getString(R.string.desc), content);
				IntentUtil.startActivityForResult(this, EditPostsActivity.class, bundle, 20);
			}
		} else if (requestCode == 15 && resultCode == RESULT_OK) {
			if (data != null) {
				String photoName = data.getExtras().getString(this.getString(R.string.intent_key_image));
				// Existence is checked on imageDir plus the photoName set in the request-10
				// branch, but the photo name returned in the extras is what gets forwarded.
				File path = new File(AppPaths.imageDir + AppPaths.photoName);
				if (path.exists()) {
					Bundle bundle = new Bundle();
					bundle.putString(this.getString(R.string.image_urls), photoName);
					bundle.putString(this.getString(R.string.desc), "");
					IntentUtil.startActivityForResult(this, EditPostsActivity.class, bundle, 20);
				} else {
					ToastUtil.show(this, getString(R.string.toast_failed_images));
				}
			}
		}
		else if (requestCode == 31 && resultCode == RESULT_OK) {
			// Request 31 reloads posts without resetting pageIndex.
			this.loadPosts();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setupStatusBar() {
		// Each call builds a fresh header and replaces the static field.
		headerView = LayoutInflater.from(this).inflate(R.layout.activity_circle_header, null);
		this.headerName = (TextView) headerView.findViewById(R.id.circle_header_name);
		this.headerAvatar = (ImageView) headerView.findViewById(R.id.circle_header_avatar);
		this.levelIcon = (ImageView) headerView.findViewById(R.id.circle_header_level);
		this.vipIcon = (ImageView) headerView.findViewById(R.id.circle_header_vip);
		this.headerName.setText(TApplication.currentUser.getNickName());
		// Employee flag "1" shows the VIP icon; any other value, including null, hides it.
		if ("1".equals(TApplication.currentUser.getEmployeeFlag())) {
			this.vipIcon.setVisibility(View.VISIBLE);
		} else {
			this.vipIcon.setVisibility(View.GONE);
		}
		// Requests the user's portrait through the image URL with the portrait appended, and
		// passes the bitmap to CoverBitmapCallback.
		new ImageLoader()
				.loadImage(
						this,
						"http://appfile.example/Index/get_pic?url=" + TApplication.currentUser.getPortrait(),
						new CoverBitmapCallback(this));
	}

	/**
	 * Each call starts a new thread for SendRequestRunnable, passing position along with the
	 * comment fields.
	 */
	final void postCommentAsync(final int position, final String commenterId, final String postId,
			final String commentContent, final String userCommentId, String userCommentName) {
		Thread thread = new Thread(new SendRequestRunnable(this, commenterId, postId, commentContent, userCommentId, userCommentName, position));
		thread.start();
	}

	/**
	 * The ImageSpan covers the first 11 characters of name, so the face bitmap is drawn over that
	 * text while the text itself stays in the field's content.
	 */
	void appendFace(int resId, String name) {
		// 得到该图片的资源
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);// 并通过BitmapFactory.decodeResource()转化为Bitmap格式
		ImageSpan imageSpan = new ImageSpan(this, bitmap);
		SpannableString spannableString = new SpannableString(name);
		spannableString.setSpan(imageSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.inputEdit.append(spannableString);
	}

	/**
	 * An empty or null hint keeps the previous one. The field is focused and made focusable before
	 * the soft keyboard is requested for it.
	 */
	void showInput(String hint) {
		this.inputBar.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(hint)) {
			this.inputEdit.setHint(hint);
		}
		this.inputEdit.requestFocus();
		this.inputEdit.setFocusable(true);
		this.inputEdit.setFocusableInTouchMode(true);
		InputMethodManager inputManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(this.inputEdit, 0);
	}

	/**
	 * Only the first page shows the progress bar; later pages load without it.
	 */
	final void loadPosts() {
		if (this.pageIndex == 1) {
			this.progressBar.setVisibility(View.VISIBLE);
		}
		PoolExecutor.execute(new FriendCircleLoader(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so that the header views exist before the base setup.
		this.setupStatusBar();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		// Reads the current user's saved cover choice, 0 when none is cached, and shows that entry
		// of coverIds on levelIcon each time the screen starts.
		this.avatarResId = CacheManager.getInstance(TApplication.currentUser.getUserId(), 0).getInt(
				this.getString(R.string.cache_album_cover_select), 0);
		this.levelIcon.setImageResource(AlbumCoverActivity.coverIds[this.avatarResId]);
		super.onStart();
	}

	/**
	 * Hides the input bar and keyboard only if shown, hides the face panel, empties the text and
	 * clears the reply selection. It is called after a successful comment.
	 */
	final void resetInput() {
		if (this.inputBar.isShown()) {
			this.inputBar.setVisibility(View.GONE);
			InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
		}
		if (this.faceView.isShown()) {
			this.faceView.setVisibility(View.GONE);
		}
		this.inputEdit.setText("");
		this.selectedIndex = -1;
		this.replyTo = "";
		this.replyToName = "";
	}
}
