/*
 * Hosts question browsing, with one pager page per question type behind a row of radio-button tabs
 * and a search page at index 0, plus a right-hand sliding menu. Type grids use a drag adapter and
 * a sizing adapter over dragItems and sizeItems, and moves between them are animated: a bitmap
 * snapshot of the tapped cell slides across an overlay layer on the window's decor view.
 * loadDefaultItems seeds menuItems with one fixed type and starts a background load for the
 * current user. Background tasks built with this activity handle type loading and caching.
 */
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
  /**
   * One shared listener serves every tab; it reads the tab's tag to choose the pager page.
   */
  private View.OnClickListener tabClickListener = new QuestionTabClickListener(this);

  private View attachView(ViewGroup parent, View view, int[] location)
  {
    // Location is in window coordinates. Because the overlay fills the decor view, the left and
    // top margins place the view where it was on screen.
    int i = location[0];
    int j = location[1];
    parent.addView(view);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.leftMargin = i;
    params.topMargin = j;
    view.setLayoutParams(params);
    return view;
  }

  ImageView getAnimationImage(View view)
  {
    // The old cache is dropped first so the snapshot shows the view as it is now.
    // Bitmap.createBitmap copies it, so the image stays usable after the cache is turned off.
    view.destroyDrawingCache();
    view.setDrawingCacheEnabled(true);
    Bitmap cache = view.getDrawingCache();
    Bitmap copy = Bitmap.createBitmap(cache);
    view.setDrawingCacheEnabled(false);
    ImageView imageView = new ImageView(this);
    imageView.setImageBitmap(copy);
    return imageView;
  }

  final void animateToTarget(View view, int[] startLocation, int[] endLocation, QuestionTypeBean item, GridView targetGrid)
  {
    int[] location = new int[2];
    view.getLocationInWindow(location);
    // The moving view goes into a fresh full-screen layer on top of the window, so it can pass
    // over both grids without being clipped.
    ViewGroup overlay = createOverlayLayer();
    View movingView = attachView(overlay, view, location);
    // TranslateAnimation takes the x pair before the y pair, so the start and end arrays are split
    // by axis here.
    TranslateAnimation translate = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
    translate.setDuration(300L);
    AnimationSet animationSet = new AnimationSet(true);
    // FillAfter is off, so the view snaps back when the 300 ms slide ends. The listener gets the
    // overlay, the view and the target grid to finish the move.
    animationSet.setFillAfter(false);
    animationSet.addAnimation(translate);
    movingView.startAnimation(animationSet);
    animationSet.setAnimationListener(new QuestionAnimationListener(this, overlay, movingView, targetGrid));
  }

  void loadLocalTypes(String type, String keyword)
  {
    TaskExecutor.execute(new QuestionListLoadTask(this, type, keyword));
  }

  final void handleListResult(ArrayList<QuestionTypeBean> types)
  {
    // The received types are handed to a background task built with this activity.
    TaskExecutor.execute(new QuestionCacheSaveRunnable(this, types));
  }

  private void initSortPopup()
  {
    this.popupGrid = new TagPopupView(this);
    // The -1 sizes are MATCH_PARENT, so the popup covers the whole window.
    this.sortPopup = new PopupWindow(this.popupGrid, -1, -1);
    // Outside touches can only dismiss the popup when a background is set, even an empty one.
    this.sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
    this.sortPopup.setFocusable(true);
    this.sortPopup.setTouchable(true);
    this.sortPopup.setOutsideTouchable(true);
    this.popupGrid.setOnitemClick(new QuestionPopupItemListener(this));
    this.sortPopup.setOnDismissListener(new QuestionPopupDismissListener(this));
  }

  private void loadDefaultItems()
  {
    // The list is cleared first so that reloading does not add the default type twice.
    this.menuItems.clear();
    QuestionTypeBean defaultType = new QuestionTypeBean();
    defaultType.setTypeName(getString(2131428127));
    defaultType.setTypeId("ff80808148a73c0b0148afe343480004");
    this.menuItems.add(defaultType);
    // The current user id is passed in the keyword slot, with type "1".
    loadLocalTypes("1", this.currentUserId);
  }

  final void showLoading()
  {
    QuestionTypesLoadTask task = new QuestionTypesLoadTask(this, this, getString(2131428317), true);
    PoolExecutor.execute(task);
  }

  private ViewGroup createOverlayLayer()
  {
    ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
    LinearLayout layer = new LinearLayout(this);
    layer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    decorView.addView(layer);
    return layer;
  }

  protected void populateTabs(ArrayList<QuestionTypeBean> types)
  {
    // The pager, fragments and tab map are all rebuilt from scratch, so calling this again
    // replaces the old tabs.
    this.pager.removeAllViews();
    this.fragments.clear();
    SearchFragment searchFragment = new SearchFragment();
    this.fragments.add(searchFragment);
    for (int i = 0; i < types.size(); i++)
    {
      Fragment fragment = new QuestionListFragment();
      Bundle args = new Bundle();
      args.putString(getString(2131428172), types.get(i).getTypeId());
      fragment.setArguments(args);
      this.fragments.add(fragment);
    }
    // Pages hold the search page plus one list page per type, so three types give four pages.
    this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.fragments);
    this.pager.setAdapter(this.pagerAdapter);
    this.pagerAdapter.notifyDataSetChanged();
    // Page 1 is the first type's list, matching the tab checked at i == 0.
    this.pager.setCurrentItem(1, true);
    this.tabGroup.removeAllViews();
    this.tabButtons.clear();
    for (int i = 0; i < types.size(); i++)
    {
      RadioButton tabButton = (RadioButton)LayoutInflater.from(this).inflate(2130903310, null);
      // The tab id is the type's index, while its tag is that index plus one.
      tabButton.setId(i);
      tabButton.setChecked(false);
      tabButton.setText(types.get(i).getTypeName());
      if (i == 0)
        tabButton.setChecked(true);
      this.tabButtons.put(i, tabButton);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
      this.tabGroup.addView(tabButton, params);
      // Tab tag is the pager page index; page 0 is the search page
      tabButton.setTag(Integer.valueOf(i + 1));
      tabButton.setOnClickListener(this.tabClickListener);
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
    // Two pages on each side of the current one stay alive, so nearby type lists are not rebuilt
    // when the user swipes.
    this.pager.setOffscreenPageLimit(2);
    this.titleView.setTitle(2131427668);
    this.moveImage.setImageResource(2130837685);
    this.tabButtons = new SparseArray();
    // Without a login, TApplication.defaultUserId stands in for the user id used by the loads.
    if (UserSession.isLoggedIn())
      this.currentUserId = TApplication.getCurrentUser().getUserId();
    else
      this.currentUserId = TApplication.defaultUserId;
    this.dragAdapter = new DragGridAdapter(this, this.dragItems);
    this.dragGrid.setAdapter(this.dragAdapter);
    this.sizeAdapter = new QuestionTypeAdapter(this, this.sizeItems);
    this.sizeGrid.setAdapter(this.sizeAdapter);
    // Both adapters are bound before loading starts, so loaded items can show in the grids.
    loadDefaultItems();
  }

  @Override
  protected void initListeners()
  {
    this.titleView.showBackButton();
    this.titleView.setRightButton(2130838219, new QuestionAddClickListener(this));
    this.menuView.setClickListener(new QuestionPanelCollapseListener(this));
    this.actionButton.setOnClickListener(new QuestionToggleClickListener(this));
    this.pager.setOnPageChangeListener(new QuestionPageChangeListener(this));
    this.moveImage.setOnClickListener(new QuestionAddButtonListener(this));
    // Both grids share one item listener, which must tell the source grid from the view it gets.
    QuestionGridItemClickListener gridItemClickListener = new QuestionGridItemClickListener(this);
    this.sizeGrid.setOnItemClickListener(gridItemClickListener);
    this.dragGrid.setOnItemClickListener(gridItemClickListener);
  }

  protected void initSystemBar()
  {
    // menuView is created here, and initListeners later depends on it being set.
    this.slidingMenu = new SlidingMenu(this);
    this.menuView = new QuestionMenuView(this);
    this.slidingMenu.setMode(1);
    this.slidingMenu.setTouchModeAbove(2);
    this.slidingMenu.setShadowWidthRes(2131099665);
    this.slidingMenu.setBehindOffsetRes(2131099666);
    this.slidingMenu.setFadeDegree(0.35F);
    this.slidingMenu.attachToActivity(this, 1);
    this.slidingMenu.setMenu(this.menuView);
    // The content here is the same layout id that getLayoutId returns.
    this.slidingMenu.setContent(2130903146);
    this.menuView.setClickListener(new QuestionHideSearchListener(this));
  }
}
