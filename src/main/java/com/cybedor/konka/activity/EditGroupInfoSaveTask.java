/*
 * Drives a ProgressTask that sends a new portrait file path for the activity's group through
 * RoomApi.updateRoomPortrait. On success, the response object's string form is stored as
 * groupPortraitUrl and the group info reloads. On failure, the response's info text is shown as a
 * toast.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class EditGroupInfoSaveTask extends ProgressTask {
    final EditGroupInfoActivity activity;
    final String portraitPath;

    EditGroupInfoSaveTask(EditGroupInfoActivity activity, Context context, String message, boolean cancelable, String portraitPath) {
        super(context, message, cancelable);
        this.activity = activity;
        this.portraitPath = portraitPath;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new RoomApi()).updateRoomPortrait(activity.groupId, portraitPath);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // toString is called on getObject, so a successful response must carry a non-null object.
        activity.groupPortraitUrl = response.getObject().toString();
        activity.loadGroupInfo();
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
    }
}
