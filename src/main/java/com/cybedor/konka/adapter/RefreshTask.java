/*
 * Request task that asks the public-account API to load the menu. On success, it passes its stored
 * refresh key to the owning adapter's refreshMenu; the response body is not read. Failures are
 * ignored.
 */
package com.cybedor.konka.adapter;

import android.content.Context;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

class RefreshTask extends RequestTask {

    final BaseItemAdapter owner;

    /**
     * Value kept only so it can be handed back to refreshMenu on success.
     */
    final String refreshKey;

    RefreshTask(BaseItemAdapter owner, Context context, String msg,
            boolean block, String refreshKey) {
        super(context, msg, block);
        this.owner = owner;
        this.refreshKey = refreshKey;
    }

    @Override
    public ResponseBean fetchResult() {
        PublicAccountApi api = new PublicAccountApi();
        return api.loadMenu();
    }

    @Override
    public void onSuccess(ResponseBean response) {
        owner.refreshMenu(refreshKey);
    }

    @Override
    public void onFailure(ResponseBean response) {
    }

}
