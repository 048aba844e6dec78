/*
 * Links the article WebView to the activity's UI. Load progress drives the progress bar.
 * Full-screen video is shown by swapping the root layout for videoContainer in landscape. The show
 * and hide methods share customView and customViewCallback on the activity, which hold the
 * full-screen view and its callback between the two calls.
 */
package com.cybedor.konka.activity;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;

/**
 * 网页加载进度与全屏视频
 */
public class NewsWebChromeClient extends WebChromeClient {

    /**
     * Inflated on the first request and reused afterwards.
     */
    protected View videoLoadingView = null;

    final NewsContantActivity activity;

    protected NewsWebChromeClient(NewsContantActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getVideoLoadingProgressView() {

        if (videoLoadingView == null) {
            videoLoadingView = LayoutInflater.from(activity).inflate(R.layout.video_loading_progress, null);
        }
        return videoLoadingView;
    }

    @Override
    public void onHideCustomView() {

        // Portrait is requested even when no custom view is showing.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (activity.customView != null) {
            if (activity.customViewCallback != null) {
                activity. customViewCallback.onCustomViewHidden();
                activity. customViewCallback = null;
            }
            // Removing the view and restoring visibility undoes the swap made in onShowCustomView.
            activity.videoContainer. removeView(activity.customView);
            activity.videoContainer.setVisibility(View.GONE);
            activity.rootLayout.setVisibility(View.VISIBLE);
            activity.customView = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);

        // 如果加载完成, 隐藏progressBar
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);

            // 图片仍被阻止加载时
            if (view.getSettings().getBlockNetworkImage()) {
                // 网页显示图片
                view.getSettings().setBlockNetworkImage(false);
            }
        } else if (newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // If a callback is already stored, the new view is not shown. The stored callback is told
        // its view is hidden and is dropped, while customView and the container are left as they
        // are.
        if (activity.customViewCallback  != null) {
            activity.customViewCallback.onCustomViewHidden();
            activity.customViewCallback = null;
        } else {
            activity.rootLayout.setVisibility(View.GONE);
            activity.videoContainer.setVisibility(View.VISIBLE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // The video fills the container in both directions.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            activity.videoContainer.addView(view, lp);

            // 放置回调
            activity.customView  = view;
            activity.customViewCallback  = callback;
        }
    }
}
