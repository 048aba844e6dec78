/*
 * Loads the staff of one department for the second page. prefetch reads a cached list keyed by
 * "employeeAction.findEmployees" plus the department id, and onPrefetched shows it sorted with
 * ChineseSortComparator. fetchResult asks ContactApi for the live list, and onSuccess replaces the
 * lists with it. On both paths selfItem stays the first row, both lists end up equal, and the
 * adapter's index is rebuilt before notifying. Failures do nothing, leaving whatever is already
 * shown.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.StaffBean;
import com.cybedor.konka.sort.ChineseSortComparator;
import com.cybedor.konka.task.PrefetchTask;

import java.util.Collection;
import java.util.Collections;

class EmployeeListTask extends PrefetchTask {

    final ContactsFragment contacts;
    final String departmentId;

    EmployeeListTask(final ContactsFragment contacts, final String departmentId) {
        this.contacts = contacts;
        this.departmentId = departmentId;
    }

    @Override
    public ResponseBean fetchResult() {
        final ContactApi api = new ContactApi();
        return api.getEmployees(this.departmentId);
    }

    @Override
    public void onSuccess(final ResponseBean result) {
        contacts.employees.clear();
        contacts.displayEmployees.clear();
        contacts.employees.add(contacts.selfItem);
        // The server list is added in the order received, not re-sorted like the cached one.
        contacts.employees.addAll((Collection<? extends StaffBean>) result.getObject());
        contacts.displayEmployees.addAll(contacts.employees);
        contacts.employeeAdapter.buildIndex();
        contacts.employeeAdapter.notifyDataSetChanged();
    }

    @Override
    public ResponseBean prefetch() {
        final String tag = "employeeAction.findEmployees" + this.departmentId;
        return loadCachedList(tag, StaffBean.class);
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
    }

    @Override
    public void onPrefetched(final ResponseBean cache) {
        contacts.employees.clear();
        contacts.displayEmployees.clear();
        contacts.employees.addAll(((ListBean<StaffBean>) cache.getObject()).getModelList());
        final ChineseSortComparator comp = new ChineseSortComparator();
        Collections.sort(contacts.employees, comp);
        // Inserted after sorting so the comparator cannot move the department row.
        contacts.employees.add(0, contacts.selfItem);
        contacts.displayEmployees.addAll(contacts.employees);
        contacts.employeeAdapter.buildIndex();
        contacts.employeeAdapter.notifyDataSetChanged();
    }
}
