/*
 * Loads the user's points records and total for MyIntegralActivity. onPrefetched shows the cached
 * IntegralList and onSuccess shows the fetched one. Both replace integralRecords, set the total
 * text, end the refresh on redeemList and notify integralAdapter. onFailure only ends the refresh,
 * leaving whatever was shown before.
 */
package com.cybedor.konka.activity.integration;

import com.cybedor.konka.api.RedeemApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.integral.IntegralList;
import com.cybedor.konka.task.PrefetchTask;

class IntegralRecordTask extends PrefetchTask {

    final MyIntegralActivity activity;

    IntegralRecordTask(MyIntegralActivity target) {
        activity = target;
    }

    @Override
    public ResponseBean fetchResult() {
        return new RedeemApi().findMyIntegralRecords();
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.integralRecords.clear();
        activity.integralRecords.addAll(((IntegralList) response.getObject()).getItems());
        // The response object must be an IntegralList; the cast throws otherwise.
        activity.totalIntegralView.setText(((IntegralList) response.getObject()).getCurrentIntegral());
        activity.redeemList.onRefreshComplete();
        activity.integralAdapter.notifyDataSetChanged();
    }

    @Override
    public ResponseBean prefetch() {
        return loadCachedObject("RedeemAction.findMyIntegralRecodList", IntegralList.class);
    }

    @Override
    public void onFailure(ResponseBean response) {
        activity.redeemList.onRefreshComplete();
    }

    /**
     * Mirrors onSuccess step for step, applied to the cached object instead of the fetched one.
     */
    @Override
    public void onPrefetched(ResponseBean cache) {
        activity.integralRecords.clear();
        activity.integralRecords.addAll(((IntegralList) cache.getObject()).getItems());
        activity.totalIntegralView.setText(((IntegralList) cache.getObject()).getCurrentIntegral());
        activity.redeemList.onRefreshComplete();
        activity.integralAdapter.notifyDataSetChanged();
    }

}
