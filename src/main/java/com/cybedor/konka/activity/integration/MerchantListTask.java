package com.cybedor.konka.activity.integration;

import android.content.Context;

import com.cybedor.konka.api.RedeemApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * Loads one page of exchangeable merchants. It first shows the cached list, then appends or
 * replaces it with the server result.
 */
class MerchantListTask extends PrefetchTask {

    final IntegralExchangeActivity activity;

    final int pageSize;

    final int pageNo;

    // 为 true 时先清空已有列表
    final boolean refresh;

    MerchantListTask(IntegralExchangeActivity target, Context context, String message,
            boolean showProgress, int size, int pageIndex, boolean shouldClear) {
        super(context, message, showProgress);
        activity = target;
        pageSize = size;
        pageNo = pageIndex;
        refresh = shouldClear;
    }

    @Override
    public ResponseBean fetchResult() {
        return new RedeemApi().findRedeemMerchants("" + pageSize, "" + pageNo);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // Clearing happens only when the result arrives, so the old items stay visible while the
        // request runs.
        if (refresh) {
            activity.merchants.clear();
        }
        activity.listView.onRefreshComplete();
        ArrayList<IntegralItem> items = (ArrayList<IntegralItem>) response.getObject();

        // A null or empty page adds nothing, but the refresh still completes and the adapter is
        // notified.
        if (items != null && items.size() > 0) {
            activity.merchants.addAll(items);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public ResponseBean prefetch() {
        // This key names the cached list for this request. The cached list replaces the current
        // list only on a refresh, so a load-more reads no cache.
        if (!refresh) {
            return null;
        }
        return loadCachedList("RedeemAction.findRedeemMerchList", IntegralItem.class);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity.context, response.getInfo());
        activity.listView.onRefreshComplete();
    }

    /**
     * This cache view replaces all merchants on a refresh; a load-more request keeps the list.
     */
    @Override
    public void onPrefetched(ResponseBean cache) {
        activity.merchants.clear();
        activity.merchants.addAll(((ListBean) cache.getObject()).getModelList());
        activity.adapter.notifyDataSetChanged();
    }

}
