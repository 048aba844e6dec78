/*
 * Loads the hotline contacts for the hotline screen, both from a cached list through prefetch and
 * from the hotline manager through fetchResult. onPrefetched and onSuccess each replace contacts
 * and sort them with the Chinese description comparator. Each then copies the sorted list into
 * filteredContacts, rebuilds the adapter's index and refreshes the adapter. A failed request shows
 * the response info as a toast.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;

import com.cybedor.konka.bean.HotlineBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.sort.ChineseDescriptionComparator;
import com.cybedor.konka.util.ToastUtil;

class KonkaHotLineRequestTask extends PrefetchTask {
    final KonkaHotLineActivity activity;

    KonkaHotLineRequestTask(KonkaHotLineActivity a, Context context, String message, boolean showMask) {
        super(context, message, showMask);
        activity = a;
    }

	@Override
	public ResponseBean fetchResult() {
		return activity.hotLineManager.getHotlines();
	}
	
    @Override
    public void onSuccess(ResponseBean response) {
    	activity.contacts.clear();
    	// The network result is a plain collection, while the cached result is wrapped in a
    	// ListBean.
    	activity.contacts.addAll((Collection<HotlineBean>) response.getObject());
		ChineseDescriptionComparator comparator = new ChineseDescriptionComparator();
		Collections.sort(activity.contacts, comparator);
    	// filteredContacts starts as a copy of the full sorted list, so every contact shows until
    	// a search narrows it.
    	activity.filteredContacts.clear();
    	activity.filteredContacts.addAll(activity.contacts);
    	activity.adapter.buildIndex();
    	activity.adapter.notifyDataSetChanged();
	}

	@Override
	public ResponseBean prefetch() {
		// Cached entries are looked up under this key and read as HotlineBean objects.
		return loadCachedList("hotlineAction.findHotlines", HotlineBean.class);
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}

	@Override
	public void onPrefetched(ResponseBean response) {
		activity.contacts.clear();
		// The cached object is unwrapped from its ListBean before copying, unlike the network
		// path.
		activity.contacts.addAll(((ListBean<HotlineBean>) response.getObject()).getModelList());
		ChineseDescriptionComparator comparator = new ChineseDescriptionComparator();
		Collections.sort(activity.contacts, comparator);
    	activity.filteredContacts.clear();
    	activity.filteredContacts.addAll(activity.contacts);
    	activity.adapter.buildIndex();
    	activity.adapter.notifyDataSetChanged();
	}
}
