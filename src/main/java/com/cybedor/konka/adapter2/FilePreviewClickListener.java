/*
 * Opens FilePeviewAcitity from the adapter's context when a row is clicked. The start call
 * receives only the context and the activity class.
 */
package com.cybedor.konka.adapter2;

import android.view.View;

import com.cybedor.konka.activity.email.FilePeviewAcitity;
import com.cybedor.konka.util.IntentUtil;

class FilePreviewClickListener implements View.OnClickListener {
    final FileListAdapter adapter;

    FilePreviewClickListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(adapter.context, FilePeviewAcitity.class);
    }
}
