/*
 * Acts on the item picked in the saved-picture menu. Item 0 hands the face to the activity as if
 * it had been selected. Item 1 deletes its file, shows a toast and refreshes the face panel.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ChatFaceMenuListener implements DialogClickListener {

    final ChatFaceListener listener;
    final FaceBean message;

    ChatFaceMenuListener(ChatFaceListener listener, FaceBean message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object extra) {
        switch (which) {
            case 0:
                listener.activity.handleFaceSelected(message);
                break;
            case 1:
                // The face code is used as a file path here. If nothing exists at that path, there
                // is no toast and no refresh.
                File file = new File(message.getCode());
                 if(file.exists()){
                     file.delete();
                     ToastUtil.show(listener.activity, listener.activity.getString(2131427615));
                     listener.activity.faceView.refresh();
                 }
                break;
        }
        // The dialog is dismissed after every choice, including indexes other than 0 and 1.
        dialog.dismiss();
    }
}
