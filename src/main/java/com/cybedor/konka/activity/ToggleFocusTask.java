/*
 * Asks the server to change whether messages from an account are received, then updates local
 * state. On success the new status is stored in the activity's bean and passed to joinAudistyle.
 * On failure the check box is set back and the server's info text is shown.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.ToastUtil;

class ToggleFocusTask extends RequestTask
{
    final AudistyleInfoActivity activity;

    final String status;

    final String audistyleId;

    ToggleFocusTask(AudistyleInfoActivity activity, Context context,
        String message, boolean cancelable, String status, String audistyleId)
    {
        super(context, message, cancelable);
        this.activity = activity;
        this.status = status;
        this.audistyleId = audistyleId;
    }

    @Override
    public ResponseBean fetchResult()
    {
        PublicAccountApi accountApi = new PublicAccountApi();
        return accountApi.updateReceiveStatus(status, audistyleId);
    }

    @Override
    public void onSuccess(ResponseBean result)
    {
        // The bean is updated only after the server accepts, so a failed request never changes it.
        activity.audistyle.setReceiveStatus(status);
        activity.joinAudistyle(status);
    }

    @Override
    public void onFailure(ResponseBean result)
    {
        // revert the check box to the state before the request
        if (status.equals("1"))
        {
            // A failed request for "1" unchecks the box, and any other status, such as "0", checks
            // it again.
            activity.enableCheckBox.setChecked(false);
        }
        else
        {
            activity.enableCheckBox.setChecked(true);
        }
        ToastUtil.show(activity, result.getInfo());
    }
}
