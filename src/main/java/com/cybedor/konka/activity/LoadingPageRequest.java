/*
 * Fetches one page of ads for the loading screen and shows the first ad's image in the logo view.
 * A failure or an empty page leaves the logo unchanged.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;
import java.util.List;

import com.cybedor.konka.bean.AdBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.StatisticsApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ImageDisplay;

class LoadingPageRequest extends ProgressTask {
    final LoadingActivity activity;
    final int pageIndex;
    final int pageSize;
    LoadingPageRequest(LoadingActivity a, int index, int size) {
        activity = a;
        pageIndex = index;
        pageSize = size;
    }

    @Override
    public ResponseBean fetchResult() {
        // Page index and size are sent as strings; for example 1 and 5 become "1" and "5".
        return new StatisticsApi().findAdDetails("" + pageIndex, "" + pageSize);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        List<AdBean> adBean = (ArrayList) response.getObject();
        ArrayList<AdBean> list = new ArrayList();
        list.addAll(adBean);
        // Only the first ad of the page is used.
        if (list!=null&&list.size()>0){
            AdBean adBeam=list.get(0);
            ImageDisplay.showError(activity.logoView, 0,adBeam.getAdPath());
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
    }


}
