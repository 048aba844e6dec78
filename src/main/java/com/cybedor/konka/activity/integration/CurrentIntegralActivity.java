/*
 * Shows the user's current points, with a breakdown panel that the arrow icon toggles. initData
 * starts an IntegralInfoTask on the pool executor. On success that task posts a message to
 * handler, and IntegralInfoHandler writes the returned fields straight into the package-visible
 * text views declared here, so those views must be looked up in initViews before the result
 * arrives.
 */
package com.cybedor.konka.activity.integration;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.task.PoolExecutor;

/**
 * 我的当前积分信息
 */
public class CurrentIntegralActivity extends BaseActivity {

    TextView integralView;

    ImageView toggleIcon;

    TextView getStudyScoreView;

    TextView baseStudyScoreView;

    TextView getLecturedScoreView;

    TextView baseLecturedScoreView;

    TextView scoreView;

    TextView usedScoreView;

    TextView otherIntegralView;

    TextView redeemScoreView;

    TextView redeemIntegralView;

    View detailPanel;

    /**
     * Created when the activity is constructed, so the no-argument Handler constructor binds it to
     * that thread's looper. The task's result is delivered through it.
     */
    Handler handler = new IntegralInfoHandler(this);

    /**
     * Only starts the points request with a progress hint. The views are filled later, when the
     * handler receives the result.
     */
    private void setupStatusBar() {
        PoolExecutor.execute(new IntegralInfoTask(this, context, getString(R.string.process_wait),
                true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_integral_page;
    }

    @Override
    protected void initViews() {
        integralView = (TextView) findViewById(R.id.current_total_integral);
        toggleIcon = (ImageView) findViewById(R.id.integral_toggle_icon);
        getStudyScoreView = (TextView) findViewById(R.id.get_study_score);
        baseStudyScoreView = (TextView) findViewById(R.id.base_study_score);
        getLecturedScoreView = (TextView) findViewById(R.id.get_lectured_score);
        baseLecturedScoreView = (TextView) findViewById(R.id.base_lectured_score);
        scoreView = (TextView) findViewById(R.id.integral_score);
        usedScoreView = (TextView) findViewById(R.id.integral_used_score);
        otherIntegralView = (TextView) findViewById(R.id.other_integral);
        redeemScoreView = (TextView) findViewById(R.id.score_for_exchange);
        redeemIntegralView = (TextView) findViewById(R.id.integral_for_exchange);
        detailPanel = findViewById(R.id.integral_detail_panel);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.title_activity_current_integral);
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        toggleIcon.setOnClickListener(new ToggleDetailListener(this));
    }

}
