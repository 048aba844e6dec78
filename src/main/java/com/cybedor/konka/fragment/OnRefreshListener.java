/*
 * Handles the staff adapter's action click by returning the staff page to the user's own
 * department. It resets selfItem's names and id from the current user and shows a list holding
 * only that row. It then reloads that department's staff.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.adapter.AdapterRefreshListener;
import com.cybedor.konka.interf.TApplication;

class OnRefreshListener implements AdapterRefreshListener {

    final ContactsFragment contacts;

    OnRefreshListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onActionClick(final View view) {
        contacts.employees.clear();
        contacts.displayEmployees.clear();
        contacts.selfItem.setNickName(TApplication.getCurrentUser().getDepartments());
        contacts.selfItem.setDepartmentId(TApplication.getCurrentUser().getDepartmentsId());
        contacts.selfItem.setName(TApplication.getCurrentUser().getDepartments());
        // Showing selfItem alone first keeps the department row visible while the load runs.
        contacts.employees.add(contacts.selfItem);
        contacts.displayEmployees.add(contacts.selfItem);
        contacts.employeeAdapter.notifyDataSetChanged();
        contacts.loadEmployees(TApplication.getCurrentUser().getDepartmentsId());
    }
}
