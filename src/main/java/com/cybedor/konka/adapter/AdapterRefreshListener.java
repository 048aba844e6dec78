/*
 * Callback through which an adapter passes a click on a row's action view.
 */
package com.cybedor.konka.adapter;

import android.view.View;

public interface AdapterRefreshListener {

	public void onActionClick(View view);

}
