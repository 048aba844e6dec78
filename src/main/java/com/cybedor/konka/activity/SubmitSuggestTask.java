package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * Sends a suggestion with the contact and content text under a progress dialog and closes the
 * screen on success. On failure, the server's message is shown and the screen stays open.
 */
class SubmitSuggestTask extends ProgressTask {
    final SuggestActivity activity;

    SubmitSuggestTask(SuggestActivity activity, Context context, String message, boolean cancelable) {
        super(context, message, cancelable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        // The type comes from the button label: "1" when it equals suggestTypes[0], and "2" for
        // anything else, such as the second type's label.
        String selected = this.activity.submitButton.getText().toString();
        String type = "1";
        if (!this.activity.suggestTypes[0].equals(selected)) {
            type = "2";
        }
        return this.activity.suggestModel.addAdvice(this.activity.contactEdit.getText().toString(), this.activity.contentEdit.getText().toString(), type);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        ToastUtil.show(this.activity, this.activity.getString(R.string.toast_suggest_success));
        this.activity.finish();
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtil.show(this.activity, result.getInfo());
    }
}
