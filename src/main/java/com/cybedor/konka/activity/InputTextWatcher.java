/*
 * Swaps the input bar's buttons as the text changes. Any non-blank text shows voiceButton and
 * removes locationButton, and blank or whitespace-only text does the reverse.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {

    final AudistyleChatActivity activity;

    InputTextWatcher(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(activity.inputEdit.getText().toString()
                .trim())) {
            // 显示按钮
            activity.voiceButton.setVisibility(View.VISIBLE);
            activity.locationButton.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps voiceButton's space in the layout, while locationButton uses GONE
            // when hidden.
            activity.voiceButton.setVisibility(View.INVISIBLE);
            activity.locationButton.setVisibility(View.VISIBLE);
            
        }
    }
}
