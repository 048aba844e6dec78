/*
 * Records a video with the Camera and MediaRecorder APIs and returns the file path to the caller.
 * initData sizes the preview, builds a CamcorderProfile and opens the camera preview. startRecord
 * starts a one-second timer and a MediaRecorder writing an mp4 under AppPaths.videoDir, and
 * stopRecord stops and releases it. onStop always stops any recording and releases the camera,
 * while onRestart simply finishes, so a screen that was sent to the background is never reused.
 * Recorder or camera failures release the recorder and show an error dialog.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.CameraPreview;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoRecodeActivity extends BaseActivity implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {


    private TitleView titleView;
    private Button recordButton, stopButton, closeButton;
    TextView tipText;
    TextView timeText;
    private MediaRecorder mediaRecorder;
    private CamcorderProfile profile;
    private Camera camera;
    private CameraPreview cameraPreview;
    private SharedPreferences prefs;
    private Camera.Parameters params;

    /**
     * isPreviewing decides whether the camera is locked again after the recorder is released, and
     * whether startPreview has work to do.
     */
    boolean isRecording = false;
    boolean isPreviewing = false;

    /**
     * Defaults only; computePreviewSize replaces them before the preview view is added.
     */
    private int previewWidth = 320;
    private int previewHeight = 480;

    String outputPath = "";

    /**
     * Accepts only "youtube" or "high"; any other value, including null, gives false.
     */
    public static boolean isQualityAllowed(String quality) {
        return "youtube".equals(quality) || "high".equals(quality);
    }

    private static boolean containsValue(String keyword, List<String> items) {
        // A null list counts as not containing the value; the Camera.Parameters getters return
        // null for features the camera does not support.
        return items != null && items.indexOf(keyword) >= 0;
    }

    private void setupStatusBar() {
        // Preview size and frame rate follow the profile built in loadProfile, so loadProfile must
        // run first.
        params = camera.getParameters();
        params.setRotation(90);
        params.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
        params.setPreviewFrameRate(profile.videoFrameRate);
        // Each setting comes from the default SharedPreferences with a string-resource default,
        // and it is applied only when the camera lists it as supported.
        String flashMode = prefs.getString("pref_camera_video_flashmode_key", getString(2131428303));
        if (containsValue(flashMode, params.getSupportedFlashModes())) {
            params.setFlashMode(flashMode);
        } else if (params.getFlashMode() == null) {
            flashMode = getString(2131428302);
        }

        String whiteBalance = prefs.getString("pref_camera_whitebalance_key", getString(2131428304));
        if (containsValue(whiteBalance, params.getSupportedWhiteBalance())) {
            params.setWhiteBalance(whiteBalance);
        } else if (params.getWhiteBalance() == null) {
        }

        String videoEffect = prefs.getString("pref_camera_coloreffect_key", getString(2131428301));
        if (containsValue(videoEffect, params.getSupportedColorEffects())) {
            params.setColorEffect(videoEffect);
        }

        try {
            // If the camera rejects the combined parameters, the recorder is released and the
            // error dialog shown.
            camera.setParameters(params);
        } catch (Exception e) {
            CrashLogger.trace("SetParametersException====================>");
            e.printStackTrace();
            releaseMediaRecorder();
            showRecordError();
        }
    }

    private void computePreviewSize() {
        // The preview is two thirds of the display width in a 3:4 box: a 720 px wide display gives
        // 480×640.
        previewWidth = getWindowManager().getDefaultDisplay().getWidth() * 2 / 3;
        previewHeight = previewWidth * 4 / 3;
    }

    private Camera openCamera() {
        Camera cam = null;
        try {
            // On failure this returns null; startPreview checks it and shows the error dialog.
            cam = Camera.open();
            // Rotates the preview 90 degrees for portrait display.
            cam.setDisplayOrientation(90);
        } catch (Exception e) {
            CrashLogger.trace("摄像机不可用");
        }
        return cam;
    }

    private boolean prepareVideoRecorder() {
        CrashLogger.trace("prepareVideoRecorder==================>");
        // The close and stop buttons stay hidden during recording; releaseMediaRecorder shows them
        // again.
        closeButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        try {
            // The camera must be unlocked before MediaRecorder.setCamera can use it. The calls
            // that follow keep MediaRecorder's required order: sources, then profile, then output,
            // then prepare and start.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setProfile(profile);
            // Recording ends by itself after 120000 ms, two minutes; onInfo only logs that event.
            mediaRecorder.setMaxDuration(120000);
            // The file name is the current millisecond count, so each recording gets a new file.
            outputPath = AppPaths.videoDir + System.currentTimeMillis() + ".mp4";
            File f = new File(outputPath);
            mediaRecorder.setOutputFile(f.getPath());
            mediaRecorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
            // Tags the file so players rotate it 90 degrees, matching the portrait preview.
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setOnInfoListener(this);
            mediaRecorder.setOnErrorListener(this);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IllegalStateException e) {
            CrashLogger.trace("IllegalStateException====================>");
            e.printStackTrace();
            releaseMediaRecorder();
            showRecordError();
            return false;
        } catch (IOException e) {
            CrashLogger.trace("IOException====================>");
            e.printStackTrace();
            releaseMediaRecorder();
            showRecordError();
            return false;
        } catch (RuntimeException e) {
            CrashLogger.trace("RuntimeException====================>");
            e.printStackTrace();
            releaseMediaRecorder();
            showRecordError();
            return false;
        }
        return true;
    }

    private void releaseMediaRecorder() {
        CrashLogger.trace("releaseMediaRecorder==================>");
        closeButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.VISIBLE);
        // Only when a recorder exists: reset and release free it, and the camera is locked back
        // for this process if the preview is still running.
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (isPreviewing) {
                camera.lock();
            }
        }
    }

    private void showRecordError() {
        // Removes the pending timer task before the dialog appears.
        timerHandler.removeCallbacks(timerTask);
        DialogHelper.showMessageWithButton(this, getString(2131427918), getString(2131428485),
                new VideoRecordCloseListener(this));
    }

    private void releaseCamera() {
        CrashLogger.trace("releaseCamera==================>");
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    // 计时器
    Handler timerHandler = new Handler();
    /**
     * Reset to zero in startRecord; VideoTimerTask holds a reference to this activity.
     */
    int elapsedSeconds = 0;
    Runnable timerTask = new VideoTimerTask(this);

    final void startRecord() {
        CrashLogger.trace("startRecord==================>");
        elapsedSeconds = 0;
        // The first tick is posted one second ahead, before the recorder is prepared.
        timerHandler.postDelayed(timerTask, 1000);
        prepareVideoRecorder();
        recordButton.setText(2131427882);
        isRecording = true;
    }

    final void stopRecord() {
        CrashLogger.trace("stopRecord==================>");
        // Without a recorder nothing happens, so calling this from onStop when not recording has
        // no effect.
        if (mediaRecorder != null) {
            // The listeners are removed first so that stopping does not reach onError or onInfo.
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            try {
                // MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
                // instance when it is stopped right after start; the exception is logged and the
                // recorder released anyway.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                CrashLogger.trace("StopException====================>");
                e.printStackTrace();
            }
            releaseMediaRecorder();
            if (isPreviewing) {
                camera.lock();
            }
            recordButton.setText(2131427881);
            timerHandler.removeCallbacks(timerTask);
            isRecording = false;
        }
    }

    final void returnRecordedVideo() {
        Intent intent = new Intent();
        // The caller gets the path under a string-resource key: the last path set by
        // prepareVideoRecorder, or the initial empty string if none ran.
        intent.putExtra(getString(2131428232), outputPath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    final void confirmExit() {
        File file = new File(outputPath);
        // A file at outputPath means something was recorded, so the user is asked before leaving;
        // otherwise the screen just finishes.
        if (file.exists()) {
            DialogHelper.showMessageDialog(this, "", getString(2131428483), new VideoDiscardListener(this));
        } else {
            finish();
        }
    }

    private void loadProfile() {
        String quality = prefs.getString("pref_video_quality_key", "high");
        isQualityAllowed(quality);
        Intent intent = getIntent();
        if (intent.hasExtra("android.intent.extra.videoQuality")
                && intent.getIntExtra("android.intent.extra.videoQuality", 0) > 0) {
        }
        // Starts from the low-quality profile, doubles its frame width and height as floats
        // truncated back to int, sets 768 kbps and takes the codecs from the high profile. A
        // 176×144 low profile, for example, becomes 352×288.
        profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        profile.videoFrameWidth *= 2f;
        profile.videoFrameHeight *= 2f;
        profile.videoBitRate = 768 * 1000;
        CamcorderProfile tmp = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        profile.videoCodec = tmp.videoCodec;
        profile.audioCodec = tmp.audioCodec;
        profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
    }

    private void startPreview() {
        // Runs once per camera session; onStop clears isPreviewing so that onResume can build the
        // preview again.
        if (isPreviewing == false) {
            if (camera == null) {
                camera = openCamera();
            }
            if (camera == null) {
                showRecordError();
                return;
            }
            // lock takes the camera back for this process before its parameters are set.
            camera.lock();
            setupStatusBar();
            // A new CameraPreview view sized previewWidth×previewHeight is added to the layout
            // each time the preview starts.
            cameraPreview = new CameraPreview(this, camera);
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.video_renderer_layout);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
            cameraPreview.setLayoutParams(params);
            layout.addView(cameraPreview);
            isPreviewing = true;
        }
    }

    final void keepScreenOn() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutResId() {
        return 2130903170;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(2131296275);
        recordButton = (Button) findViewById(R.id.video_record_button);
        stopButton = (Button) findViewById(R.id.video_stop_button);
        closeButton = (Button) findViewById(R.id.video_close_button);
        timeText = (TextView) findViewById(R.id.video_record_time);
        tipText = (TextView) findViewById(R.id.video_record_tip);
    }

    @Override
    protected void initData() {
        computePreviewSize();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        loadProfile();
        startPreview();
    }

    @Override
    protected void initListeners() {
        VideoRecordClickListener clickListener = new VideoRecordClickListener(this);
        recordButton.setOnClickListener(clickListener);
        stopButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        VideoStopClickListener stopClickListener = new VideoStopClickListener(this);
        // The title's back button uses a separate stop listener rather than the shared one.
        titleView.setBackBtn(stopClickListener);
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        CrashLogger.trace("onError==================> type::" + what + "   cod::" + extra);
        // A recorder error releases the recorder and clears isRecording; showRecordError also
        // removes the timer task.
        releaseMediaRecorder();
        isRecording = false;
        showRecordError();
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        CrashLogger.trace("onInfo==================>");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the background closes the screen instead of reopening the camera.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();
        // When initData has already started the preview, isPreviewing is true and this call only
        // rebuilds the profile.
        startPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Recording is stopped while the camera is still open; only then is its preview stopped
        // and the camera released.
        stopRecord();
        if (camera != null) {
            camera.lock();
            camera.stopPreview();
        }
        releaseCamera();
        isPreviewing = false;
        allowScreenOff();
    }
}
