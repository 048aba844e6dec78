package com.cybedor.konka.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.cybedor.konka.adapter.DragGridAdapter;
import com.cybedor.konka.adapter.FragmentTabAdapter;
import com.cybedor.konka.adapter.QuestionTypeAdapter;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.fragment.QuestionListFragment;
import com.cybedor.konka.fragment.SearchFragment;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.CaculSizeGridView;
import com.cybedor.konka.view.DragGridView;
import com.cybedor.konka.view.ImageMoveView;
import com.cybedor.konka.view.QuestionMenuView;
import com.cybedor.konka.view.TagPopupView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

public class QuestionActivity extends BaseActivity2
{
  private QuestionMenuView menuView;
  TagPopupView popupGrid;
  DragGridView dragGrid;
  CaculSizeGridView sizeGrid;
  ViewPager pager;
  private FragmentTabAdapter pagerAdapter;
  HorizontalScrollView tabScrollView;
  RadioGroup tabGroup;
  Button actionButton;
  View emptyView;
  TitleView titleView;
  ScrollView scrollView;
  SlidingMenu slidingMenu;
  ImageMoveView moveImage;
  private ArrayList<Fragment> fragments = new ArrayList();
  ArrayList<QuestionTypeBean> menuItems = new ArrayList();
  ArrayList<QuestionTypeBean> dragItems = new ArrayList();
  ArrayList<QuestionTypeBean> sizeItems = new ArrayList();
  DragGridAdapter dragAdapter;
  QuestionTypeAdapter sizeAdapter;
  View shadowView;
  PopupWindow sortPopup;
  SparseArray<View> tabButtons;
  boolean initialized = false;
  String currentUserId;
  private View.OnClickListener tabClickListener = new QuestionTabClickListener(this);

  private View attachView(ViewGroup paramViewGroup, View paramView, int[] paramArrayOfInt)
  {
    View localView = paramView;
    int i = paramArrayOfInt[0];
    int j = paramArrayOfInt[1];
    paramViewGroup.addView(localView);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams.leftMargin = i;
    localLayoutParams.topMargin = j;
    localView.setLayoutParams(localLayoutParams);
    return localView;
  }

  ImageView getAnimationImage(View paramView)
  {
    paramView.destroyDrawingCache();
    paramView.setDrawingCacheEnabled(true);
    Bitmap localBitmap1 = paramView.getDrawingCache();
    // Copies the drawing cache because the cached bitmap is released when caching is switched off
    // on the next line.
    Bitmap localBitmap2 = Bitmap.createBitmap(localBitmap1);
    paramView.setDrawingCacheEnabled(false);
    ImageView localImageView = new ImageView(this);
    localImageView.setImageBitmap(localBitmap2);
    return localImageView;
  }

  final void animateToTarget(View paramView, int[] paramArrayOfInt1, int[] paramArrayOfInt2, QuestionTypeBean paramQuestionTypeBean, GridView paramGridView)
  {
    int[] arrayOfInt = new int[2];
    paramView.getLocationInWindow(arrayOfInt);
    ViewGroup localViewGroup = createOverlayLayer();
    // The moving view is placed in an overlay on the decor view at its current window position, so
    // it can animate above every other layout.
    View localView = attachView(localViewGroup, paramView, arrayOfInt);
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(paramArrayOfInt1[0], paramArrayOfInt2[0], paramArrayOfInt1[1], paramArrayOfInt2[1]);
    localTranslateAnimation.setDuration(300L);
    AnimationSet localAnimationSet = new AnimationSet(true);
    // Fill-after is off, so the view snaps back when the animation ends; the listener then handles
    // the overlay and the target grid.
    localAnimationSet.setFillAfter(false);
    localAnimationSet.addAnimation(localTranslateAnimation);
    localView.startAnimation(localAnimationSet);
    // The listener is set after startAnimation; this works because the 300ms animation has not
    // finished by the time the call returns.
    localAnimationSet.setAnimationListener(new QuestionAnimationListener(this, localViewGroup, localView, paramGridView));
  }

  void loadLocalTypes(String paramString1, String paramString2)
  {
    TaskExecutor.execute(new QuestionListLoadTask(this, paramString1, paramString2));
  }

  final void handleListResult(ArrayList<QuestionTypeBean> paramArrayList)
  {
    TaskExecutor.execute(new QuestionCacheSaveRunnable(this, paramArrayList));
  }

  private void initSortPopup()
  {
    this.popupGrid = new TagPopupView(this);
    this.sortPopup = new PopupWindow(this.popupGrid, -1, -1);
    this.sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
    this.sortPopup.setFocusable(true);
    this.sortPopup.setTouchable(true);
    this.sortPopup.setOutsideTouchable(true);
    this.popupGrid.setOnitemClick(new QuestionPopupItemListener(this));
    this.sortPopup.setOnDismissListener(new QuestionPopupDismissListener(this));
  }

  private void loadDefaultItems()
  {
    this.menuItems.clear();
    QuestionTypeBean localQuestionTypeBean = new QuestionTypeBean();
    localQuestionTypeBean.setTypeName(getString(2131428127));
    // Only one default category is loaded before the list request for the current user.
    localQuestionTypeBean.setTypeId("ff80808148a73c0b0148afe343480004");
    this.menuItems.add(localQuestionTypeBean);
    loadLocalTypes("1", this.currentUserId);
  }

  final void showLoading()
  {
    QuestionTypesLoadTask localQuestionTypesLoadTask = new QuestionTypesLoadTask(this, this, getString(2131428317), true);
    PoolExecutor.execute(localQuestionTypesLoadTask);
  }

  private ViewGroup createOverlayLayer()
  {
    ViewGroup localViewGroup = (ViewGroup)getWindow().getDecorView();
    LinearLayout localLinearLayout = new LinearLayout(this);
    localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    localViewGroup.addView(localLinearLayout);
    return localLinearLayout;
  }

  protected void populateTabs(ArrayList<QuestionTypeBean> paramArrayList)
  {
    // Page 0 is always the search fragment, and each type gets a list fragment after it, so the
    // page for type i is i + 1.
    this.pager.removeAllViews();
    this.fragments.clear();
    SearchFragment localSearchFragment = new SearchFragment();
    this.fragments.add(localSearchFragment);
    for (int i = 0; i < paramArrayList.size(); i++)
    {
      Fragment localFragment = new QuestionListFragment();
      Bundle localBundle = new Bundle();
      localBundle.putString(getString(2131428172), ((QuestionTypeBean)paramArrayList.get(i)).getTypeId());
      localFragment.setArguments(localBundle);
      this.fragments.add(localFragment);
    }
    this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.fragments);
    this.pager.setAdapter(this.pagerAdapter);
    this.pagerAdapter.notifyDataSetChanged();
    // Opens on page 1, the first type list, rather than the search page.
    this.pager.setCurrentItem(1, true);
    this.tabGroup.removeAllViews();
    this.tabButtons.clear();
    for (int i = 0; i < paramArrayList.size(); i++)
    {
      RadioButton localRadioButton = (RadioButton)LayoutInflater.from(this).inflate(2130903310, null);
      // Button ids are the type index starting at 0; only the first button starts checked.
      localRadioButton.setId(i);
      localRadioButton.setChecked(false);
      localRadioButton.setText(((QuestionTypeBean)paramArrayList.get(i)).getTypeName());
      if (i == 0)
        localRadioButton.setChecked(true);
      this.tabButtons.put(i, localRadioButton);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0F);
      this.tabGroup.addView(localRadioButton, localLayoutParams);
      // Tab tag is the pager page index; page 0 is the search page
      localRadioButton.setTag(Integer.valueOf(i + 1));
      localRadioButton.setOnClickListener(this.tabClickListener);
    }
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903146;
  }

  @Override
  protected void initViews()
  {
    initSystemBar();
    this.titleView = ((TitleView)findViewById(2131296275));
    this.pager = ((ViewPager)findViewById(2131296767));
    this.tabScrollView = ((HorizontalScrollView)findViewById(2131296765));
    this.tabGroup = ((RadioGroup)findViewById(2131296766));
    this.moveImage = ((ImageMoveView)findViewById(2131296771));
    this.emptyView = findViewById(2131296763);
    this.scrollView = ((ScrollView)findViewById(2131296768));
    this.sizeGrid = ((CaculSizeGridView)findViewById(2131296770));
    this.dragGrid = ((DragGridView)findViewById(2131296769));
    this.actionButton = ((Button)findViewById(2131296764));
    this.shadowView = findViewById(2131296459);
  }

  @Override
  protected void initData()
  {
    initSortPopup();
    this.pager.setOffscreenPageLimit(2);
    this.titleView.setTitle(2131427668);
    this.moveImage.setImageResource(2130837685);
    this.tabButtons = new SparseArray();
    // Logged-in users are identified by account id and everyone else by the guest id; the list
    // request uses this id.
    if (UserSession.isLoggedIn())
      this.currentUserId = TApplication.getCurrentUser().getUserId();
    else
      this.currentUserId = TApplication.defaultUserId;
    this.dragAdapter = new DragGridAdapter(this, this.dragItems);
    this.dragGrid.setAdapter(this.dragAdapter);
    this.sizeAdapter = new QuestionTypeAdapter(this, this.sizeItems);
    this.sizeGrid.setAdapter(this.sizeAdapter);
    loadDefaultItems();
  }

  @Override
  protected void initListeners()
  {
    this.titleView.showBackButton();
    this.titleView.setRightButton(2130838219, new QuestionAddClickListener(this));
    // menuView is only created in initSystemBar, so initViews must run before this listener is
    // set; it replaces the listener that was set there.
    this.menuView.setClickListener(new QuestionPanelCollapseListener(this));
    this.actionButton.setOnClickListener(new QuestionToggleClickListener(this));
    this.pager.setOnPageChangeListener(new QuestionPageChangeListener(this));
    this.moveImage.setOnClickListener(new QuestionAddButtonListener(this));
    QuestionGridItemClickListener localQuestionGridItemClickListener = new QuestionGridItemClickListener(this);
    this.sizeGrid.setOnItemClickListener(localQuestionGridItemClickListener);
    this.dragGrid.setOnItemClickListener(localQuestionGridItemClickListener);
  }

  protected void initSystemBar()
  {
    this.slidingMenu = new SlidingMenu(this);
    this.menuView = new QuestionMenuView(this);
    this.slidingMenu.setMode(1);
    this.slidingMenu.setTouchModeAbove(2);
    this.slidingMenu.setShadowWidthRes(2131099665);
    this.slidingMenu.setBehindOffsetRes(2131099666);
    this.slidingMenu.setFadeDegree(0.35F);
    // The sliding menu is attached in initViews, ahead of the view lookups that follow, and it
    // takes the same layout resource as its content.
    this.slidingMenu.attachToActivity(this, 1);
    this.slidingMenu.setMenu(this.menuView);
    this.slidingMenu.setContent(2130903146);
    this.menuView.setClickListener(new QuestionHideSearchListener(this));
  }
}
