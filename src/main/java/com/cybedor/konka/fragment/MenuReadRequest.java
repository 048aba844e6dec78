/*
 * Background task that logs one advert page view for the given key through the statistics API.
 * Success and failure are both ignored, so callers get no feedback.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.StatisticsApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;

final class MenuReadRequest extends ProgressTask {
    final String menuKey;

    MenuReadRequest(String key) {
        super();
        menuKey = key;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new StatisticsApi()).logAdPv(menuKey);
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
    }
}
