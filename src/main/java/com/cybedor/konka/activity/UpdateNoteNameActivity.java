/*
 * Edits a contact's note name. onAfterSetup reads the user id, the note name and the original name
 * from intent extras. The field starts with the note name, or with the original name when there is
 * no note. The title bar's back and save buttons go to UpdateNoteNameCancelListener and
 * UpdateNoteNameSaveListener.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：备注信息界面
 */
public class UpdateNoteNameActivity extends BaseActivity {

    EditText nameEdit;

    String userId, noteName, originalName;

    public final int requestCode = 1;

    Handler handler = new UpdateNoteNameHandler(UpdateNoteNameActivity.this);
    private TitleView titleView;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_note_name;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        nameEdit = (EditText) findViewById(R.id.contact_info_list_edittext_edit_note_name);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.edit_note_name);

        // TextUtils.isEmpty treats null and "" alike, so a missing note name shows originalName,
        // while a note name of "Boss" shows "Boss".
        if (TextUtils.isEmpty(noteName)) {
            nameEdit.setText(originalName);
        } else {
            nameEdit.setText(noteName);
        }
    }

    @Override
    protected void initListeners() {
        titleView.setBackBtn(new UpdateNoteNameCancelListener(UpdateNoteNameActivity.this));
        titleView.setRightButton(getString(R.string.save), new UpdateNoteNameSaveListener(UpdateNoteNameActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();

        userId = intent.getStringExtra(getString(R.string.extra_status));
        noteName = intent.getStringExtra(getString(R.string.extra_name));
        originalName = intent.getStringExtra(getString(R.string.extra_type));
        super.onAfterSetup();
    }

}
