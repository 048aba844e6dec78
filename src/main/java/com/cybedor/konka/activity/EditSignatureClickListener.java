/*
 * Saves the trimmed signature when it is at most 30 characters; 31 or more shows a toast and
 * nothing is saved. Unlike the name editors, an empty signature is accepted and saved.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class EditSignatureClickListener implements View.OnClickListener {

    final EditSignatureActivity activity;

    EditSignatureClickListener(EditSignatureActivity editsignatureactivity) {
        super();
        activity = editsignatureactivity;
    }

    @Override
    public void onClick(View view) {
        String signature = activity.signatureEdit.getText().toString().trim();
        if (signature.length() > 30) {
            ToastUtil
                    .show(activity, activity.getString(R.string.input_signature_less_than_30));
        } else {
            activity.saveSignature(signature);
        }
    }
}
