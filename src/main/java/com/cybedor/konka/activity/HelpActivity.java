/*
 * Shows a swipeable guide of full-screen images with one dot indicator per page. initPages builds
 * each page view and its indicator together, then hands the page list to a ContactsPagerAdapter.
 * The last page also carries a close button. A page-change listener is registered on the pager,
 * and the back key is consumed, so it does not leave the guide.
 */
package com.cybedor.konka.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ContactsPagerAdapter;
import com.cybedor.konka.util.DensityUtil;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {

    /**
     * Page order follows this array; its length sets both the page count and the indicator count.
     */
    private int[]                   imageResIds = new int[]{R.drawable.guide_users, R.drawable.guide_search,
            R.drawable.guide_ensearch, R.drawable.guide_chat, R.drawable.guide_me};

    private ArrayList<View>         pageViews   = new ArrayList<View>();
    private ViewPager               viewPager;
    private ContactsPagerAdapter    pagerAdapter;
    RadioGroup indicatorGroup;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.help_viewpager);
        indicatorGroup = (RadioGroup) findViewById(R.id.help_borders);
    }

    @Override
    protected void initData() {
        initPages();
    }

    @Override
    protected void initListeners() {
        viewPager.setOnPageChangeListener(new HelpPageChangeListener(this));
    }

    /**
     * ViewPager 数据
     */
    private void initPages() {
        // Replaces the list made at field setup, so the adapter gets only the pages built here.
        pageViews = new ArrayList<View>();
        for (int i = 0; i < imageResIds.length; i++) {
            // Only the last page gets a RelativeLayout wrapper, which lets the close button sit
            // over the image.
            if (i == imageResIds.length - 1) {
                RelativeLayout imageLayout = new RelativeLayout(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageLayout.setLayoutParams(layoutParams);

                ImageView image = new ImageView(this);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                image.setImageResource(imageResIds[i]);
                imageLayout.addView(image);
                // The params are set after addView; setLayoutParams requests a new layout, so they
                // still take effect.
                image.setLayoutParams(imageParams);

                Button closeButton = new Button(this);
                closeButton.setText(R.string.close);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The bottom margin comes from DensityUtil.dip2px(35) rather than a raw pixel
                // count, keeping the button above the page edge.
                buttonParams.bottomMargin = DensityUtil.dip2px(this, 35.0F);
                closeButton.setTextColor(getResources().getColor(R.color.white));
                closeButton.setBackgroundColor(getResources().getColor(R.color.main_theme_green));
                imageLayout.addView(closeButton);
                closeButton.setLayoutParams(buttonParams);

                closeButton.setOnClickListener(new HelpCloseClickListener(this));
                pageViews.add(imageLayout);
            } else {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setImageResource(imageResIds[i]);
                pageViews.add(imageView);
            }
            RadioButton button = new RadioButton(this);
            button.setButtonDrawable(R.drawable.indicator_bg);
            // Disabled so taps on a dot cannot change the checked indicator; only code changes the
            // selection.
            button.setEnabled(false);
            int d = DensityUtil.dip2px(this, 15.0F);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(d, d);
            // These margins are raw pixel values, unlike the size above, which goes through
            // DensityUtil.
            params.leftMargin = 5;
            params.rightMargin = 5;
            // The view id equals the page index, so check(i) on the group selects the dot for page
            // i.
            button.setId(i);
            button.setLayoutParams(params);
            indicatorGroup.addView(button);
        }
        pagerAdapter = new ContactsPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // 默认选中第一个
        indicatorGroup.check(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for both the press and the release of back, so no back handling further
        // down runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected boolean useStatusBarTint() {
        // Turns off the base class's status bar tinting for this screen.
        return false;
    }
}
