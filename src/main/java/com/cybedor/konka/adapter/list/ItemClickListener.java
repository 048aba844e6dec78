/*
 * Routes a tap on a function row by the bean's node id: 7 opens TrainListActivity, 8 opens
 * RecruitListActivity, and 9 to 11 open WebBrowseActivity with the bean; any other id does
 * nothing.
 */
package com.cybedor.konka.adapter.list;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.activity.recruit.RecruitListActivity;
import com.cybedor.konka.activity.train.TrainListActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.IntentUtil;

/**
 * 功能描述：功能列表项点击监听
 */
class ItemClickListener implements View.OnClickListener {
	final int position;
	final FunctionBean item;

	final ItemAdapter adapter;

	ItemClickListener(ItemAdapter adapter, int position, FunctionBean item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// Integer.parseInt throws NumberFormatException if the node id is null or not a number.
		switch (Integer.parseInt(adapter.items.get(position).getNodeId())) {
		case 7:
			IntentUtil.startActivity(adapter.context, TrainListActivity.class);
			break;
		case 8:
			IntentUtil.startActivity(adapter.context, RecruitListActivity.class);
			break;
		case 9:
		case 10:
		case 11:
			// This changes the bean held in the adapter's list in place before it is put in the
			// bundle.
			item.setUrl(item.getContent());
			item.setName(item.getFlag());
			bundle.putSerializable(adapter.context.getString(R.string.key),
					item);
			IntentUtil.startActivityWithBundle(adapter.context,
					WebBrowseActivity.class, bundle);
			break;
		default:
			break;
		}
	}

}
