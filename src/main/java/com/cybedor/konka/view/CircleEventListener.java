package com.cybedor.konka.view;

import com.cybedor.konka.bean.FaceBean;

/**
 * Receives a face tapped (or long-pressed) in the FaceView panel.
 */
public interface CircleEventListener {

    /**
     * Called with the FaceBean at the touched grid position of the shown group.
     */
    void onFaceClick(FaceBean face);
}
