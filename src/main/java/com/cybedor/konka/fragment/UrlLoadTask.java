/*
 * Finds a page URL for the current user and loads it into the fragment's WebView. It tries the
 * cached urlAction.findUrls list first, then the fetched one. Each path takes only the first entry
 * of its list and shows an error toast when that entry is null.
 */
package com.cybedor.konka.fragment;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class UrlLoadTask extends PrefetchTask {
	final WebViewFragment fragment;

	UrlLoadTask(WebViewFragment fragment, Context context, String progressText, boolean cancelable) {
		super(context, progressText, cancelable);
		this.fragment = fragment;
	}

	@Override
	public ResponseBean fetchResult() {
		// The type argument here is "3", while TagLoadTask sends "2" to the same getUrls call.
		return new InformationApi().getUrls(TApplication.getCurrentUser().getUserId(),
				"3");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// An empty list is treated like a null first entry.
		ArrayList<FunctionBean> list = (ArrayList<FunctionBean>) response.getObject();
		FunctionBean functionBean = list.isEmpty() ? null : list.get(0);
		if (functionBean == null) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.error_data));
		} else {
			fragment.webView.loadUrl(functionBean.getUrl());
		}
	}

	@Override
	public ResponseBean prefetch() {
		return loadCachedList("urlAction.findUrls", FunctionBean.class);
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(fragment.getActivity(), response.getInfo());
	}

	@Override
	public void onPrefetched(ResponseBean response) {
		// The cached rows come wrapped in a ListBean, so the first row needs a cast to
		// FunctionBean.
		FunctionBean functionBean = (FunctionBean) ((ListBean) response.getObject()).getModelList().get(0);
		if (functionBean == null) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.error_data));
		} else {
			fragment.webView.loadUrl(functionBean.getUrl());
		}
	}
}
