/*
 * Opens the web article screen when an ArticleView is clicked, passing its link, title and image
 * URL in a Bundle keyed by string resources.
 */
package com.cybedor.konka.view;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;

class ArticleClickListener implements View.OnClickListener {

	final ArticleView articleView;

	ArticleClickListener(ArticleView articleView) {
		this.articleView = articleView;
	}

	@Override
	public void onClick(View v) {
		CrashLogger.trace("dev","=======图文的链接======="+articleView.linkUrl);
		// The receiving activity must read these three values with the same resource keys.
		Bundle bundle = new Bundle();
		bundle.putString(articleView.context
				.getString(R.string.article_url),
				articleView.linkUrl);
		bundle.putString(
				articleView.context.getString(R.string.article_title),
				articleView.titleText);
		bundle.putString(
				articleView.context.getString(R.string.article_imageUrl),
				articleView.imageUrl);
		IntentUtil.startActivityWithBundle(articleView.context,
				AudistyleWebView.class, bundle);
	}

}
