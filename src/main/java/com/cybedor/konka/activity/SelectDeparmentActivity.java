/*
 * Browses departments one level at a time, starting from the root. onAfterSetup takes the parent
 * department and level from the intent, or uses level 1 and id "root" when there are no extras.
 * initData titles the page with the parent's name below the top level, binds an empty list to
 * DepartmentAdapter and starts DepartmentLoadTask for the parent id. A result that comes back
 * under request code 34 is handed straight on to this page's caller.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.DepartmentAdapter;
import com.cybedor.konka.bean.DepartmentBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 功能描述：选择部门页面。
 */
public class SelectDeparmentActivity extends BaseActivity {

    protected TitleView titleView;
    protected ListView listView;

    protected ArrayList<DepartmentBean> departments;

    protected DepartmentAdapter adapter;

    /**
     * 1 at the root; other pages take their value from the extra_level extra.
     */
    protected int level;
    protected String parentId;
    protected DepartmentBean parent;

    private LetterIndexView letterIndexView;

    TextView letterOverlay;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_department;
    }

    protected void loadDepartments(String id, int level) {
        PoolExecutor.execute(new DepartmentLoadTask(this, id));
    }


    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        listView = (ListView) findViewById(R.id.department_listview);
        letterIndexView = (LetterIndexView) findViewById(R.id.contact_sidebar);
        letterOverlay = (TextView) findViewById(R.id.contact_tvLetterOverlay);
    }

    @Override
    protected void initData() {
        // For example, level 2 with a parent named X shows X, while level 1 or a missing parent
        // shows the select_sys title.
        if (level > 1 && parent != null) {
            titleView.setTitle(parent.getDepartmentName());
        } else {
            titleView.setTitle(R.string.select_sys);
        }

        departments = new ArrayList<DepartmentBean>();

        adapter = new DepartmentAdapter(this, departments, level);
        listView.setAdapter(adapter);

        loadDepartments(parentId, level);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        setupItemClick();
        setupStatusBar();
    }

    @Override
    protected void onAfterSetup() {
        // When any extras are present, the extra_contacts department is required, because its id
        // is read without a null check.
        if (getIntent().getExtras() != null) {
            parent = (DepartmentBean) getIntent().getSerializableExtra(getString(R.string.extra_contacts));
            parentId = parent.getDepartmentId();
            level = getIntent().getExtras().getInt(getString(R.string.extra_level));
        } else {
            level = 1;
            parentId = "root";
        }

    }

    /**
     * 展示右侧拼音索引栏
     */
    public void setupStatusBar() {
        letterIndexView.setVisibility(View.VISIBLE);
        letterIndexView
                .setupLetters(new SelectDepartmentIndexListener(this));
    }

    protected void setupItemClick() {
        listView.setOnItemClickListener(new SelectDepartmentItemClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (34 == requestCode
                && Activity.RESULT_OK == resultCode) {
            // Passing the data on with RESULT_OK and then finishing lets a choice made in the
            // started activity reach this page's caller.
            setResult(Activity.RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.go_in_anim,
                    R.anim.go_out_anim);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        level--;
    }

}
