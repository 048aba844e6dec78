/*
 * Fills the department picker in two stages: a cached list keyed by the parent department id is
 * shown first, then the server result from ContactApi replaces it. Each stage clears and refills
 * the activity's department list, rebuilds the adapter index and redraws the list; a failed fetch
 * only shows the server message.
 */
package com.cybedor.konka.activity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.DepartmentBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.sort.ChineseNameComparator;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

class DepartmentLoadTask extends PrefetchTask {

	final SelectDeparmentActivity activity;
	final String departmentId;

	DepartmentLoadTask(SelectDeparmentActivity activity, String departmentId) {
		this.activity = activity;
		this.departmentId = departmentId;
	}

	@Override
	public ResponseBean fetchResult() {
		return new ContactApi().getDepartments(departmentId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ResponseBean bean) {
		// The server list is used in the order it arrives; only the cached list is sorted.
		activity.departments.clear();
		activity.departments.addAll((Collection) bean.getObject());
		activity.adapter.rebuildIndex();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public ResponseBean prefetch() {
		// The cache key is the action name with the department id appended, so each parent
		// department has its own entry.
		return loadCachedList("departmentAction.findDepartments" + departmentId, DepartmentBean.class);
	}

	@Override
	public void onFailure(ResponseBean bean) {
		ToastUtil.show(activity, bean.getInfo());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onPrefetched(ResponseBean result) {
		List<DepartmentBean> results = ((ListBean) result.getObject()).getModelList();
		Collections.sort(results, new ChineseNameComparator());
		activity.departments.clear();
		activity.departments.addAll(results);
		activity.adapter.rebuildIndex();
		activity.adapter.notifyDataSetChanged();
	}
}
