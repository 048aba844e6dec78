/*
 * Edits a group description. onAfterSetup takes the current text from the bundle_group_desc extra,
 * and initData puts it into the single input field. The save button in the title bar goes to
 * EditGroupDescriptionClickListener, and EditGroupInfoActivity reads a result under the same key
 * for request 22.
 */
package com.cybedor.konka.activity;

import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 群描述编辑
 */
public class EditGroupDescriptionActivity extends BaseActivity {

    /**
     * Null when the extra is missing; setText(null) then leaves the input empty.
     */
    String initialText; //编辑前群描述
    EditText inputEdit;
    private TitleView titleView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_group_information;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        inputEdit = (EditText) findViewById(R.id.edt_input);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_change_group_desc));
        inputEdit.setText(initialText);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.action_save),
                new EditGroupDescriptionClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        initialText = getIntent().getStringExtra(getString(R.string.bundle_group_desc));
        // The extra is read before the base onAfterSetup runs.
        super.onAfterSetup();
    }

}
