/*
 * Opens the web article screen when an ImageTitleView is tapped, passing its link, title and image
 * URL under string-resource keys.
 */
package com.cybedor.konka.view;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.util.IntentUtil;

class ImageTitleClickListener implements View.OnClickListener {

	final ImageTitleView imageTitleView;

	ImageTitleClickListener(ImageTitleView imageTitleView) {
		this.imageTitleView = imageTitleView;
	}

	@Override
	public void onClick(View v) {
		// Values are read at click time, so the view's latest buildLink, setTitle and setImage
		// calls decide them. A setter not yet called passes null.
		Bundle bundle = new Bundle();
		bundle.putString(
				imageTitleView.context.getString(R.string.article_url),
				imageTitleView.linkUrl);
		bundle.putString(
				imageTitleView.context.getString(R.string.article_title),
				imageTitleView.title);
		bundle.putString(
				imageTitleView.context.getString(R.string.article_imageUrl),
				imageTitleView.imageUrl);
		IntentUtil.startActivityWithBundle(imageTitleView.context, AudistyleWebView.class,
				bundle);
	}

}
