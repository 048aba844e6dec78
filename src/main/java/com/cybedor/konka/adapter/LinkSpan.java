/*
 * Link span whose tap opens the URL inside the app's web view activity, passed in a bundle under
 * the webview_url string key, instead of the default URLSpan behaviour.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.style.URLSpan;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

/**
 * 消息链接
 * 
 */
public class LinkSpan extends URLSpan {

	String url = "";
	Context context;

	public LinkSpan(String word, Context context) {
		super(word);
		this.context = context;

		this.url = word;
	}

	@Override
	public void onClick(View widget) {
		Bundle extras = new Bundle();
		extras.putString(TApplication.appContext.getString(R.string.webview_url), url);
		IntentUtil.startActivityWithBundle(context, AudistyleWebView.class, extras);
	}
}
