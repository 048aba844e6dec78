/*
 * Shows the detail page of one public account passed in the intent extras, and offers join, leave,
 * report, map and a chat checkbox through one shared InfoClickListener. onAfterSetup reads the
 * account and starts AudistyleInfoLoader, and initData then picks the layout from the focus
 * status. Each remaining method starts one background task with the account data, on TaskExecutor
 * or on PoolExecutor with a progress text.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.view.TitleView;

public class AudistyleInfoActivity extends BaseActivity {
    PublicAccountBean audistyle;
    private TitleView titleView;
    private ImageView avatarView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView descText;
    private Button joinButton;
    private Button leaveButton;
    private View managePanel;
    private View reportView;
    private View mapView;
    /**
     * Package-visible, so other classes in this package can read it or change it.
     */
    CheckBox enableCheckBox;

    private void loadDetail(String userNo) {
        // Runs AudistyleInfoLoader on TaskExecutor for the given number.
        TaskExecutor.execute(new AudistyleInfoLoader(this, userNo));
    }

    void updateAudistyle(String action, String value) {
        // Runs ToggleFocusTask on PoolExecutor with the common_post_text string as progress text
        // and true as its flag, plus the action and value.
        PoolExecutor.execute(new ToggleFocusTask(this, this, this.getString(R.string.common_post_text), true, action, value));
    }

    final void submitAction(String action, String value, String progressText) {
        // Works like updateAudistyle but runs SubscribeTask with a progress text that the caller
        // gives.
        PoolExecutor.execute(new SubscribeTask(this, this, progressText, true, action, value));
    }

    final void quitAudistyle(String userNo) {
        // Runs DeleteFocusRunnable on TaskExecutor for the given number.
        TaskExecutor.execute(new DeleteFocusRunnable(this, userNo));
    }

     final void joinAudistyle(String userNo){
        // Runs UpdateAudistyleRunnable on TaskExecutor for the given number.
        TaskExecutor.execute(new UpdateAudistyleRunnable(this, userNo));
    }

    final void setupStatusBar(){
        // Runs UpdateStatusRunnable on TaskExecutor with this activity only.
        TaskExecutor.execute(new UpdateStatusRunnable(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_audistyle_info;
    }

    @Override
    protected void initViews() {
        this.titleView = (TitleView) this.findViewById(R.id.titleView);
        this.avatarView = (ImageView) this.findViewById(R.id.common_detail_icon);
        this.titleText = (TextView) this.findViewById(R.id.common_detail_item_name);
        this.subtitleText = (TextView) this.findViewById(R.id.common_detail_item_code);
        this.descText = (TextView) this.findViewById(R.id.common_detail_item_desc);
        this.joinButton = (Button) this.findViewById(R.id.common_detail_item_join);
        this.leaveButton = (Button) this.findViewById(R.id.common_detail_item_reject);
        this.reportView = this.findViewById(R.id.common_detail_item_report);
        this.mapView = this.findViewById(R.id.common_detail_item_map);
        this.enableCheckBox = (CheckBox) this.findViewById(R.id.common_detail_item_chat_cb);
        this.managePanel = this.findViewById(R.id.common_detail_item_manage);
    }

    @Override
    protected void initData() {
        // Only a focus status of exactly "1" shows the leave button and the manage panel; empty,
        // null or any other value shows the join button instead.
        if(TextUtils.isEmpty(this.audistyle.getFocusStatus()) || !this.audistyle.getFocusStatus().equals("1")) {
            this.joinButton.setVisibility(View.VISIBLE);
            this.leaveButton.setVisibility(View.GONE);
            this.managePanel.setVisibility(View.GONE);
        } else {
            this.joinButton.setVisibility(View.GONE);
            this.leaveButton.setVisibility(View.VISIBLE);
            this.managePanel.setVisibility(View.VISIBLE);
        }

        // Loads the logo into the avatar at a fixed size, with 0 as the second argument.
        ImageDisplay.showFixedSize(this.avatarView, 0, this.audistyle.getPublicLogo());
        this.titleView.setTitle(this.audistyle.getPublicName());
        this.titleText.setText(this.audistyle.getPublicName());
        this.subtitleText.setText(this.audistyle.getUserNo());
        this.descText.setText(this.audistyle.getPublicIntroduce());
    }

    @Override
    protected void initListeners() {
        this.titleView.setBackBtn("");
        // The two buttons, the report and map rows and the checkbox all share this one listener.
        InfoClickListener clickListener = new InfoClickListener(this);
        this.joinButton.setOnClickListener(clickListener);
        this.leaveButton.setOnClickListener(clickListener);
        this.reportView.setOnClickListener(clickListener);
        this.enableCheckBox.setOnClickListener(clickListener);
        this.mapView.setOnClickListener(clickListener);
    }

    @Override
    protected void onAfterSetup() {
        super.onAfterSetup();
        Bundle extras;
        if((extras = this.getIntent().getExtras()) != null) {
            // Without extras an empty PublicAccountBean is used and no detail load starts.
            this.audistyle = (PublicAccountBean)extras.getSerializable(this.getString(R.string.common_dispacher));
            this.loadDetail(this.audistyle.getUserNo());
        } else {
            this.audistyle = new PublicAccountBean();
        }

    }
}
