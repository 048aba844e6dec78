/*
 * Forwards a tap on a face in the emoji panel to CircleActivity.appendFace, passing the face's
 * resource id and its name.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.view.CircleEventListener;

class CircleCallback implements CircleEventListener {

    final CircleActivity activity;

    CircleCallback(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean face) {
        activity.appendFace(face.getResId(), face.getName());
    }

}
