/*
 * Screen listing the user's own trainings in a pull-to-refresh list backed by trainList and
 * TrainAdapter. The paging state is pageIndex, which MyTrainListRefresher and onActivityResult set
 * before calling loadMyTrains. LoadMyTrainsTask then fills trainList in place and notifies the
 * adapter.
 */
package com.cybedor.konka.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter.train.TrainAdapter;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MyTrainListActivity extends BaseActivity {

    private TextView hintView;
    PullToRefreshListView refreshListView;
    TrainAdapter adapter;

    ArrayList<TrainingItem> trainList;

    int pageIndex = 1;
    String filter = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mytrain;
    }

    @Override
    protected void initViews() {
        this.refreshListView = (PullToRefreshListView) this.findViewById(R.id.mytrain_list_list);
        this.hintView = (TextView) this.findViewById(R.id.mytrain_list_hint);
    }

    @Override
    protected void initData() {
        this.titleView.setTitle(R.string.TRAIN_MYEXPERIENCE_TEXT_TITLE);

        // The adapter keeps this same list object, and the tasks clear and append to it, so the
        // field must not be reassigned after this.
        this.trainList = new ArrayList<TrainingItem>();
        this.adapter = new TrainAdapter(context, this.trainList);
        this.refreshListView.getRefreshableView().setAdapter(adapter);

        // The first load asks for page 1 with 10 items and clears any rows.
        this.loadMyTrains(this.filter, 10, this.pageIndex, true);
    }

    @Override
    protected void initListeners() {
        this.titleView.showBackButton();
        this.refreshListView.setOnRefreshListener(new MyTrainListRefresher(this));
    }

    /**
     * Runs the load on PoolExecutor with a cancelable loading hint; the task receives only the
     * paging values and the clear flag.
     */
    final void loadMyTrains(String filter, int pageSize, int pageIndex, boolean clearFirst) {
        PoolExecutor.execute(new LoadMyTrainsTask(this, context, getString(R.string.global_loadingtip), true, pageSize, pageIndex, clearFirst));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // RESULT_OK under request code 55 resets to page 1 and reloads with clearing.
        // CancelTrainTask finishes the details screen with RESULT_OK.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            this.pageIndex = 1;
            this.loadMyTrains(this.filter, 10, this.pageIndex, true);
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

}
