/*
 * Edits a group name. onAfterSetup reads the current name from the bundle_group_name extra, and
 * initData puts it into the single input field. The save action in the title bar goes to
 * EditGroupNameClickListener, and EditGroupInfoActivity reads a result under the same
 * bundle_group_name key for request 16.
 */
package com.cybedor.konka.activity;

import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 群名称修改
 */
public class EditGroupNameActivity extends BaseActivity {

    EditText nameEdit;
    private TitleView titleView;
    String initialName;

    @Override
    protected int getLayoutResId() {
        return 2130903104;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        nameEdit = (EditText) findViewById(R.id.edt_input);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_change_group_name));
        // Shows initialName; when the extra was missing it is null and the field starts empty.
        nameEdit.setText(initialName);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.action_save),
                new EditGroupNameClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        initialName = getIntent().getStringExtra(
                getString(R.string.bundle_group_name));
        // initialName is set before the base onAfterSetup is called.
        super.onAfterSetup();
    }
}
