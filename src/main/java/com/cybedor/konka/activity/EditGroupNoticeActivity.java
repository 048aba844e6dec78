/*
 * Edits a group notice. onAfterSetup reads the current notice from the bundle_group_notice extra,
 * initData fills the input with it, and the save action in the title bar goes to
 * EditGroupNoticeClickListener. EditGroupInfoActivity reads a result under that same key for
 * request 23.
 */
package com.cybedor.konka.activity;

import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 群公告编辑
 */
public class EditGroupNoticeActivity extends BaseActivity {

    EditText noticeEdit;
    String initialNotice;
    private TitleView titleView;

    @Override
    protected int getLayoutResId() {
        // Uses the same layout as EditGroupDescriptionActivity; the title and the extra key are
        // what set this screen apart.
        return R.layout.activity_edit_group_information;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        noticeEdit = (EditText) findViewById(R.id.edt_input);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_change_group_notice));
        noticeEdit.setText(initialNotice);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.action_save),
                new EditGroupNoticeClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        initialNotice = getIntent().getStringExtra(getString(R.string.bundle_group_notice));
        // initialNotice is set before the base onAfterSetup runs.
        super.onAfterSetup();
    }
}
