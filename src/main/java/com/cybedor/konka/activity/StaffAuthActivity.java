/*
 * Employee verification form with a job number, a name and a department picker; how it is laid out
 * depends on an auth status passed in the intent. onAfterSetup reads the status. initData lays out
 * the page and, for any status but "0", locks the inputs and fetches existing verification data
 * through StaffAuthInfoTask. The chosen department comes back through onActivityResult under
 * request code 34. validateInput checks name and number, and requestAuth and submitAuth run their
 * tasks on PoolExecutor.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.DepartmentBean;
import com.cybedor.konka.bean.EmployeeBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：员工验证页面
 */

public class StaffAuthActivity extends BaseActivity {

    TitleView titleView;

    Button submitButton;

    EditText numberInput, nameInput;

    Button actionButton;

    View sectionOne, sectionTwo, sectionThree;

    EmployeeBean staffInfo;

    TextView tipText, hintText;

    /**
     * These form values are refreshed by validateInput, by the department result and by the status
     * layout.
     */
    String staffName;
    String departmentName;

    String departmentId;
    String number;

    Handler handler = new StaffAuthHandler(this);

    // 认证状态："0"、"1"、"2"、"3"
    private String authStatus = "";

    boolean canEdit = true;

    /**
     * Passes the entered number and name to StaffAuthVerifyTask together with the verifying
     * message.
     */
    void requestAuth(String number, String name) {
        PoolExecutor.execute(new StaffAuthVerifyTask(this, this,
                getString(R.string.verifying_staff), true, number, name));
    }

    private void setupStatusBar() {
        // Only status "0" leaves the form editable. Statuses "1", "2" and "3", the empty default
        // and null all disable both inputs and the department button, then fetch the stored
        // verification info.
        if (!"0".equals(authStatus)) {
            // 禁止编辑并获取员工认证信息
            numberInput.setEnabled(false);
            nameInput.setEnabled(false);
            submitButton.setClickable(false);

            fetchAuthStatus();
        }

        // Status "1" shows both sections and the stored values with no action button. "2" and "3"
        // show the same values plus a reapply button, and "0" shows only a submit button. An empty
        // or null status matches none of these branches, so it only gets the locked fields.
        if ("1".equals(authStatus)) {
            sectionOne.setVisibility(View.VISIBLE);
            sectionTwo.setVisibility(View.VISIBLE);

            staffName = TApplication.getCurrentUser().getRealName();
            departmentName = TApplication.getCurrentUser().getDepartments();
            departmentId = TApplication.getCurrentUser().getDepartmentsId();
            number = TApplication.getCurrentUser().getJobNumber();

            numberInput.setText(number);
            nameInput.setText(staffName);
            submitButton.setText(departmentName);
            canEdit = true;

        } else if ("0".equals(authStatus)) {
            actionButton.setText(getString(R.string.submit_apply));
            actionButton.setVisibility(View.VISIBLE);
        } else if ("3".equals(authStatus)
                || "2".equals(authStatus)) {
            sectionOne.setVisibility(View.VISIBLE);
            sectionTwo.setVisibility(View.VISIBLE);

            actionButton.setText(getString(R.string.reapply));
            actionButton.setVisibility(View.VISIBLE);

            staffName = TApplication.getCurrentUser().getRealName();
            departmentName = TApplication.getCurrentUser().getDepartments();
            departmentId = TApplication.getCurrentUser().getDepartmentsId();
            number = TApplication.getCurrentUser().getJobNumber();

            numberInput.setText(number);
            nameInput.setText(staffName);
            submitButton.setText(departmentName);

        }
    }

    /**
     * 获取个人的员工认证信息
     */
    private void fetchAuthStatus() {

        PoolExecutor.execute(new StaffAuthInfoTask(this));
    }

    /**
     * 校验输入信息
     */
    final boolean validateInput() {
        // Name is checked before number, so when both are empty only the name prompt appears.
        boolean isValiadted = false;

        // The trimmed values are stored in the fields even when validation fails, and input made
        // only of spaces counts as empty.
        staffName = nameInput.getText().toString().trim();
        number = numberInput.getText().toString().trim();

        if (TextUtils.isEmpty(staffName)) {
            ToastUtil.show(StaffAuthActivity.this,
                    getString(R.string.input_name));
        } else if (TextUtils.isEmpty(number)) {
            ToastUtil.show(StaffAuthActivity.this,
                    getString(R.string.input_staff_num));
        } else {
            isValiadted = true;
        }

        return isValiadted;
    }

    final void submitAuth() {
        PoolExecutor.execute(new StaffAuthSubmitTask(this, this,
                getString(R.string.submitting), true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_staff_auth;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);

        submitButton = (Button) findViewById(R.id.staff_auth_button_select);
        numberInput = (EditText) findViewById(R.id.staff_auth_edittext_number);
        nameInput = (EditText) findViewById(R.id.staff_auth_edittext_name);

        sectionOne = findViewById(R.id.ll_staff_auth_section_one);
        sectionTwo = findViewById(R.id.staff_auth_section_intro);
        sectionThree = findViewById(R.id.staff_auth_linearlayout_state);

        tipText = (TextView) findViewById(R.id.staff_auth_textview_state);
        hintText = (TextView) findViewById(R.id.staff_auth_textview_description);

        actionButton = (Button) findViewById(R.id.staff_auth_button_submit);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.staff_verification));

        setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();

        // The title-bar modify button exists only in status "1", where the inputs are disabled.
        if ("1".equals(authStatus)) {
            titleView.setRightButton(getString(R.string.modify),
                    new StaffAuthClickListener(StaffAuthActivity.this));
        }

        submitButton.setOnClickListener(new StaffAuthSelectDepartmentListener(StaffAuthActivity.this));
        actionButton.setOnClickListener(new StaffAuthButtonListener(StaffAuthActivity.this));
    }

    /**
     * 打开页面的配置
     */
    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the status keeps its empty default; if the key is missing, getString
            // returns null. Both cases take the locked path.
            authStatus = bundle.getString(getString(R.string.extra_state));
        }
        super.onAfterSetup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data under request code 34 updates the department. The
        // DepartmentBean under extra_contacts must be present, because it is read without a null
        // check.
        if (34 == requestCode
                && Activity.RESULT_OK == resultCode && data != null) {
            DepartmentBean department = (DepartmentBean) data
                    .getSerializableExtra(getString(R.string.extra_contacts));

            departmentId = department.getDepartmentId();
            departmentName = department.getDepartmentName();

            submitButton.setText(departmentName);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
