/*
 * Handles the copy-only dialog shown by BaseItemAdapter2.showCopyMenu. Entry 0 puts the text on
 * the clipboard and shows a confirmation toast.
 */
package com.cybedor.konka.adapter;

import android.content.ClipboardManager;
import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class CopyMenuListener implements DialogClickListener {

    final BaseItemAdapter2 adapter;
    final String text;

    CopyMenuListener(BaseItemAdapter2 adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int item, Object tag) {
        switch (item) {
        case 0:
            ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
            ToastUtil.show(adapter.context, adapter.context.getString(R.string.Base_copy_text));
            break;
        }
        // The dialog is dismissed for every entry, including entries the switch ignores.
        dialog.dismiss();
    }
}
