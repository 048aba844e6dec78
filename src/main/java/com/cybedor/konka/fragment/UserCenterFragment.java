/*
 * Shows the personal-center screen for the signed-in user held in TApplication. Views are bound
 * once, and a single UserCenterClickListener handles every menu row, the avatar and the sign
 * button. loadData shows or hides the employee-only rows by the user's employee flag and asks for
 * sign status only for employees. showUserInfo refills the name, id, avatar, signature and
 * certification state on every resume. Background work runs on PoolExecutor, and the
 * package-private fields let helper classes in this package reach the views and state.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ImageLoader2;
import com.cybedor.konka.view.TitleView;

public class UserCenterFragment extends BaseFragment {

    private TitleView titleView;

    private ImageView avatarView;

    private TextView nameText;

    private TextView idText;

    private View certifiedPanel;
    private TextView departmentText;

    private TextView companyText;

    private TextView authStatusText;

    private TextView signatureText;

    private View profileItem;

    private View accountItem;

    private View nicknameItem;

    private View staffAuthItem;

    private View settingsItem;

    private View albumItem;

    private View integralItem;

    private View trainItem;

    private View emailItem;

    /**
     * Package-private so helper classes in this package can reach it; loadData makes it visible
     * for employees.
     */
    TextView signButton;

    private View collectItem;

    private View questionItem;

    private View answerItem;

    private View applyItem;

    private View noticeItem;

    private ImageView certifiedIcon;

    private View companyItem;

    private View departmentItem;

    private View positionItem;

    private View workItem;

    TextView contactText;

    TextView detailText;

    /**
     * Created in loadData with 1 and the loading drawable; it is null until then.
     */
    ImageLoader2 loadingIndicator;

    String signStatus;

    /**
     * A SignStatusHandler given this fragment; it is created with the fragment, so it exists
     * before any task runs.
     */
    Handler signHandler = new SignStatusHandler(this);

    /**
     * Reads TApplication.currentUser both directly and through getCurrentUser, so a current user
     * must be set before the fragment resumes. An employee flag of "1" hides the plain id and
     * shows the certified panel and icon with department and company lines; any other flag does
     * the reverse.
     */
    private void showUserInfo() {
        ImageDisplay.showWithSizeAndScale(avatarView, 0, TApplication.currentUser.getPortrait(),
                ImageView.ScaleType.CENTER_CROP, 360, false);

        String text = getString(R.string.user_id);
        // The user_id resource is a format template that receives the user number.
        idText.setText(String.format(text, TApplication.currentUser.getUserNo()));

        nameText.setText(TApplication.currentUser.getNickName());

        signatureText.setText(TApplication.getCurrentUser().getSignature());
        if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            idText.setVisibility(View.GONE);
            certifiedPanel.setVisibility(View.VISIBLE);
            certifiedIcon.setVisibility(View.VISIBLE);
            departmentText.setText(getString(R.string.department_comany)
                    + TApplication.getCurrentUser().getDepartments());
            companyText.setText(getString(R.string.existing_company)
                    + TApplication.getCurrentUser().getCompanyName());

        } else {
            idText.setVisibility(View.VISIBLE);
            certifiedPanel.setVisibility(View.GONE);
            certifiedIcon.setVisibility(View.GONE);
        }

        // Flags "1", "3" and "2" each set a status text; any other value leaves the text as it was
        // in the layout or after an earlier resume.
        if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag()))
            authStatusText.setText("已认证");
        else if ("3".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            authStatusText.setText(getString(R.string.overrule));

        } else if ("2".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            authStatusText.setText(getString(R.string.regcheck));
        }

    }

    @Override
    protected View createView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_user, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) rootView.findViewById(R.id.titleView);
        avatarView = (ImageView) rootView.findViewById(R.id.avatar);
        nameText = (TextView) rootView.findViewById(R.id.name);
        idText = (TextView) rootView.findViewById(R.id.mini_id);
        certifiedPanel = rootView.findViewById(R.id.certified_panel);
        departmentText = (TextView) rootView.findViewById(R.id.department);
        companyText = (TextView) rootView.findViewById(R.id.company);
        authStatusText = (TextView) rootView.findViewById(R.id.auth_status);
        signatureText = (TextView) rootView.findViewById(R.id.signature);

        profileItem = (View) rootView.findViewById(R.id.profile_item);
        accountItem = (View) rootView.findViewById(R.id.account_item);
        nicknameItem = (View) rootView.findViewById(R.id.remarkname_item);
        staffAuthItem = (View) rootView.findViewById(R.id.staffauth_item);
        settingsItem = (View) rootView.findViewById(R.id.settings_item);
        albumItem = (View) rootView.findViewById(R.id.album_item);
        integralItem = (View) rootView.findViewById(R.id.integration_item);
        trainItem = (View) rootView.findViewById(R.id.train_item);
        emailItem = (View) rootView.findViewById(R.id.email_item);
        collectItem = (View) rootView.findViewById(R.id.collect_item);
        answerItem = (View) rootView.findViewById(R.id.answer_item);

        applyItem = (View) rootView.findViewById(R.id.apply_item);
        noticeItem = (View) rootView.findViewById(R.id.notice_item);
        questionItem = (View) rootView.findViewById(R.id.question_item);

        certifiedIcon = (ImageView) rootView.findViewById(R.id.certified);
        signButton = (TextView) rootView.findViewById(R.id.sign);

        companyItem = (View) rootView.findViewById(R.id.company_item);
        departmentItem = (View) rootView.findViewById(R.id.department_item);
        positionItem = (View) rootView.findViewById(R.id.position_item);
        workItem = (View) rootView.findViewById(R.id.work_item);

        // These two views are looked up but given no listener here.
        contactText = (TextView) rootView.findViewById(R.id.contact);
        detailText = (TextView) rootView.findViewById(R.id.detail);

    }

    @Override
    protected void setListeners() {

        // One shared listener instance serves all sixteen views below; the company, department,
        // position and work rows get no listener.
        UserCenterClickListener clickListener = new UserCenterClickListener(this);
        staffAuthItem.setOnClickListener(clickListener);
        nicknameItem.setOnClickListener(clickListener);
        accountItem.setOnClickListener(clickListener);
        settingsItem.setOnClickListener(clickListener);
        profileItem.setOnClickListener(clickListener);
        albumItem.setOnClickListener(clickListener);
        integralItem.setOnClickListener(clickListener);
        emailItem.setOnClickListener(clickListener);
        answerItem.setOnClickListener(clickListener);
        questionItem.setOnClickListener(clickListener);
        collectItem.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
        applyItem.setOnClickListener(clickListener);
        noticeItem.setOnClickListener(clickListener);
        trainItem.setOnClickListener(clickListener);
        signButton.setOnClickListener(clickListener);
    }

    @Override
    protected void loadData() {
        titleView.setTitle(R.string.personalcenter);
        loadingIndicator = new ImageLoader2(1, R.drawable.ic_loading);

        // Only flag "1" shows the employee rows and the sign button and requests sign status with
        // "0". For any other flag the rows are hidden and no request is made, while signButton's
        // visibility is not changed here.
        if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            companyItem.setVisibility(View.VISIBLE);
            departmentItem.setVisibility(View.VISIBLE);
            positionItem.setVisibility(View.VISIBLE);
            workItem.setVisibility(View.VISIBLE);
            integralItem.setVisibility(View.VISIBLE);
            trainItem.setVisibility(View.VISIBLE);
            applyItem.setVisibility(View.VISIBLE);
            noticeItem.setVisibility(View.VISIBLE);
            signButton.setVisibility(View.VISIBLE);
            requestSignStatus("0");

        } else {

            companyItem.setVisibility(View.GONE);
            departmentItem.setVisibility(View.GONE);
            positionItem.setVisibility(View.GONE);
            workItem.setVisibility(View.GONE);
            integralItem.setVisibility(View.GONE);
            trainItem.setVisibility(View.GONE);
            applyItem.setVisibility(View.GONE);
            noticeItem.setVisibility(View.GONE);

        }

    }

    public void loadUserData() {
        // Hands a NotifyCountTask for this fragment to PoolExecutor and returns at once.
        PoolExecutor.execute(new NotifyCountTask(this));
    }

    final void requestSignStatus(String status) {
        // The status string is passed to LoadUserInfoTask as given; loadData sends "0".
        PoolExecutor.execute(new LoadUserInfoTask(this, status));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData and setListeners dereference the bound views, so the base class must have
        // created and bound them by the time super.onCreate returns.
        loadData();
        setListeners();

    }

    @Override
    public void onResume() {
        // User info is refilled on every resume, before the base onResume, so edits to the current
        // user show when returning.
        showUserInfo();

        super.onResume();
    }

}
