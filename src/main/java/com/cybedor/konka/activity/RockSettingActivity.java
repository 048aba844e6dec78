/*
 * Settings screen with a clear-cache button and a logout button. Both are wired in initListeners
 * to one shared RockSettingButtonListener, and the title and back button are set in initData and
 * initListeners.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.Button;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：设置页面 <br>
 */
public class RockSettingActivity extends BaseActivity {
    private TitleView titleView;
    private Button clearCacheButton;
    private Button logoutButton;

    /**
     * One instance serves both buttons, so it has to tell them apart by the clicked view.
     */
    private View.OnClickListener clickListener = new RockSettingButtonListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rock_setting;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        clearCacheButton = (Button) findViewById(R.id.button_clear);
        logoutButton = (Button) findViewById(R.id.button_logout);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.title_activity_rock_setting);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        clearCacheButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
    }

}
