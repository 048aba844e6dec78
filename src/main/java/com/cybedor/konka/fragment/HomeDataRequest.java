/*
 * Background request for the home banners of one type. Type "0" fills the top advert carousel. Any
 * other type stores the popup adverts and sends message 0 to messageHandler, which shows or hides
 * the floating button. Failures show the response info as a toast.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class HomeDataRequest extends ProgressTask {
    final HomeFragment fragment;
    final String type;

    HomeDataRequest(HomeFragment homefragment, String s) {
        super();
        fragment = homefragment;
        type = s;
    }

    @Override
    public ResponseBean fetchResult() {
        return fragment.dataManager.getBanners(HomeDataRequest.this.type);
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        if (HomeDataRequest.this.type.equals("0")) {
            // The response object is cast to a list of NewsDetailBean without a check; the same
            // happens for the popup branch.
            fragment.topAdvertList = (ArrayList<NewsDetailBean>) responseBean.getObject();
            fragment.showAdvertisements(fragment.topAdvertList);
        } else {
            fragment.popupAdvertList = (ArrayList<NewsDetailBean>) responseBean.getObject();
            fragment.messageHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
        ToastUtil.show(fragment.getActivity(), responseBean.getInfo());
    }
}
