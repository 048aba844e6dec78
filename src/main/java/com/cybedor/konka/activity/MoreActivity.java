package com.cybedor.konka.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.LimitedGridAdapter;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.AppUtil;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.DragGridView1;

import java.util.ArrayList;

/**
 * 编辑功能菜单界面
 */
public class MoreActivity extends BaseActivity {

    protected static int           TYPE_ADD                      = 1;

    protected static int           TYPE_REMOVE                   = 2;

    protected static int           TYPE_SORT                     = 3;

    private DragGridView1            gridView;                                                                 // 可拖动列表

    LimitedGridAdapter             gridAdapter;                                                              // 功能列表view适配器

    ArrayList<FunctionBean>        selectedItems      = new ArrayList<FunctionBean>();            // 已选功能集合

    /**
     * @param function
     */
    final void deleteFunction(final String function) {
        PoolExecutor.execute(new MoreActivityLoadTask(MoreActivity.this, context, context.getString(2131428317), true, function));
    }

    /**
     * @param function
     */
    final void uploadSort(final String function) {
        TaskExecutor.execute(new FunctionGridLoadTask(this, function));
    }

    private void saveSelection(final String function) {
        PoolExecutor.execute(new MoreContentLoadTask(this, function));
    }

    /**
     * 拼接已选功能，以逗号分隔
     * 
     * @return
     */
    final String setupStatusBar() {
        // Joins function keys with commas; keys a, b, c give "a,b,c" and an empty list gives "".
        String retStr = "";
        for (int i = 0; i < selectedItems.size(); i++) {
            if (i == 0) {
                retStr += selectedItems.get(i).getUrlId();
            } else {
                retStr += ("," + selectedItems.get(i).getUrlId());
            }
        }
        return retStr;
    }

    final void saveFunctions(final String function, final String url) {
        PoolExecutor.execute(new AudistyleInfoLoadTask(this, context, context.getString(2131428317), true, function, url));
    }

    @Override
    protected int getLayoutResId() {
        return 2130903056;
    }

    @Override
    protected void initViews() {
        gridView = (DragGridView1) findViewById(R.id.cusGrid1);
    }

    @Override
    protected void initData() {
        this.titleView.setTitle(2131427381);
        // The same list is passed for both arguments, so both views of the adapter stay in step.
        this.gridAdapter = new LimitedGridAdapter(this, selectedItems, selectedItems);
        this.gridAdapter.setShowAll(true);
        this.gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void initListeners() {
        this.titleView.setRightButton(getString(2131427896), new CancelEditListener(this));
        gridView.setOnChangeListener(new ItemMoveListener(this));// 拖动监听
        gridView.setOnItemClickListener(new MoreActivityItemClickListener(this));// 点击监听
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Saves the order on every back key event, both down and up, and the event is still
            // passed on.
            saveSelection(setupStatusBar());
            setResult(RESULT_OK);
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAfterSetup() {
        Bundle b = getIntent().getExtras();
        this.selectedItems.clear();
        if (b != null) {
            // Removes at most the first entry of type "1000"; breaking right after the removal
            // stops the for-each before its iterator is used again.
            ArrayList<FunctionBean> function = (ArrayList<FunctionBean>) b.getSerializable(getString(2131428217));

            for (FunctionBean selection : function) {
                if (selection.getType().equals("1000")) {
                    function.remove(selection);
                    break;
                }
            }
            selectedItems.addAll(function);
        }
    }

    /**
     * 执行应用功能入口
     */
    protected void launchFunction(String packageName, String activityName, String actionName, FunctionBean function) {
        // Starts the app only when installed; otherwise asks to download it.
        if(AppUtil.isAppInstalled(packageName)){
            exec(packageName, activityName);
        } else {
            // 未安装时弹出确认框
            DialogHelper.showMessageDialog(context, "", actionName, new DownloadConfirmListener(this,function));
        }
    }

    /**
     * 执行启动应用
     * 
     * @param packageName
     * @param activityName
     */
    private void exec(String packageName, String activityName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName(packageName, activityName);
        // Starting an activity that cannot be resolved throws; the error is caught and shown as a
        // toast.
        try {
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context, context.getString(2131428019));
        }
    }
}
