/*
 * Shows one staff member's profile, passed in as a StaffBean extra, and offers call, dial, mail,
 * chat and friend actions through separate listeners. setupStatusBar copies the bean into the text
 * views and sets which buttons are visible. A sendresult broadcast reports whether a request was
 * accepted. When it was, the detail is reloaded through StaffInfoReportRunnable on TaskExecutor.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.StaffBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：某个员工的信息。
 */
public class StaffInfoActivity extends BaseActivity {

    private ImageView avatarView;
    private TextView titleText, nameText, departmentText,
            emailText, genderText, phoneText, nicknameText,
            accountText, sectionLink, noteText, tagText;
    private Button addFriendButton, deleteButton;
    private View divider;
    private TitleView titleView;

    StaffBean staff;

    /**
     * 10 * 1000 milliseconds, which is ten seconds.
     */
    private final int timeoutMillis = 10 * 1000;
    private final int retryCount = 3;

    Runnable refreshRunnable = new StaffInfoHideToastRunnable(StaffInfoActivity.this);

    Handler handler = new StaffInfoHandler(StaffInfoActivity.this);

    private void loadDetail(String userId) {
        TaskExecutor.execute(new StaffInfoReportRunnable(StaffInfoActivity.this, userId));
    }

    /**
     * Renders the current staff bean; with a null bean it leaves every view unchanged and returns.
     */
    private void setupStatusBar() {
        if (staff != null) {
            String screenName = getString(R.string.user_no);
            // user_no is a format string whose placeholder is filled with the staff account.
            titleText.setText(String.format(screenName, staff.getAccount()));

            // Views get values as paired here, not as their names suggest: genderText gets the
            // department name, emailText the city, nicknameText the email, departmentText the
            // signature and accountText the telephone.
            nameText.setText(staff.getName());
            genderText.setText(staff.getDepartmentName());
            emailText.setText(staff.getCity());
            phoneText.setText(staff.getPhone());
            nicknameText.setText(staff.getEmail());
            departmentText.setText(staff.getSignature());
            accountText.setText(staff.getTel());

            // An isPhone value of "0" hides the phone section; any other value leaves its
            // visibility as the layout sets it.
            if ("0".equals(staff.getIsPhone())) {
                divider.setVisibility(View.GONE);
            }

            ImageDisplay.showPlain(avatarView, 0,
                    staff.getPortrait());

        }

        if (staff == null) {
            return;
        }

        // deleteButton, which is wired to StaffInfoAddFriendListener, shows only when isFriend is
        // not "1".
        if ("1".equals(staff.getIsFriend())) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }

        // Matches the user number against TApplication's current user. A match hides both buttons
        // whatever the friend status is, because this check runs last.
        if (staff.getUserNo().equals(TApplication.getCurrentUser().getUserNo())) {
            addFriendButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        } else {
            addFriendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_staff_info;
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        String action = intent.getAction();

        if ("com.cybedor.konka.service.ChatService.sendresult".equals(action)) {
            DialogUtil.dismissProgress();

            String tip = getString(R.string.request_declined);
            // Defaults to false, so a broadcast without the result extra is reported as declined.
            if (intent.getBooleanExtra(getString(R.string.extra_result), false)) {
                tip = getString(R.string.request_accepted);

                // The user id to reload comes from the broadcast, not from the staff field.
                loadDetail(intent.getStringExtra(getString(R.string.user_id)));
            }

            ToastUtil.show(StaffInfoActivity.this, tip);
        }

        super.handleBroadcast(context, intent);
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);

        avatarView = (ImageView) findViewById(R.id.simpledraweeview_avatar);
        titleText = (TextView) findViewById(R.id.textview_title_account);
        nameText = (TextView) findViewById(R.id.textview_staff_local_name_content);
        departmentText = (TextView) findViewById(R.id.textview_staff_department_content);
        emailText = (TextView) findViewById(R.id.textview_staff_local_email_content);
        genderText = (TextView) findViewById(R.id.textview_staff_local_gender_content);
        phoneText = (TextView) findViewById(R.id.textview_staff_local_phone_content);
        nicknameText = (TextView) findViewById(R.id.textview_staff_nickname_content);
        accountText = (TextView) findViewById(R.id.textview_staff_account_content);
        sectionLink = (TextView) findViewById(R.id.textview_staff_local_phone_section_link);
        noteText = (TextView) findViewById(R.id.textview_staff_nickname_section_note);
        tagText = (TextView) findViewById(R.id.textview_staff_account_section_tag);
        addFriendButton = (Button) findViewById(R.id.btn_send_message);
        deleteButton = (Button) findViewById(R.id.btn_delete_friend);

        divider = findViewById(R.id.section_staff_local_phone);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.staff_info));

        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();

        sectionLink.setOnClickListener(new StaffInfoCallListener(StaffInfoActivity.this));
        tagText.setOnClickListener(new StaffInfoDialListener(StaffInfoActivity.this));
        noteText.setOnClickListener(new StaffInfoMailListener(StaffInfoActivity.this));
        addFriendButton.setOnClickListener(new StaffInfoChatListener(StaffInfoActivity.this));
        deleteButton.setOnClickListener(new StaffInfoAddFriendListener(StaffInfoActivity.this));

    }

    @Override
    protected void onAfterSetup() {
        staff = (StaffBean) getIntent().getSerializableExtra(getString(R.string.extra_contacts));
        super.onAfterSetup();
    }

}
