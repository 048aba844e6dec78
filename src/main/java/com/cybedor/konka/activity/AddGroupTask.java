/*
 * Loads the ids of the groups stored in the local database and, on success, replaces the contents
 * of the activity's memberNames list with them.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import java.util.Collection;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class AddGroupTask extends DataTask {

    final AddGroupActivity activity;

    AddGroupTask(AddGroupActivity activity, Context context, String message, boolean cancellable) {
        super(context, message, cancellable);
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(DataResponse data) {
        activity.memberNames.clear();
        activity.memberNames.addAll((Collection) data.getData());
    }

    @Override
    public void onDataFailure(DataResponse data) {
    }

    @Override
    public DataResponse fetchData() {
        // The response is always built with success set to true and an empty message. The ids list
        // is the payload that onDataSuccess casts to a Collection.
        return new DataResponse(true, "", new LocalDao().getGroupIds());
    }
}
