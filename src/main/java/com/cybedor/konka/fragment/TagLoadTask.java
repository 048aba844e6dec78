/*
 * Loads the tag list for the current user. A cached urlAction.findUrls list is shown first, then
 * the fetched one. Both paths replace the fragment's tags, refresh the adapter and call
 * markSelectedTags, so the checked state follows the stored selection.
 */
package com.cybedor.konka.fragment;

import android.content.Context;

import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class TagLoadTask extends PrefetchTask {
	final TagSelectFragment fragment;

	TagLoadTask(TagSelectFragment fragment, Context context, String progressText,
			boolean cancelable) {
		super(context, progressText, cancelable);
		this.fragment = fragment;
	}

	@Override
	public ResponseBean fetchResult() {
		// Needs a current user, whose id is sent together with the type argument "2".
		return new InformationApi().getUrls(TApplication.getCurrentUser().getUserId(),
				"2");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		fragment.tags.clear();
		fragment.tags.addAll((ArrayList<FunctionBean>) response.getObject());
		fragment.adapter.notifyDataSetChanged();
		fragment.markSelectedTags();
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
		fragment.tags.clear();
		// The cached response wraps its rows in a ListBean, while the fetched one is a plain
		// ArrayList, so the two callbacks unpack the data differently.
		fragment.tags.addAll(((ListBean) response.getObject()).getModelList());
		fragment.adapter.notifyDataSetChanged();
		fragment.markSelectedTags();
	}
}
