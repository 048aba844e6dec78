/*
 * Scan screen that only sets its title and back button. onPause and onResume just call through to
 * the base class.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：扫一扫Activity <br>
 *
 */

public class ScanActivity extends BaseActivity {
    private TitleView titleView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.title_activity_scan);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
    }

    /**
     * No extra pause or resume work is done beyond the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
