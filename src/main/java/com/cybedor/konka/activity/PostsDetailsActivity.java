package com.cybedor.konka.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.adapter.SquareImageAdapter;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.PraiseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.CommentListView;
import com.cybedor.konka.view.FaceView;
import com.cybedor.konka.view.PostsDetailsView;
import com.cybedor.konka.view.TitleView;

public class PostsDetailsActivity extends BaseActivity
{
  private Button submitButton;
  private CommentListView commentList;
  private GridView imageGrid;
  private ImageView avatarView;
  private ImageView imageHolder;
  private TextView contentView;
  private TextView authorView;
  private TextView timeView;
  private TextView praiseNamesView;
  private TextView deleteView;
  private ImageButton commentButton;
  private View inputLayout;
  private View divider;
  FaceView faceView;
  ImageButton faceToggleButton;
  EditText inputEdit;
  PopupWindow morePopup;
  private TitleView titleView;
  PostsDetailsView postView;
  CircleBean post;
  int postIndex = -1;
  String replyUserName = "";
  String replyCommentId = "";
  Handler handler = new PostsDetailsHandler(this);

  void confirmDelete(int paramInt)
  {
    DialogHelper.showMessageDialog(this, getString(2131427916), getString(2131428491), new CommentDeleteListener(this, paramInt));
  }

  void handleDeleteResult(int paramInt1, int paramInt2, ResponseBean paramResponseBean)
  {
    // A status of "10000" marks success; on any other status the comment stays and nothing is
    // shown.
    if (paramResponseBean.getStatus().equals("10000"))
    {
      this.commentList.removeComment(paramInt2);
      return;
    }
  }

  void insertFace(int paramInt, String paramString)
  {
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), paramInt);
    ImageSpan localImageSpan = new ImageSpan(this, localBitmap);
    SpannableString localSpannableString = new SpannableString(paramString);
    // The span covers characters 0 to 11 only, so the face code passed in must be at least 11
    // characters long or setSpan throws; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
    localSpannableString.setSpan(localImageSpan, 0, 11, 33);
    this.inputEdit.append(localSpannableString);
  }

  void submitComment(int paramInt, String paramString1, String paramString2)
  {
    Thread localThread = new Thread(new DeleteCommentRunnable(this, paramString1, paramString2, paramInt));
    localThread.start();
  }

  final void submitReply(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    Thread localThread = new Thread(new PostsCommentAddRunnable(this, paramString1, paramString2, paramString3, paramString4, paramString5, paramInt));
    localThread.start();
  }

  void handleCommentsResult(ResponseBean paramResponseBean)
  {
    // On success the new comment is appended and the list shown; the divider only appears when
    // praise names are also on screen.
    if (paramResponseBean.getStatus().equals("10000"))
    {
      CommentBean localCommentBean = (CommentBean)paramResponseBean.getObject();
      this.commentList.setVisibility(0);
      this.commentList.addComment(localCommentBean);
      if (this.praiseNamesView.isShown())
        this.divider.setVisibility(0);
    }
    else
    {
      ToastUtil.show(this, paramResponseBean.getInfo());
    }
  }

  void showReplyInput(String paramString)
  {
    this.inputLayout.setVisibility(0);
    if (!TextUtils.isEmpty(paramString))
      this.inputEdit.setHint(paramString);
    this.inputEdit.requestFocus();
    this.inputEdit.setFocusable(true);
    this.inputEdit.setFocusableInTouchMode(true);
    ((InputMethodManager)getSystemService("input_method")).showSoftInput(this.inputEdit, 0);
  }

  void sendReplyTo(String paramString1, String paramString2)
  {
    Thread localThread = new Thread(new PostsCommentLoadRunnable(this, paramString1, paramString2));
    localThread.start();
  }

  final void handleAddCommentResult(ResponseBean paramResponseBean)
  {
    if (paramResponseBean.getStatus().equals("10000"))
    {
      PraiseBean localPraiseBean = new PraiseBean();
      localPraiseBean.setUserId(TApplication.currentUser.getUserId());
      localPraiseBean.setNickName(TApplication.currentUser.getNickName());
      this.post.getPraiseList().add(localPraiseBean);
      // An empty names view means this is the first praise, so the name goes in without a leading
      // separator and the view and divider are made visible.
      if (TextUtils.isEmpty(this.praiseNamesView.getText().toString().trim()))
      {
        this.praiseNamesView.setVisibility(0);
        this.divider.setVisibility(0);
        this.praiseNamesView.append(TApplication.currentUser.getNickName());
      }
      else
      {
        TextView localTextView = this.praiseNamesView;
        // Later names are joined with a full-width comma, the same separator used when the list is
        // first built.
        localTextView.append("，" + TApplication.currentUser.getNickName());
      }
      if (this.commentList.isShown())
        this.divider.setVisibility(0);
    }
    else
    {
      ToastUtil.show(this, paramResponseBean.getInfo());
    }
  }

  final void sendInteraction(String paramString1, String paramString2)
  {
    Thread localThread = new Thread(new DeleteFriendCircleRunnable(this, paramString1, paramString2));
    localThread.start();
  }

  final void handlePostDetailResult(ResponseBean paramResponseBean)
  {
    if (paramResponseBean.getStatus().equals("10000"))
    {
      // Removes the entry at postIndex from the shared circle list before leaving, so postIndex
      // must still be the index this post was opened with.
      TApplication.albumList.remove(this.postIndex);
      Bundle localBundle = new Bundle();
      localBundle.putString(getString(2131428172), this.post.getUserId());
      localBundle.putString(getString(2131428230), this.post.getNickName());
      localBundle.putString(getString(2131428203), this.post.getPortrait());
      localBundle.putString(getString(2131428220), this.post.getStatus());
      localBundle.putString(getString(2131428164), this.post.getEmployeeFlag());
      IntentUtil.startActivityWithBundle(this, PersonalAlbumActivity.class, localBundle);
    }
    else
    {
      ToastUtil.show(this, paramResponseBean.getInfo());
    }
  }

  private void setupStatusBar()
  {
    int i = DensityUtil.dip2px(this, 220.0F);
    int j = DensityUtil.dip2px(this, 50.0F);
    View localView1 = LayoutInflater.from(this).inflate(2130903276, null);
    this.morePopup = new PopupWindow(localView1, i, j);
    this.morePopup.setBackgroundDrawable(new BitmapDrawable());
    this.morePopup.setOutsideTouchable(true);
    this.morePopup.setAnimationStyle(2131492878);
    View localView2 = localView1.findViewById(2131297201);
    View localView3 = localView1.findViewById(2131297202);
    PostsDetailsMenuClickListener localClickListener = new PostsDetailsMenuClickListener(this);
    localView3.setOnClickListener(localClickListener);
    localView2.setOnClickListener(localClickListener);
  }

  private void bindPostData()
  {
    this.contentView.setText(this.post.getContent());
    this.authorView.setText(this.post.getNickName());
    this.timeView.setText(DateUtils.formatDisplayTime(this.post.getTime()));
    String[] arrayOfString1;
    if (!TextUtils.isEmpty(this.post.getImages()))
    {
      arrayOfString1 = this.post.getImages().split(",");
      int m = arrayOfString1.length;
      this.imageHolder.setVisibility(8);
      this.imageGrid.setVisibility(0);
      // Screen width in pixels, taken from the default display, sets the cell size of the image
      // grid.
      int n = getWindowManager().getDefaultDisplay().getWidth();
      this.imageGrid.setNumColumns(3);
      // Cell size is the screen width less 70dp of margins, split over three columns; on a 1080px
      // screen at density 3 that is (1080 - 210) / 3 = 290px per cell.
      int i = (n - DensityUtil.dip2px(this, 70.0F)) / 3;
      RelativeLayout.LayoutParams localObject = new RelativeLayout.LayoutParams(-2, -2);
      // Grid height grows by one row per three images
      if ((m >= 1) && (m <= 3))
        localObject = new RelativeLayout.LayoutParams(-1, i - DensityUtil.dip2px(this, 10.0F));
      else if ((m > 3) && (m <= 6))
        localObject = new RelativeLayout.LayoutParams(-1, i * 2 - DensityUtil.dip2px(this, 10.0F));
      else if (m > 6)
        localObject = new RelativeLayout.LayoutParams(-1, i * 3 - DensityUtil.dip2px(this, 10.0F));
      this.imageGrid.setLayoutParams(localObject);
      // The adapter gets the same cell size the grid height was computed from, so rows line up
      // with the height set above.
      String[] arrayOfString2 = arrayOfString1;
      SquareImageAdapter localPhotoGridAdapter = new SquareImageAdapter(this, i, arrayOfString2);
      this.imageGrid.setAdapter(localPhotoGridAdapter);
      this.imageGrid.setOnItemClickListener(new PostsDetailsImageClickListener(this));
    }
    else
    {
      this.imageGrid.setVisibility(8);
      this.imageHolder.setVisibility(8);
    }
    // With no comments and no praises the whole interaction block, including the input row, is
    // hidden.
    if ((this.post.getCommentList().size() <= 0) && (this.post.getPraiseList().size() <= 0))
    {
      this.inputLayout.setVisibility(8);
      this.divider.setVisibility(8);
      this.commentList.setVisibility(8);
      this.praiseNamesView.setVisibility(8);
    }
    else
    {
      if (this.post.getCommentList().size() > 0)
      {
        this.commentList.setVisibility(0);
        this.commentList.setCommentList(this.post.getCommentList());
      }
      else
      {
        this.commentList.setVisibility(8);
      }
      if (this.post.getPraiseList().size() > 0)
      {
        this.praiseNamesView.setVisibility(0);
        String str = "";
        // Builds the praise line as names joined by a full-width comma, with no separator before
        // the first name.
        for (int i3 = 0; i3 < this.post.getPraiseList().size(); i3++)
          if (i3 == 0)
            str = str + ((PraiseBean)this.post.getPraiseList().get(i3)).getNickName();
          else
            str = str + "，" + ((PraiseBean)this.post.getPraiseList().get(i3)).getNickName();
        this.praiseNamesView.setText(str);
      }
      else
      {
        this.praiseNamesView.setVisibility(8);
      }
    }
    // The divider sits between praises and comments, so it shows only when both are present.
    if ((this.post.getCommentList().size() > 0) && (this.post.getPraiseList().size() > 0))
      this.divider.setVisibility(0);
    else
      this.divider.setVisibility(8);
    ImageDisplay.showPlain(this.avatarView, this.postIndex, this.post.getPortrait());
    // Only the author of the post sees the delete control; for others it is made invisible but
    // still takes its space.
    if (this.post.getUserId().equals(TApplication.currentUser.getUserId()))
    {
      this.deleteView.setVisibility(0);
      this.deleteView.setOnClickListener(new PostsDetailsPopupClickListener(this));
      return;
    }
    this.deleteView.setVisibility(4);
  }

  final void resetReplyState()
  {
    if (this.inputLayout.isShown())
      ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
    if (this.faceView.isShown())
      this.faceView.setVisibility(8);
    this.inputEdit.setText("");
    // Clears postIndex to -1 as well as the reply target, so handlers that depend on postIndex see
    // no post after a reset.
    this.postIndex = -1;
    this.replyUserName = "";
    this.replyCommentId = "";
  }

  final void showExitDialog()
  {
    DialogHelper.showMessageDialog(this, "", getString(2131428491), new InteractionConfirmListener(this));
  }

  @Override
  protected int getLayoutResId()
  {
    return 2130903143;
  }

  @Override
  protected void initViews()
  {
    this.titleView = ((TitleView)findViewById(2131296275));
    this.postView = ((PostsDetailsView)findViewById(2131296459));
    this.authorView = ((TextView)findViewById(2131296738));
    this.timeView = ((TextView)findViewById(2131296742));
    this.contentView = ((TextView)findViewById(2131296739));
    this.praiseNamesView = ((TextView)findViewById(2131296746));
    this.deleteView = ((TextView)findViewById(2131296743));
    this.avatarView = ((ImageView)findViewById(2131296737));
    this.imageHolder = ((ImageView)findViewById(2131296740));
    this.commentButton = ((ImageButton)findViewById(2131296744));
    this.commentList = ((CommentListView)findViewById(2131296748));
    this.imageGrid = ((GridView)findViewById(2131296741));
    this.inputLayout = findViewById(2131296745);
    this.divider = findViewById(2131296747);
    // inputLayout is assigned twice; this second lookup replaces the view found just above it.
    this.inputLayout = findViewById(2131296749);
    this.faceToggleButton = ((ImageButton)findViewById(2131296537));
    this.submitButton = ((Button)findViewById(2131296538));
    this.inputEdit = ((EditText)findViewById(2131296750));
    this.faceView = ((FaceView)findViewById(2131296751));
  }

  @Override
  protected void initData()
  {
    this.titleView.setTitle(2131427914);
    setupStatusBar();
  }

  @Override
  protected void initListeners()
  {
    this.titleView.showBackButton();
    this.submitButton.setOnClickListener(new ReplySendClickListener(this));
    this.postView.setOnSizeChangListener(new KeyboardHideListener(this));
    this.faceToggleButton.setOnClickListener(new FaceToggleClickListener(this));
    this.faceView.setOnItemClickListener(new FaceSelectListener(this));
    this.faceView.setSelectEnable(false);
    this.faceView.setOnDeleteListener(new FaceDeleteListener(this));
    this.commentList.setOnItemClickListener(new CommentActionClickListener(this));
    this.commentButton.setOnClickListener(new PostsDetailsPopupClickListener(this));
  }

  @Override
  protected void onAfterSetup()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
      this.postIndex = localBundle.getInt(getString(2131428205));
    // The post is read from the shared circle list only when a non-negative index arrived and the
    // list is not empty; otherwise no data is bound.
    if ((this.postIndex >= 0) && (TApplication.albumList.size() > 0))
    {
      this.post = TApplication.albumList.get(this.postIndex).getBean();
      bindPostData();
    }
  }
}
