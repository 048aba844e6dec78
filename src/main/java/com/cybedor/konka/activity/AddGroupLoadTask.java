/*
 * Runs a room search for the current user and the activity's keyword inside the progress task,
 * then replaces the activity's shared group list and refreshes its adapter; on failure it shows
 * the server's info text.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class AddGroupLoadTask extends ProgressTask {

    final AddGroupActivity activity;
    
    AddGroupLoadTask(AddGroupActivity activity, Context context, String message, boolean cancellable) {
        super(context, message, cancellable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        // The keyword is read from the activity when the fetch runs, so it must be set before the
        // task starts.
        return new RoomApi().searchRooms(TApplication.currentUser.getUserId(), 
                activity.keyword, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ResponseBean bean) {
        // Clearing first makes each search replace the previous results instead of adding to them;
        // the adapter draws from this same list.
        activity.groups.clear();
        activity.groups.addAll(((ListBean) bean.getObject()).getModelList());
        // On no results the list is redrawn empty and a notice is shown.
        if (activity.groups.size() == 0) {
            activity.adapter.notifyDataSetChanged();
            ToastUtil.show(activity, activity.getString(R.string.no_found));
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ResponseBean bean) {
        ToastUtil.show(activity, bean.getInfo());
    }
}
