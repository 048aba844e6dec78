/*
 * Prefetching task for the home function list. It first passes the current user's cached response,
 * stored under "FunctionAction.findFunList", to the fragment. It then fetches a fresh list from
 * the server and applies it the same way. Failures show the response info as a toast.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.ToastUtil;

class FunctionListRequest extends PrefetchTask {
    final HomeFragment fragment;

    FunctionListRequest(HomeFragment homefragment) {
        super();
        fragment = homefragment;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new InformationApi()).getFunList();
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        fragment.applyFunctionList(responseBean);
    }

    @Override
    public ResponseBean prefetch() {
        String s = CacheManager.getInstance(TApplication.currentUser.getUserId(), 0).getString("FunctionAction.findFunList", null);
        // Wraps the cached string in a response with code "10000" so that applyFunctionList can
        // parse it like a server reply.
        return new ResponseBean("10000", "", s);
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
        ToastUtil.show(fragment.getActivity(), responseBean.getInfo());
    }

    @Override
    public void onPrefetched(ResponseBean responseBean) {
        fragment.applyFunctionList(responseBean);
    }
}
