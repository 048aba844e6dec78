/*
 * Pages through the photo entries in TApplication.albumList and shows each entry's date, position,
 * text, author, time and like state in the title and footer. initData only registers a pre-draw
 * listener on the pager. loadImages measures the visible window frame, builds the pager adapter
 * with that size and moves to the page stored in TApplication.unreadCount. Comments come back
 * through onActivityResult and likes through handleCommentResult; both append to the bean lists
 * inside albumList and redraw the page with showItem.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ImagePagerAdapter3;
import com.cybedor.konka.bean.AlbumDetailsBean;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.PraiseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ImageBrowseViewpager;

import java.util.ArrayList;

/**
 * 相册浏览
 */
public class DetailsBrowseActivity extends ImageBrowseActivity {

    /**
     * 视图与控件
     */
    private TextView nameText, timeText, contentText;
    /**
     * Image browser over TApplication.albumList. The footer shows title, text, author, time and
     * like state for the current page.
     */
    private View favoriteButton, commentButton, shareButton;
    private ImageView favoriteIcon;

    /**
     * 底部菜单的显示的根视图
     */
    View rootView;

    /**
     * Adapter
     */
    private ImagePagerAdapter3 viewAdapter;

    /**
     * 详情集
     */
    ArrayList<AlbumDetailsBean> chatSessions;

    /**
     * 消息处理句柄
     */
    Handler handler = new DetailsBrowseHandler(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details_browse;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        rootView =  findViewById(R.id.lay_footer);
        shareButton = findViewById(R.id.btn_share);
        favoriteButton = findViewById(R.id.btn_favorite);
        commentButton = findViewById(R.id.btn_comment);
        favoriteIcon = (ImageView) findViewById(R.id.ic_favorite);
        nameText = (TextView) findViewById(R.id.txt_info);
        timeText = (TextView) findViewById(R.id.txt_time);
        contentText = (TextView) findViewById(R.id.txt_content);
        viewPager = (ImageBrowseViewpager) findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        // This activity is the gesture listener; its onDown, onFling, onScroll and onSingleTapUp
        // return false and its long-press and show-press callbacks are empty, so only the
        // double-tap listener does any work.
        gestureDetector = new GestureDetector(this);
        gestureDetector
                .setOnDoubleTapListener(new DetailsBrowseGestureListener(this));
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();  //返回键
        viewPager.setOnTouchListener(new ImageBrowseTouchListener(this));
        // One click listener instance serves the favourite, comment and share buttons.
        DetailsBrowseClickListener ll = new DetailsBrowseClickListener(
                this);
        favoriteButton.setOnClickListener(ll);
        commentButton.setOnClickListener(ll);
        shareButton.setOnClickListener(ll);
        viewPager
                .setOnPageChangeListener(new DetailsPageChangeListener(this));
        titleView.setRightButton(R.drawable.playing_top_more, new DetailsBrowseOptionsClickListener(this));
    }

    @Override
    protected void onAfterSetup() {

    }

    @Override
    protected void onDestroy() {
        // Clears the application-wide recentKeys before the base teardown.
        TApplication.recentKeys.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 27 returns a posted comment: it is rebuilt locally from the extras plus the
        // current user's id, info id, name and portrait, with the reply-to fields set to empty
        // strings. It is then appended to that entry's comment list and the entry is redrawn.
        if (resultCode == RESULT_OK
                && requestCode == 27) { //评论数据
            if (data != null) {
                int index = data.getIntExtra(getString(R.string.intent_extra_album_chat_index), -1);
                CommentBean cb = new CommentBean();
                cb.setCommentId(data.getExtras().getString(getString(R.string.post_comment_id)));
                cb.setPostsId(data.getExtras().getString(getString(R.string.post_id)));
                cb.setUserId(TApplication.currentUser.getUserId());
                cb.setUserCommentId("");
                cb.setUserCommentName("");
                cb.setCommentContent(data.getExtras().getString(getString(R.string.post_comment_content)));
                cb.setUserInfoId(TApplication.currentUser.getUserInfoId());
                cb.setNickName(TApplication.currentUser.getNickName());
                cb.setPortrait(TApplication.currentUser.getPortrait());
                cb.setCommentTime(data.getExtras().getString(getString(R.string.post_comment_time)));
                chatSessions.get(index).getBean().getCommentList().add(cb);
                showItem(index);
            }

        }
    }

    /**
     * 根据位置展示当前纵览的详情
     */
    final void showItem(int position) {
        // Every field is read from chatSessions at position, so position has to lie between 0 and
        // size-1; the like icon follows isLikedByMe.
        titleView.setTitle(chatSessions.get(position).getDate());
        titleView.setSecondTitle(chatSessions.get(position).getPosition());
        contentText.setText(chatSessions.get(position).getBean().getContent());
        nameText.setText(chatSessions.get(position).getBean().getNickName());
        timeText.setText(chatSessions.get(position).getBean().getTime());
        if (isLikedByMe(position)) {
            favoriteIcon.setImageResource(R.drawable.btn_item_like_checked);
        } else {
            favoriteIcon.setImageResource(R.drawable.btn_item_like_unchecked);
        }
    }

    /**
     * 初始化底部菜单参数
     */
    private void setupStatusBar() {
        // A pre-draw listener runs after layout and before drawing, once the pager has a size.
        ViewTreeObserver.OnPreDrawListener l = new DetailsBrowsePreDrawListener(this);
        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnPreDrawListener(l);
    }

    /**
     * 加载照片集
     */
    final void loadImages() {
        chatSessions = TApplication.albumList;
        Rect rect = new Rect();
        View dp = getWindow().getDecorView();
        dp.getWindowVisibleDisplayFrame(rect);
        // The visible frame leaves out the status bar; for example a 1080x1920 screen with a
        // 63-pixel status bar gives 1080 by 1857.
        screenWidth = rect.width();
        screenHeight = rect.height();
        viewAdapter = new ImagePagerAdapter3(this, chatSessions, viewPager,
                screenWidth, screenHeight);
        viewPager.setAdapter(viewAdapter);
        // The first entry is shown only when the list is non-empty; setCurrentItem then moves the
        // pager to the index held in TApplication.unreadCount.
        if (chatSessions.size() > 0) {
            showItem(0);
        }
        viewPager.setCurrentItem(TApplication.unreadCount);
    }

    /**
     * 在新线程中执行请求
     */
    void postComment(int position, String s, String request) {
        // Runs on a new plain Thread, not on either executor; the runnable receives this activity,
        // both strings and the position.
        new Thread(new DetailsBrowseLoadRunnable(this, s, request, position)).start();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    void handleCommentResult(int position, ResponseBean bean) {
        // Status "10000" counts as success: a PraiseBean with the current user's id and name is
        // appended and the page is redrawn, which switches the like icon to checked. Any other
        // status shows the response's info text in a toast.
        if(bean.getStatus().equals("10000")) {
            PraiseBean praiseBean = new PraiseBean();
            praiseBean.setUserId(TApplication.currentUser.getUserId());
            praiseBean.setNickName(TApplication.currentUser.getNickName());
            chatSessions.get(position).getBean().getPraiseList().add(praiseBean);
            showItem(position);
        } else {ToastUtil.show(this,bean.getInfo());}
    }

    /**
     * 是否已赞过
     */
    private boolean isLikedByMe (int position) {
        // Linear scan of the entry's praise list that stops at the first userId equal to the
        // current user's; with praises from users A, me and B it returns true after two
        // comparisons, and an empty list returns false.
        boolean liked = false;
        for (int i = 0; i < chatSessions.get(position).getBean().getPraiseList().size();i++) {
            if (chatSessions.get(position).getBean().getPraiseList().get(i).getUserId().equals(TApplication.currentUser.getUserId())) {
                liked = true;
                break;
            }
        }
        return liked;
    }
}
