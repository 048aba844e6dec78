/*
 * Shows one training's detail page in a WebView and runs the join and cancel requests the page
 * triggers. The training item comes from the intent extras. Its detail URL is loaded, and
 * TrainWebViewClient intercepts the page's links, opening confirm dialogs whose listeners call
 * quitTraining or cancelTraining. Those methods start QuitTrainTask or CancelTrainTask on
 * PoolExecutor with a cancelable loading hint.
 */
package com.cybedor.konka.activity.train;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.task.PoolExecutor;

public class TrainDetailsActivity extends BaseActivity {
    // handler
    Handler handler = new TrainDetailsHandler(this);
    WebView webView;

    // data
    TrainingItem train;

    void quitTraining(String trainId) {
        PoolExecutor.execute(new QuitTrainTask(this, context, getString(R.string.global_loadingtip), true, trainId));
    }

    final void cancelTraining(String trainId) {
        PoolExecutor.execute(new CancelTrainTask(this, context, getString(R.string.global_loadingtip), true, trainId));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_traindetails;
    }

    @Override
    protected void initViews() {
        this.webView = (WebView) this.findViewById(R.id.traindetails_container);
    }

    @Override
    protected void initData() {
        this.titleView.setTitle(R.string.TRAIN_DETAILS_TEXT_TITLE);
    }

    @Override
    protected void onAfterSetup() {
        WebSettings settings = this.webView.getSettings();
        // JavaScript is needed both for the page's scripts and for the javascript: URL the client
        // loads to fetch the attachment address through the bridge.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // This name must match the window.JSListner object that TrainWebViewClient's javascript:
        // URL calls.
        this.webView.addJavascriptInterface(new JsBridge(this), "JSListner");

        Bundle extras = this.getIntent().getExtras();
        // Without extras, nothing is loaded, train stays null and no TrainWebViewClient is
        // installed, so none of the dialogs whose listeners read train can be opened.
        if (extras != null) {
            this.train = (TrainingItem) extras.getSerializable(getString(R.string.key_share));
            this.webView.loadUrl(this.train.getDetailUrl());
            this.webView.setWebViewClient(new TrainWebViewClient(this));
        }

    }

    @Override
    protected void initListeners() {
        this.titleView.showBackButton();
    }

}
