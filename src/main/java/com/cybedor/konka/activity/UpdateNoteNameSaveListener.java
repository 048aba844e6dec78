/*
 * Captures the edited note name into the activity and hands the save to TaskExecutor.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.task.TaskExecutor;

class UpdateNoteNameSaveListener implements View.OnClickListener {
    final UpdateNoteNameActivity activity;

    UpdateNoteNameSaveListener(UpdateNoteNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // noteName is read here, before the task runs, so later edits to the field do not change
        // what is saved.
        this.activity.noteName = this.activity.nameEdit.getText().toString();
        TaskExecutor.execute(new UpdateNoteNameSaveTask(this));
    }
}
