/*
 * Screen listing trainings in a pull-to-refresh list with a drop-down filter offering three
 * options. Its helpers share pageIndex, filter, trainList, filterPopup and titleView with it. The
 * filter listeners and TrainListRefresher set pageIndex and filter and then call loadTrains.
 * LoadTrainsTask fills trainList in place and notifies the adapter. selectTab highlights whichever
 * popup option was chosen last.
 */
package com.cybedor.konka.activity.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter.train.TrainAdapter;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.DropDownPopup;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class TrainListActivity extends BaseActivity {

    private TextView hintView;
    PullToRefreshListView refreshListView;
    TrainAdapter adapter;
    DropDownPopup filterPopup;

    private LinearLayout filterLayout;
    private TextView optionAll;
    private TextView optionZero;
    private TextView optionOne;

    private TextView selectedTab;

    ArrayList<TrainingItem> trainList;

    int pageIndex = 1;
    String filter = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_train;
    }

    @Override
    protected void initViews() {
        this.refreshListView = (PullToRefreshListView) this.findViewById(R.id.train_list_list);
        this.hintView = (TextView) this.findViewById(R.id.train_list_hint);
    }

    @Override
    protected void initData() {
        this.titleView.setTitle(R.string.TRAIN_TRAINING_TEXT_TITLE);

        // The adapter holds this same list object, which the tasks clear and append to, so it must
        // not be replaced later.
        this.trainList = new ArrayList<TrainingItem>();
        this.adapter = new TrainAdapter(context, this.trainList);
        this.refreshListView.getRefreshableView().setAdapter(adapter);

        // Builds filterPopup and wires its options here; ShowFilterListener and the option
        // listeners all use filterPopup.
        this.setupStatusBar();
        // The first load uses the empty filter, page 1 and 10 items, and clears any rows.
        this.loadTrains(this.filter, 10, this.pageIndex, true);
    }

    @Override
    protected void initListeners() {
        this.titleView.showBackButton();
        // The starting label matches the empty initial filter; each option listener then sets its
        // own label.
        this.titleView.setRightButton(this.getString(R.string.TRAIN_FILTER_ALL), new ShowFilterListener(this));
        this.refreshListView.setOnRefreshListener(new TrainListRefresher(this));
    }

    /**
     * Colors the given option blue. If an option was selected before, that one first gets the
     * disabled text color and the divider background color. On the first call there is no previous
     * option, so only the new one is colored. Choosing the same option twice gives it the divider
     * background with blue text.
     */
    void selectTab(TextView tab) {

        if (this.selectedTab != null) {
            this.selectedTab.setTextColor(this.getResources().getColor(R.color.disabledtext));
            this.selectedTab.setBackgroundColor(getResources().getColor(R.color.actionbar_bottom_divide_default));
            this.selectedTab = tab;
            this.selectedTab.setTextColor(this.getResources().getColor(R.color.text_color_blue));
        } else {
            this.selectedTab = tab;
            this.selectedTab.setTextColor(this.getResources().getColor(R.color.text_color_blue));
        }
    }

    /**
     * Runs the load on PoolExecutor with a cancelable loading hint. The filter and page values are
     * copied into the task, so later changes to the fields do not affect a request already sent.
     */
    final void loadTrains(String filter, int pageSize, int pageIndex, boolean clearFirst) {
        PoolExecutor.execute(new LoadTrainsTask(this, context, getString(R.string.global_loadingtip), true, filter, pageSize, pageIndex, clearFirst));
    }

    private void setupStatusBar() {
        // The popup layout is inflated without a parent, and the option views are looked up inside
        // it rather than in the activity's own layout.
        View view = View.inflate(this, R.layout.download_pop_config, null);
        this.filterLayout = (LinearLayout) view.findViewById(R.id.pop_config_container);
        this.optionAll = (TextView) view.findViewById(R.id.filter_all);
        this.optionZero = (TextView) view.findViewById(R.id.filter_zero);
        this.optionOne = (TextView) view.findViewById(R.id.filter_one);
        this.filterPopup = new DropDownPopup(context, view);

        this.bindFilterListeners();
    }

    private void bindFilterListeners() {
        // Tapping the container around the options only hides the popup.
        this.filterLayout.setOnClickListener(new DismissFilterListener(this));
        this.optionAll.setOnClickListener(new FilterAllListener(this));
        this.optionZero.setOnClickListener(new FilterZeroListener(this));
        this.optionOne.setOnClickListener(new FilterOneListener(this));
    }

}
