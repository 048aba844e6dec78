/*
 * Shows one training notice, passed as a serializable TrainNotifyBean extra, and requests its
 * details by id. onAfterSetup fills the text views from the bean and then starts
 * NocticeDetailsLoadTask. A click on the action view goes to NocticeDetailsTrainClickListener,
 * which receives the activity and its package-visible notice. The text views must be found before
 * onAfterSetup, since it writes to them directly.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.TrainNotifyBean;
import com.cybedor.konka.task.PoolExecutor;

public class NocticeDetailsActivity extends BaseActivity {

	private TextView titleText;
	private TextView dateText;
	private TextView authorText;
	private TextView contentText;
	private TextView sourceText;
	private TextView countText;
	private TextView actionText;
	
	TrainNotifyBean notice;
	
	private void loadDetail(String id) {
		PoolExecutor.execute(new NocticeDetailsLoadTask(this, context, getString(R.string.waiting_message) , true,id));
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_noctice_details_layout;
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.textview_title);
		dateText = (TextView) findViewById(R.id.textview_date);
		authorText = (TextView) findViewById(R.id.textview_author);
		contentText = (TextView) findViewById(R.id.textview_content);
		sourceText = (TextView) findViewById(R.id.textview_source);
		countText = (TextView) findViewById(R.id.textview_count);
		actionText = (TextView) findViewById(R.id.action_btn);
		
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.noctice_details_title);
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		actionText.setOnClickListener(new NocticeDetailsTrainClickListener(this));
	}
	
	@Override
	protected void onAfterSetup() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			notice = (TrainNotifyBean) extras.getSerializable(getString(R.string.bundle_notice));
			// The bean fields go to the views as written: title gets the id, date the name, author
			// the create time, content the start time, source the end time, and count the site.
			titleText.setText(notice.getId());
			dateText.setText(notice.getName());
			authorText.setText(notice.getCreateTime());
			contentText.setText(notice.getStartTime());
			sourceText.setText(notice.getEndTime());
			countText.setText(notice.getSite());
			
			// Details are requested by trainNotifyId, not by the id shown in the title view.
			loadDetail(notice.getTrainNotifyId());
		}
	}

}
