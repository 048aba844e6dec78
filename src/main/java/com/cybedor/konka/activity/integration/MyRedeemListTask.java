package com.cybedor.konka.activity.integration;

import android.content.Context;

import com.cybedor.konka.api.RedeemApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.task.PrefetchTask;

import java.util.ArrayList;

/**
 * Loads one page of the user's redeemed items into redeemItems, showing the cached list first.
 */
class MyRedeemListTask extends PrefetchTask {

    final MyIntegralActivity activity;

    final int pageSize;

    final int pageNo;

    // 为 true 时先清空已有列表
    final boolean refresh;

    MyRedeemListTask(MyIntegralActivity target, Context context, String message,
            boolean showProgress, int size, int pageIndex, boolean shouldClear) {
        super(context, message, showProgress);
        activity = target;
        pageSize = size;
        pageNo = pageIndex;
        refresh = shouldClear;
    }

    @Override
    public ResponseBean fetchResult() {
        return new RedeemApi().findMyRedeemMerchants("" + pageSize, "" + pageNo);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // Old items are cleared only after the response arrives.
        if (refresh) {
            activity.redeemItems.clear();
        }
        activity.integralList.onRefreshComplete();
        // There is no null check here, unlike MerchantListTask. A null result would throw from
        // addAll.
        activity.redeemItems.addAll((ArrayList<IntegralItem>) response.getObject());

        activity.redeemAdapter.notifyDataSetChanged();
    }

    @Override
    public ResponseBean prefetch() {
        return loadCachedList("RedeemAction.findMyRedeemMerchList", IntegralItem.class);
    }

    /**
     * A failure ends the refresh animation, with no message, and keeps the existing items. A
     * failed load more gives its page back, so the next one asks for it again.
     */
    @Override
    public void onFailure(ResponseBean response) {
        if (!refresh) {
            activity.pageNo--;
        }
        activity.integralList.onRefreshComplete();
    }

    /**
     * The cached list replaces redeemItems only when the list is being refreshed.
     */
    @Override
    public void onPrefetched(ResponseBean cache) {
        if (refresh) {
            activity.redeemItems.clear();
            activity.redeemItems.addAll(((ListBean) cache.getObject()).getModelList());
        }
        activity.integralList.onRefreshComplete();
        activity.redeemAdapter.notifyDataSetChanged();
    }

}
