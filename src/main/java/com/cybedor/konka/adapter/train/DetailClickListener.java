/*
 * Opens TrainDetailsActivity for one training item, passing it in a Bundle under the same
 * key_share string key the job rows use. It starts the screen through IntentUtil's for-result call
 * with request code 55.
 */
package com.cybedor.konka.adapter.train;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.train.TrainDetailsActivity;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.util.IntentUtil;

/**
 * 功能描述：培训列表项点击监听
 */
class DetailClickListener implements View.OnClickListener {

	final TrainingItem item;

	final TrainAdapter adapter;

	/**
	 * 构造方法
	 */
	DetailClickListener(TrainAdapter adapter, TrainingItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(adapter.context.getString(R.string.key_share), item);
		IntentUtil.startActivityForResult(adapter.context,
				TrainDetailsActivity.class, bundle, 55);
	}
}
