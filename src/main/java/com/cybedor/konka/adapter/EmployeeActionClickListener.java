/*
 * Forwards a click on an employee row's action icon to the adapter's refreshListener.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class EmployeeActionClickListener implements View.OnClickListener {
	final EmployeeAdapter owner;

	EmployeeActionClickListener(EmployeeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.refreshListener.onActionClick(v);
	}
}
