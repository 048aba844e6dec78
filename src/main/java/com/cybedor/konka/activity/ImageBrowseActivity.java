/*
 * Pages through a shared list of image keys, starting at a shared index, with a "current of total"
 * indicator. loadImages reads both from TApplication, measures the visible window and builds the
 * pager adapter with those sizes. Touch, page-change and double-tap handling live in listener
 * classes that get this activity, and the fields here hold the state they share. Leaving the
 * screen for good clears the shared list. The back key finishes with RESULT_OK only when
 * resultChanged is set.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ImagePagerAdapter2;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ImageBrowseView;
import com.cybedor.konka.widget.ImageBrowseViewpager;

import java.util.ArrayList;

public class ImageBrowseActivity extends BaseActivity implements GestureDetector.OnGestureListener {

    protected ImageBrowseViewpager viewPager;
    protected ImageBrowseView      browseView;
    TextView pageIndicator;
    View                               bottomBar;
    protected TitleView            titleView;

    protected GestureDetector      gestureDetector;
    protected int                  screenWidth, screenHeight;

    /**
     * Codes for the pager state: idle 0, scroll 1, fling 2.
     */
    protected final int            stateIdle          = 0;
    protected final int            stateScroll        = 1;
    protected final int            stateFling         = 2;
    protected int                  currentPage        = 0;
    protected float                lastOffset         = 0;
    protected Point                touchPoint         = new Point();
    protected boolean              dragging           = false;
    protected boolean              zooming            = false;
    protected boolean              scrolled           = false;
    protected boolean              tapped             = false;
    ArrayList<String>              imageUrls;

    private ImagePagerAdapter2     browseAdapter;
    boolean fromChat          = false;
    boolean                        resultChanged      = false;

    /**
     * A pre-draw listener runs once the pager has been measured and laid out, before it is drawn.
     */
    private void observeLayout() {
        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnPreDrawListener(new ImageBrowseLayoutListener(this));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    protected void initViews() {
        bottomBar = findViewById(R.id.bottom_bar);
        titleView = (TitleView) findViewById(R.id.titleView);
        viewPager = (ImageBrowseViewpager) findViewById(R.id.image_view_pager);
        pageIndicator = (TextView) findViewById(R.id.indicator);
    }

    @Override
    protected void initData() {
        // Passing the activity makes it the gesture listener; its callbacks below all return false
        // or do nothing, so only the double-tap listener acts.
        gestureDetector = new GestureDetector(this);
        gestureDetector.setOnDoubleTapListener(new ImageBrowseGestureListener(this));
        titleView.setTitle(getString(R.string.check_picture));
        observeLayout();
    }

    @Override
    protected void initListeners() {
        viewPager.setOnTouchListener(new ImageBrowseTouchListener(this));
        viewPager.setOnPageChangeListener(new ImageBrowsePageChangeListener(this));
        titleView.setBackBtn(new ImageBrowseBackClickListener(this));
        titleView.setRightButton(getString(R.string.option), new ImageBrowseMenuClickListener(this));
    }

    void loadImages() {
        imageUrls = TApplication.recentKeys;
        // The visible display frame leaves out the status bar and other system decorations, so the
        // adapter gets the usable area rather than the full screen.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        screenWidth = r.width();
        screenHeight = r.height();
        browseAdapter = new ImagePagerAdapter2(this, imageUrls, viewPager, screenWidth, screenHeight);
        viewPager.setAdapter(browseAdapter);
        String indicatorText = getString(R.string.image_count);
        // The start index comes from shared state set by the caller and must be a valid index into
        // recentKeys.
        viewPager.setCurrentItem(TApplication.unreadCount);
        // Shows a 1-based position, e.g. unreadCount 2 with five images fills in 3 and 5.
        pageIndicator.setText(String.format(indicatorText, TApplication.unreadCount + 1, imageUrls.size()));
    }

    Handler  handler = new ImageBrowseHandler(this);

    protected void downloadImage(final String key, final String action, final int resid) {
        // Each call starts its own thread carrying the key, action and resource id.
        new Thread(new ImageBrowseSaveTask(this, key, action, resid)).start();
    }

    protected float calculateOffset(float x2, float x1) {
        // Signed distance between two x positions, e.g. x2 = 120 and x1 = 200 give -80.
        return x2 - x1;
    }

    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();
        // Defaults to false when the launching intent lacks the extra.
        fromChat = intent.getBooleanExtra(getString(R.string.intent_key_data), false);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press acts, so holding the key does not call
        // finish again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (resultChanged) {
                // Without resultChanged the activity finishes with its default result.
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clears the shared image list when the screen is left for good, so the next browse starts
        // empty; a recreated screen (after rotation) keeps it. Any reference to it, such as
        // imageUrls, sees the change.
        if (isFinishing()) {
            TApplication.recentKeys.clear();
        }
        super.onDestroy();
    }
}
