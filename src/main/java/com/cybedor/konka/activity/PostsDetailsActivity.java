/*
 * Shows one feed post from TApplication.albumList, chosen by an index in the intent extras, with
 * its text, author, time, image grid, praise names and comments. Users can praise it, comment or
 * reply with face images, and delete comments or their own post. onAfterSetup picks the post and
 * bindPostData fills the views once; later changes are patched into the views by the
 * handle...Result methods. Network calls run on new threads, and each result's status "10000"
 * counts as success. replyUserId and replyNickName hold the current reply target until
 * resetReplyState clears them.
 */
package com.cybedor.konka.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
  /**
   * Stays -1 when no extras arrive, which keeps onAfterSetup from binding any post.
   */
  int postIndex = -1;
  /**
   * Empty strings mean the reply goes to the post itself, not to a commenter.
   */
  String replyUserId = "";
  String replyNickName = "";
  Handler handler = new PostsDetailsHandler(this);

  void confirmDeleteComment(int position)
  {
    // The row position goes to the dialog listener so that the confirmed delete can remove that
    // same row.
    DialogHelper.showMessageDialog(this, getString(2131427916), getString(2131428491), new CommentDeleteListener(this, position));
  }

  void handleDeleteCommentResult(int flag, int position, ResponseBean result)
  {
    // On failure nothing happens and no toast is shown, so the row stays in the list.
    if (result.getStatus().equals("10000"))
    {
      this.commentList.removeComment(position);
      return;
    }
  }

  void insertFace(int resId, String faceCode)
  {
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
    ImageSpan span = new ImageSpan(this, bitmap);
    SpannableString faceText = new SpannableString(faceCode);
    // The span covers characters 0 to 11, so faceCode must be at least eleven characters long. The
    // whole code is then drawn as one face image in the edit text.
    faceText.setSpan(span, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.inputEdit.append(faceText);
  }

  void deleteComment(int position, String userId, String commentId)
  {
    // The row position travels with the request so the result can remove that row from
    // commentList.
    Thread thread = new Thread(new DeleteCommentRunnable(this, userId, commentId, position));
    thread.start();
  }

  final void submitReply(int postIndex, String userId, String postId, String content, String replyUserId, String replyNickName)
  {
    Thread thread = new Thread(new PostsCommentAddRunnable(this, userId, postId, content, replyUserId, replyNickName, postIndex));
    thread.start();
  }

  void handleAddCommentResult(ResponseBean result)
  {
    if (result.getStatus().equals("10000"))
    {
      CommentBean comment = (CommentBean)result.getObject();
      // The list is made visible first because bindPostData hides it when the post had no
      // comments.
      this.commentList.setVisibility(View.VISIBLE);
      this.commentList.addComment(comment);
      // The divider separates praise names from comments, so it is only needed once both are on
      // screen.
      if (this.praiseNamesView.isShown())
        this.divider.setVisibility(View.VISIBLE);
    }
    else
    {
      ToastUtil.show(this, result.getInfo());
    }
  }

  void showReplyInput(String hint)
  {
    this.inputLayout.setVisibility(View.VISIBLE);
    // An empty hint keeps whatever hint the field already shows.
    if (!TextUtils.isEmpty(hint))
      this.inputEdit.setHint(hint);
    // Focus and touch focusability are set before showSoftInput so the keyboard opens on this
    // field.
    this.inputEdit.requestFocus();
    this.inputEdit.setFocusable(true);
    this.inputEdit.setFocusableInTouchMode(true);
    ((InputMethodManager)getSystemService("input_method")).showSoftInput(this.inputEdit, 0);
  }

  void praisePost(String userId, String postId)
  {
    Thread thread = new Thread(new PostsCommentLoadRunnable(this, userId, postId));
    thread.start();
  }

  final void handlePraiseResult(ResponseBean result)
  {
    if (result.getStatus().equals("10000"))
    {
      PraiseBean praise = new PraiseBean();
      praise.setUserId(TApplication.currentUser.getUserId());
      praise.setNickName(TApplication.currentUser.getNickName());
      // The praise is also added to the post bean, so the model matches the names shown.
      this.post.getPraiseList().add(praise);
      // With no names shown yet, the view is revealed and the name is written without a separator.
      // Otherwise a full-width comma is added first, so praises by A then B read "A，B".
      if (TextUtils.isEmpty(this.praiseNamesView.getText().toString().trim()))
      {
        this.praiseNamesView.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        this.praiseNamesView.append(TApplication.currentUser.getNickName());
      }
      else
      {
        this.praiseNamesView.append("，" + TApplication.currentUser.getNickName());
      }
      if (this.commentList.isShown())
        this.divider.setVisibility(View.VISIBLE);
    }
    else
    {
      ToastUtil.show(this, result.getInfo());
    }
  }

  final void deletePost(String userId, String postId)
  {
    Thread thread = new Thread(new DeleteFriendCircleRunnable(this, userId, postId));
    thread.start();
  }

  final void handleDeletePostResult(ResponseBean result)
  {
    if (result.getStatus().equals("10000"))
    {
      // postIndex is removed from the shared album list before leaving, but this.post still holds
      // the bean, so its author fields can still fill the bundle.
      TApplication.albumList.remove(this.postIndex);
      Bundle bundle = new Bundle();
      bundle.putString(getString(2131428172), this.post.getUserId());
      bundle.putString(getString(2131428230), this.post.getNickName());
      bundle.putString(getString(2131428203), this.post.getPortrait());
      bundle.putString(getString(2131428220), this.post.getStatus());
      bundle.putString(getString(2131428164), this.post.getEmployeeFlag());
      // After a delete, the user is taken to the author's album page, built from the removed
      // post's user id, nick name, portrait, status and employee flag.
      IntentUtil.startActivityWithBundle(this, PersonalAlbumActivity.class, bundle);
    }
    else
    {
      ToastUtil.show(this, result.getInfo());
    }
  }

  private void setupMorePopup()
  {
    // The two dp sizes are turned into pixels, giving a popup 220 dp wide and 50 dp high.
    int popupWidth = DensityUtil.dip2px(this, 220.0F);
    int popupHeight = DensityUtil.dip2px(this, 50.0F);
    View popupView = LayoutInflater.from(this).inflate(2130903276, null);
    this.morePopup = new PopupWindow(popupView, popupWidth, popupHeight);
    // A background drawable is set so that touches outside the popup can dismiss it.
    this.morePopup.setBackgroundDrawable(new BitmapDrawable());
    this.morePopup.setOutsideTouchable(true);
    this.morePopup.setAnimationStyle(2131492878);
    View firstItem = popupView.findViewById(2131297201);
    View secondItem = popupView.findViewById(2131297202);
    // Both menu items share one listener, which must tell them apart by the clicked view.
    PostsDetailsMenuClickListener menuClickListener = new PostsDetailsMenuClickListener(this);
    secondItem.setOnClickListener(menuClickListener);
    firstItem.setOnClickListener(menuClickListener);
  }

  private void bindPostData()
  {
    this.contentView.setText(this.post.getContent());
    this.authorView.setText(this.post.getNickName());
    this.timeView.setText(DateUtils.formatDisplayTime(this.post.getTime()));
    String[] images;
    if (!TextUtils.isEmpty(this.post.getImages()))
    {
      // Image addresses are comma separated. A value made only of commas splits to zero entries
      // and keeps the WRAP_CONTENT size.
      images = this.post.getImages().split(",");
      int m = images.length;
      this.imageHolder.setVisibility(View.GONE);
      this.imageGrid.setVisibility(View.VISIBLE);
      int n = getWindowManager().getDefaultDisplay().getWidth();
      this.imageGrid.setNumColumns(3);
      // Column width is the screen width minus a 70 dp margin, split three ways. On a 1080 px
      // screen where 70 dp is 210 px, that gives 290 px; five images then need two rows, so the
      // grid is 580 px high minus the 10 dp trim.
      int i = (n - DensityUtil.dip2px(this, 70.0F)) / 3;
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Grid height grows by one row per three images
      if ((m >= 1) && (m <= 3))
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i - DensityUtil.dip2px(this, 10.0F));
      else if ((m > 3) && (m <= 6))
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i * 2 - DensityUtil.dip2px(this, 10.0F));
      else if (m > 6)
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i * 3 - DensityUtil.dip2px(this, 10.0F));
      this.imageGrid.setLayoutParams(params);
      SquareImageAdapter adapter = new SquareImageAdapter(this, i, images);
      this.imageGrid.setAdapter(adapter);
      this.imageGrid.setOnItemClickListener(new PostsDetailsImageClickListener(this));
    }
    else
    {
      this.imageGrid.setVisibility(View.GONE);
      this.imageHolder.setVisibility(View.GONE);
    }
    // With neither comments nor praises, the whole interaction area is hidden, including the reply
    // input.
    if ((this.post.getCommentList().size() <= 0) && (this.post.getPraiseList().size() <= 0))
    {
      this.inputLayout.setVisibility(View.GONE);
      this.divider.setVisibility(View.GONE);
      this.commentList.setVisibility(View.GONE);
      this.praiseNamesView.setVisibility(View.GONE);
    }
    else
    {
      if (this.post.getCommentList().size() > 0)
      {
        this.commentList.setVisibility(View.VISIBLE);
        this.commentList.setCommentList(this.post.getCommentList());
      }
      else
      {
        this.commentList.setVisibility(View.GONE);
      }
      if (this.post.getPraiseList().size() > 0)
      {
        this.praiseNamesView.setVisibility(View.VISIBLE);
        String str = "";
        for (int index = 0; index < this.post.getPraiseList().size(); index++)
          if (index == 0)
            str = str + this.post.getPraiseList().get(index).getNickName();
          else
            str = str + "，" + this.post.getPraiseList().get(index).getNickName();
        this.praiseNamesView.setText(str);
      }
      else
      {
        this.praiseNamesView.setVisibility(View.GONE);
      }
    }
    // The divider shows only when both comments and praises exist.
    if ((this.post.getCommentList().size() > 0) && (this.post.getPraiseList().size() > 0))
      this.divider.setVisibility(View.VISIBLE);
    else
      this.divider.setVisibility(View.GONE);
    ImageDisplay.showPlain(this.avatarView, this.postIndex, this.post.getPortrait());
    // Only the author sees the delete control. Others get INVISIBLE rather than GONE, so the
    // layout space is kept.
    if (this.post.getUserId().equals(TApplication.currentUser.getUserId()))
    {
      this.deleteView.setVisibility(View.VISIBLE);
      this.deleteView.setOnClickListener(new PostsDetailsPopupClickListener(this));
      return;
    }
    this.deleteView.setVisibility(View.INVISIBLE);
  }

  final void resetReplyState()
  {
    // The keyboard is hidden only while the input row is on screen.
    if (this.inputLayout.isShown())
      ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
    if (this.faceView.isShown())
      this.faceView.setVisibility(View.GONE);
    // Clearing the text and both reply fields makes the next send go to the post itself.
    this.inputEdit.setText("");
    this.replyUserId = "";
    this.replyNickName = "";
  }

  final void confirmDeletePost()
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
    setupMorePopup();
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
    // A present bundle without the index key makes getInt return 0, which selects the first post.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      this.postIndex = extras.getInt(getString(2131428205));
    // The post is bound only when an index was supplied and the shared album list has entries.
    if ((this.postIndex >= 0) && (TApplication.albumList.size() > 0))
    {
      this.post = TApplication.albumList.get(this.postIndex).getBean();
      bindPostData();
    }
  }
}
