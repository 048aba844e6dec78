/*
 * Turns a WebView download request into a FunctionBean and hands it to the app's download service.
 * It takes the file name from the content disposition or URL, and the cookie from CookieManager.
 * The data flows from the request, through name building, into the bean and then the service
 * intent.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import java.io.UnsupportedEncodingException;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;

class DownloadStarter implements DownloadListener
{
    final AudistyleWebView webView;

    DownloadStarter(AudistyleWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
        String contentDisposition, String mimetype, long contentLength)
    {
        // Requests whose URL is null or not http/https are dropped with no action.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
        {
            String cookie = android.webkit.CookieManager.getInstance()
                .getCookie(url);
            // file name is the quoted part of the content disposition, if present
            String name;
            // A single quote gives equal first and last indexes, so quoted extraction needs two
            // distinct quotes. For example, attachment; filename="a.pdf" yields a.pdf.
            if (contentDisposition != null
                && contentDisposition.indexOf("\"") < contentDisposition.lastIndexOf("\""))
            {
                name = contentDisposition.substring(
                    contentDisposition.indexOf("\"") + 1,
                    contentDisposition.lastIndexOf("\""));
            }
            else
            {
                name = URLUtil.guessFileName(url, contentDisposition, mimetype);
            }
            try
            {
                // The name's characters are re-read as UTF-8 bytes taken through ISO-8859-1. If
                // that throws, the name is left unchanged.
                name = new String(name.getBytes("ISO-8859-1"), "utf-8");
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            String fdName = "";
            if (url.contains("fdId="))
            {
                // The prefix is the text after the last '=' in the whole URL, whichever parameter
                // that belongs to. For example, ...?fdId=42 with name a.pdf gives 42a.pdf.
                int start = url.lastIndexOf("=");
                int end = url.length();
                fdName = url.substring(start + 1, end) + name;
            }
            String fileName = TextUtils.isEmpty(fdName) ? name : fdName;
            FunctionBean file = new FunctionBean();
            file.setName(fileName);
            file.setType(mimetype);
            file.setSize(String.valueOf(contentLength));
            file.setUrl(url);
            // The request's cookie is carried to the service in the urlId field.
            file.setUrlId(cookie);
            Intent intent = new Intent();
            intent.putExtra(webView.getString(R.string.pScanResults), file);
            intent.setAction("com.cybedor.konka.service.DownLoadFileService");
            // Setting the package limits the service intent to this app.
            intent.setPackage(webView.getPackageName());
            webView.startService(intent);
        }
    }
}
