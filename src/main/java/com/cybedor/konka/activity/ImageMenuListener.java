/*
 * Acts on the image menu for a saved face: item 0 passes the face to showFaceSelection, and item 1
 * deletes its file.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ImageMenuListener implements DialogClickListener {

    final FaceClickHandler faceClickHandler;
    final FaceBean message;

    ImageMenuListener(FaceClickHandler faceClickHandler, FaceBean message) {
        this.faceClickHandler = faceClickHandler;
        this.message = message;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object target) {
        switch (which) {
            case 0:
                faceClickHandler.activity.showFaceSelection(message);
                break;
            case 1:
                // The face's code is used as the file path. Only an existing file is deleted,
                // after which a success toast shows and the face panel reloads. A missing file
                // does nothing.
                File faceFile = new File(message.getCode());
                if (faceFile.exists()) {
                    faceFile.delete();
                    ToastUtil.show(faceClickHandler.activity, faceClickHandler.activity.getString(R.string.settings_clean_success));
                    faceClickHandler.activity.faceView.refresh();
                }
                break;
        }// switch
        // Dismiss runs after every item, including unknown ones.
        dialog.dismiss();
    }
}
