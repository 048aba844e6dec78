package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ImageListAdapter;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 功能选择列表界面
 */
public class MoreFunctionActivity extends BaseActivity {

    private TitleView               titleBar;              // 顶部标题栏

    private ListView                listView;              // 功能列表

    ImageListAdapter                adapter;               // 功能列表view适配器

    ArrayList<FunctionBean>         functions;             // 功能集合

    /**
     * 保存已选中的功能
     */
    final void setupStatusBar() {
        // Joins the names of checked functions with commas; with none checked an empty string is
        // stored under the user's id.
        if (functions == null) {
            return;
        }
        String retStr = "";
        for (FunctionBean function : functions) {
            if (function.isCheck()) {
                if (TextUtils.isEmpty(retStr)) {
                    retStr += function.getName();
                } else {
                    retStr += ("," + function.getName());
                }
            }
        }
        CacheManager.saveValue(this, TApplication.getCurrentUser().getUserId(), 0, getString(2131428407), retStr);
    }

    @Override
    protected int getLayoutResId() {
        return 2130903128;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleView) findViewById(R.id.titleView39);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(2131428287));

        // functions is null when the intent carries no list; the list view then gets no adapter.
        if (functions != null) {
            // 功能数据源信息
            adapter = new ImageListAdapter(this, functions);
            listView.setAdapter(adapter);
        }

    }

    @Override
    protected void initListeners() {
        this.titleBar.setBackBtn(new MoreFunctionConfirmClickListener(this));
        listView.setOnItemClickListener(new MoreFunctionItemClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        // The list comes from the intent extra and may be null when absent.
        this.functions = (ArrayList<FunctionBean>) getIntent().getSerializableExtra(getString(2131428217));
        super.onAfterSetup();
    }
}
