/*
 * Confirm-dialog handler that starts a download service in this app's package, passes the chosen
 * function record to it as an extra, and then dismisses the dialog.
 */
package com.cybedor.konka.adapter;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DownloadConfirmListener implements DialogClickListener {

    final BaseItemAdapter owner;

    final FunctionBean item;

    DownloadConfirmListener(BaseItemAdapter owner, FunctionBean item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(ConfirmDialog d, int w, Object extra) {
        // 将要下载的对象传递给service
        Intent intent = new Intent();
        // The extra key comes from a string resource, so the service must read it with the same
        // resource key.
        intent.putExtra(owner.context.getString(R.string.bundle_object),
                item);
        intent.setAction("com.cybedor.konka.service.DownLoadService");
        // Setting the package limits intent resolution to this application's own package, so only
        // its service can match the action.
        intent.setPackage(owner.context.getPackageName());
        owner.context.startService(intent);
        d.dismiss();
    }

}
