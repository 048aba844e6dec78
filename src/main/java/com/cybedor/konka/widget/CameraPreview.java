/*
 * Shows a live camera preview on a SurfaceView. The view registers itself as its holder's
 * callback. Preview starts when the surface is created, and it is stopped and restarted on the
 * holder whenever the surface changes format or size.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 摄像头
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    public Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        this.holder = getHolder();
        this.holder.addCallback(this);
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 下面设置Surface不维护自己的缓冲区，而是等待屏幕的渲染引擎将内容推送到用户面前
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // A change can arrive when no surface exists, and then there is nothing to attach the
        // preview to.
        if (this.holder.getSurface() == null) {
            return;
        }
        // Preview is stopped before the display is set again; any exception from stopping, such as
        // when no preview is running yet, is swallowed.
        try {
            this.camera.stopPreview();
        } catch (Exception ignored) {
        }
        try {
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera given to the constructor may be null, and then the surface is left empty.
            if (this.camera != null) {
                this.camera.setPreviewDisplay(holder);
                this.camera.startPreview();
            }
            return;
        } catch (IOException exception) {
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
