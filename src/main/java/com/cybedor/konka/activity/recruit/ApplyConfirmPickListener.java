/*
 * Dialog callback that, for any option, submits the activity's loaded resume with status "1" and
 * an empty remark, then closes the dialog.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ApplyConfirmPickListener implements DialogClickListener {

    final ApplicantApplyActivity activity ;

    ApplyConfirmPickListener(ApplicantApplyActivity activity){
        this.activity = activity ;
    } ;

    @Override
    public void onClick(ConfirmDialog dia, int option,Object object) {
        String remark = "";
        // Precondition: activity.resume must already be set, as LoadResumeTask does, because its
        // ids are read at click time.
        this.activity.sendApplication("1", remark, this.activity.resume.getJobAppId(), this.activity.resume.getInterviewId());
        dia.dismiss();
    }

}
