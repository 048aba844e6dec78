/*
 * Shows one user's album as a list of posts under a header with the name, subtitle, private badge
 * and cover, and runs the steps of creating a new post as a chain of activity results.
 * onAfterSetup reads the intent extras into userId and the header fields, and initData then uses
 * them to set the title, fill the header and start the album load. The posts list is shared with
 * DateGroupedAdapter. onActivityResult and addComment change that list and then notify the
 * adapter. openBrowser flattens the pictures of every post into the shared TApplication.albumList
 * before it opens DetailsBrowseActivity.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.DateGroupedAdapter;
import com.cybedor.konka.bean.AlbumDetailsBean;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.ImageLoader;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.io.File;
import java.util.ArrayList;

public class PersonalAlbumActivity extends BaseActivity{

	private TitleView titleBar;
	private ListView listView;
	String userId;
	private View headerView;
	private TextView nameText;
	private String picUrl;
	private TextView subtitleText;
	private String title;
	private String time;
	private String privateFlag;
	ImageView cameraButton;
	private ImageView badgeView;
	private ImageView coverView;
	/**
	 * Marker post whose images value is "takePhoto". openBrowser compares each post against it and
	 * skips the post whose pictures match.
	 */
	com.cybedor.konka.bean.CircleBean newPost;
	ArrayList<com.cybedor.konka.bean.CircleBean> posts = new ArrayList<>();
	/**
	 * onStart replaces this value with a cached index into AlbumCoverActivity.coverIds before the
	 * cover is drawn.
	 */
	private int coverIndex = R.drawable.album_cover;
	int pageIndex = 1;
	private Handler handler = new PersonalAlbumHandler(this);
	com.cybedor.konka.adapter.DateGroupedAdapter postAdapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_personal_album;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title_view);
		listView = (ListView) findViewById(R.id.listView_album);
		headerView = LayoutInflater.from(this).inflate(R.layout.personal_album_header,null);
		nameText = (TextView) headerView.findViewById(R.id.id_text_name);
		cameraButton = (ImageView) headerView.findViewById(R.id.id_imgBtn_camera);
		coverView = (ImageView) headerView.findViewById(R.id.id_img_avatar);		
		subtitleText = (TextView) headerView.findViewById(R.id.id_text_time);
		badgeView = (ImageView) headerView.findViewById(R.id.id_img_private);
	}

	@Override
	protected void initData() {
		// A null userId also takes this branch, because equals(null) is false, so only the current
		// user's own album gets the fixed album title.
		if(!TApplication.getCurrentUser().getUserId().equals(userId)){
			titleBar.setTitle(title);
		}else
		{
			titleBar.setTitle(R.string.album);
		}
		populateHeader();	
		// The header is added before setAdapter because older ListView versions throw
		// IllegalStateException when a header is added after the adapter is set. It also shifts
		// every item position by one.
		listView.addHeaderView(headerView);
		postAdapter = new DateGroupedAdapter(PersonalAlbumActivity.this, posts, listView, handler);
		listView.setAdapter(postAdapter);
		pageIndex = 1;
		// With no userId the list stays empty and only the header shows.
		if(!TextUtils.isEmpty(userId)){
			loadAlbum(userId);			
		}
	}

	@Override
	protected void initListeners() {
		titleBar.setBackBtn(new BackButtonListener(this));
		cameraButton.setOnClickListener(new GalleryClickListener(this));
		coverView.setOnClickListener(new CoverClickListener(PersonalAlbumActivity.this));
		listView.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	@Override
	protected void onAfterSetup() {
		newPost = new com.cybedor.konka.bean.CircleBean();
		newPost.setImages("takePhoto");
		newPost.setTime(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			userId = bundle.getString(getString(R.string.intent_key_id));
			title = bundle.getString(getString(R.string.intent_key_username));
			picUrl = bundle.getString(getString(R.string.intent_key_portrait));
			time = bundle.getString(getString(R.string.intent_key_signature));
			privateFlag = bundle.getString(getString(R.string.intent_key_employee));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 10 opens the preview with request 15. A result for 15 or 29 opens
		// EditPostsActivity with request 20. Results for 19 and 20 build a post from the returned
		// extras plus the current user.
		if((requestCode == 19) && (resultCode == RESULT_OK)) {
			if( data != null){
				CircleBean bean = new CircleBean();
				bean.setMessageId(data.getExtras().getString(getString(R.string.messageId)));
				bean.setContent(data.getExtras().getString(getString(R.string.content)));
				bean.setImages(data.getExtras().getString(getString(R.string.images)));
				bean.setTime(data.getExtras().getString(getString(R.string.time)));
				bean.setUserId(TApplication.currentUser.getUserId());
				bean.setUserInfoId(TApplication.currentUser.getUserInfoId());
				bean.setNickName(TApplication.currentUser.getNickName());
				bean.setPortrait(TApplication.currentUser.getPortrait());
				bean.setImages("");
				posts.add(0, bean);
				postAdapter.notifyDataSetChanged();
			}
		}
		else if((requestCode == 20) && (resultCode == RESULT_OK)) {
			if( data != null){
				CircleBean bean = new CircleBean();
				bean.setMessageId(data.getExtras().getString(getString(R.string.messageId)));
				bean.setContent(data.getExtras().getString(getString(R.string.content)));
				bean.setImages(data.getExtras().getString(getString(R.string.images)));
				bean.setTime(data.getExtras().getString(getString(R.string.time)));
				bean.setUserId(TApplication.currentUser.getUserId());
				bean.setUserInfoId(TApplication.currentUser.getUserInfoId());
				bean.setNickName(TApplication.currentUser.getNickName());
				bean.setPortrait(TApplication.currentUser.getPortrait());
				// Inserts after the first entry, so posts must already hold at least one item.
				// Otherwise add throws IndexOutOfBoundsException.
				posts.add(1, bean);
				postAdapter.notifyDataSetChanged();
			}
		}
		else if ((requestCode == 10) && (resultCode == RESULT_OK)){
			Bundle bundle = new Bundle();
			// The new file name is the current millisecond time plus ".jpg". It is kept in the
			// static AppPaths so that the request 15 result can find the same file.
			AppPaths.photoName = System.currentTimeMillis()+".jpg";
			bundle.putString(getString(R.string.mykey_imageurl), AppPaths.cameraPhotoPath);
			bundle.putString(getString(R.string.mykey_filename), AppPaths.photoName);
			IntentUtil.startActivityForResult(this, ImagePreviewActivity.class, bundle, 15);
		}
		else if ((requestCode == 29) && (resultCode == RESULT_OK)){
			if( data != null){
				String path = data.getExtras().getString(getString(R.string.intent_key_album_selected));
				String content = data.getExtras().getString(getString(R.string.intent_key_content));
				Bundle bundle = new Bundle();
				bundle.putString(getString(R.string.image_urls), path);
				bundle.putString(getString(R.string.desc), content);
				IntentUtil.startActivityForResult(this, EditPostsActivity.class, bundle, 20);
			}
		}
		else if ((requestCode == 15) && (resultCode == RESULT_OK)){
			if( data != null){
				String picUrl = data.getExtras().getString(getString(R.string.intent_key_image));
				String content = data.getExtras().getString(getString(R.string.mykey_description));
				// Only works when photoName was set by the request 10 branch earlier in the same
				// process. If the file is missing, a toast is shown instead of opening the editor.
				File picFile = new File(AppPaths.imageDir+AppPaths.photoName);
				if(picFile.exists()){
					Bundle bundle = new Bundle();
					bundle.putString(getString(R.string.image_urls), picUrl);
					bundle.putString(getString(R.string.desc), content);
					IntentUtil.startActivityForResult(this, EditPostsActivity.class, bundle, 20);
				}else
				{
					ToastUtil.show(PersonalAlbumActivity.this, getString(R.string.image_exception));
				}
				
			}
		}
		// super runs for every request code, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onStart() {	
		// The cover choice is cached per current user and defaults to index 0. It is re-read on
		// every onStart, so a change made in AlbumCoverActivity shows up when the user returns.
		coverIndex = CacheManager.getInstance(TApplication.currentUser.getUserId(), MODE_PRIVATE).getInt(getString(R.string.cache_album_cover_select), 0);
		coverView.setImageResource(AlbumCoverActivity.coverIds[coverIndex]);
		super.onStart();
	}
	
	static void access$2800(PersonalAlbumActivity activity, String userId) {
		activity.loadAlbum(userId);
	}
	
	/**
	 * The load itself is done by AlbumLoadTask, which runs through PoolExecutor.
	 */
	void loadAlbum(String userId) {
		PoolExecutor.execute(new AlbumLoadTask(this, userId));
	}
	
	private void populateHeader(){			
		nameText.setText(title);
		subtitleText.setText(time);
		// Only the exact string "1" shows the badge. Null or any other value hides it.
		if("1".equals(privateFlag)){
			badgeView.setVisibility(View.VISIBLE);			
		}else
		{
			badgeView.setVisibility(View.GONE);
		}
		// If picUrl is null, string concatenation appends the text "null" to the request.
		new ImageLoader().loadImage(PersonalAlbumActivity.this, "http://files.example/Index/get_pic?url="+picUrl,new AlbumImageCallback(PersonalAlbumActivity.this));
	}
	
	static void access$2600(PersonalAlbumActivity activity, int position) {
		activity.openBrowser(position);
	}
	
	/**
	 * position counts the list header, so the tapped post is posts[position-1]. Before adding that
	 * post's pictures, the shared unreadCount is set to the number already collected, which makes
	 * it the index of the post's first picture in albumList.
	 */
	void openBrowser(int position) {
		// Both shared values are reset on every call, so pictures from an earlier browse are not
		// mixed in.
		TApplication.albumList.clear();
		TApplication.unreadCount = 0;
		for(int i = 0; i < posts.size(); i ++){
			CircleBean bean = posts.get(i);
			// Example: posts hold A with 2 pictures and B with 3, and the user taps position 2. At
			// i=1 unreadCount becomes 2, then B adds 3 entries, giving 5 in total, and B's first
			// picture sits at index 2. Tapping the header (position 0) never matches, so
			// unreadCount stays 0.
			if(position-1 == i){
				TApplication.unreadCount = TApplication.albumList.size();
			}
			if(!TextUtils.isEmpty(bean.getImages())){
				// skip the take-photo placeholder entry
                if(!bean.getImages().equals(newPost.getImages())){
                	// Images are a comma-separated list, so "a,b" gives two entries that share the
                	// same post bean.
                	String[] pics = bean.getImages().split(",");
    				for(int j = 0; j < pics.length; j ++){
    					AlbumDetailsBean albumBean = new AlbumDetailsBean();
    					albumBean.setBean(bean);
    					albumBean.setImgPath(pics[j]);
    					// The stored timestamp pattern is reformatted into a month-day display
    					// form.
    					albumBean.setDate(DateUtils.format(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm"));
    					// A 1-based label, for example "2/3" for the second of three pictures.
    					albumBean.setPosition((j+1)+"/"+pics.length);
    					albumBean.setThumPath(DateUtils.getThumbPath(pics[j]));
    					TApplication.albumList.add(albumBean);
    				}
				}
			}			
		}		
		IntentUtil.startActivity(this, DetailsBrowseActivity.class);
	}

	static void access$2700(PersonalAlbumActivity activity, int position, ResponseBean responseBean) {
		activity.addComment(position, responseBean);
	}

	/**
	 * Unlike openBrowser, position here indexes posts directly with no header offset.
	 */
	void addComment(int position, ResponseBean responseBean) {
		// Only the status string "10000" appends the returned comment. Any other status shows the
		// server's info text as a toast.
		if(responseBean.getStatus().equals("10000")){
			CommentBean commentBean = (CommentBean) responseBean.getObject();
			posts.get(position).getCommentList().add(commentBean);
			postAdapter.notifyDataSetChanged();
		}else
		{
			ToastUtil.show(PersonalAlbumActivity.this, responseBean.getInfo());
		}
	}	
}
