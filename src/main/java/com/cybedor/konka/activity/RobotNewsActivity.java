/*
 * Shows one news item as a local HTML file in a WebView. newsId comes from the intent in
 * onAfterSetup, before the base class continues. initData loads cacheDir + newsId + ".html" when
 * that file exists, and otherwise shows a progress dialog tied to RobotNewsLoadThread.
 * handleResult treats status "10000" as success: it writes the HTML to that same path and loads
 * it; any other status shows the server's info as a toast. Either way the progress dialog is
 * dismissed.
 */
package com.cybedor.konka.activity;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.api.RobotApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：机器人咨询详情Activity <br>
 *
 */
public class RobotNewsActivity extends BaseActivity {
    private TitleView titleView;
    WebView webView;
    RobotApi newsService;
    String newsId;
    Handler handler;

    private final int mode = 1;

    public RobotNewsActivity() {
        // Created at construction, so the handler exists before any lifecycle callback.
        handler = new RobotNewsHandler(this);
    }

    void handleResult(ResponseBean result) {
        if ("10000".equals(result.getStatus())) {
            String html = result.getObject().toString();
            saveHtml(html);

            // The file is loaded only if it exists. If saving threw, nothing is loaded, but the
            // dialog is still dismissed below.
            File file = new File(AppPaths.cacheDir + newsId + ".html");
            if (file.exists())
                webView.loadUrl(Uri.fromFile(file).toString());
        } else {
            ToastUtil.show(this, result.getInfo());
        }

        DialogUtil.dismissProgress();
    }

    private void saveHtml(String result) {
        // Null or empty HTML becomes "", so an empty file is written.
        if (TextUtils.isEmpty(result))
            result = "";

        FileOutputStream os = null;
        try {
            File file = new File(AppPaths.cacheDir + newsId + ".html");
            // Any earlier copy for this newsId is replaced.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }

            os = new FileOutputStream(file);
            // Every backslash is removed before the bytes are written with the platform default
            // charset.
            os.write(result.replace("\\", "").getBytes());
            os.close();

            // Clearing os after a successful close keeps the finally block from closing it again.
            os = null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Reached with a non-null stream only when writing or closing threw.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void setupStatusBar() {
        // The dialog stays up until handleResult dismisses it.
        DialogUtil.showProgress(this, getString(R.string.loading),
                new RobotNewsLoadThread(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_robot_news;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        webView = (WebView) findViewById(R.id.web_view);

    }

    @Override
    protected void initData() {
        newsService = new RobotApi();
        titleView.setTitle(R.string.title_activity_robot_news);
        // JavaScript and built-in zoom are enabled for the loaded HTML.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // Uses the same path that saveHtml writes, so a cached copy skips the network load.
        File file = new File(AppPaths.cacheDir + newsId + ".html");
        if (file.exists())
            webView.loadUrl(Uri.fromFile(file).toString());
        else
            setupStatusBar();
    }

    @Override
    protected void initListeners() {
        titleView.setBackBtn(new RobotNewsBackClickListener(this));
        webView.setWebViewClient(new RobotNewsWebViewClient(this));
        webView.setDownloadListener(new RobotNewsDownloadListener(this));
    }

    @Override
    protected void onAfterSetup() {
        // Must be set before super.onAfterSetup, since initData builds the cache path from it.
        newsId = getIntent().getStringExtra(getString(R.string.news_id));
        super.onAfterSetup();
    }

}
