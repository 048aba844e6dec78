/*
 * Opens ShareActivity for one job: each click puts the JobApplication bound at row setup into a
 * new Bundle under the key_share string key, then starts the screen through IntentUtil.
 */
package com.cybedor.konka.adapter.list;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.recruit.ShareActivity;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.util.IntentUtil;

/**
 * 功能描述：招聘列表项点击监听，打开分享界面
 */
class ShareClickListener implements View.OnClickListener {

	final JobApplication item;

	final RecruitAdapter adapter;

	/**
	 * 构造方法
	 */
	ShareClickListener(RecruitAdapter adapter, JobApplication item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(adapter.context.getString(R.string.key_share),
				item);
		IntentUtil.startActivityWithBundle(adapter.context,
				ShareActivity.class, bundle);

	}
}
