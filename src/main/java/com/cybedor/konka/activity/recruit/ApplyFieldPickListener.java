/*
 * Dialog callback that writes the picked value's text into the activity's genderView and closes
 * the dialog; the option index is ignored.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ApplyFieldPickListener implements DialogClickListener {

    final ApplicantApplyActivity activity;

    ApplyFieldPickListener(ApplicantApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dia, int option,Object obj) {
        // obj must be non-null, since toString is called on it directly.
        this.activity.genderView.setText(obj.toString());
        dia.dismiss();
    }

}
