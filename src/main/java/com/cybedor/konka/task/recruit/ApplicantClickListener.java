/*
 * Opens ApplicantApplyActivity for a result when an application row is clicked. It passes a flow
 * type of "1" and the JobApplication itself as a Serializable extra.
 */
package com.cybedor.konka.task.recruit;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.recruit.ApplicantApplyActivity;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.util.IntentUtil;

class ApplicantClickListener implements View.OnClickListener {
  final ApplicantAdapter adapter;
  final JobApplication item;
  
  ApplicantClickListener(ApplicantAdapter adapter, JobApplication item) {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public void onClick(View view) {
	Bundle extras = new Bundle();
    extras.putString(adapter.context.getString(R.string.intant_flow_type), "1");
    // Putting the item in the Bundle requires JobApplication to be Serializable.
    extras.putSerializable(adapter.context.getString(R.string.intent_data), item);
    // 52 is passed as the request code, which a result handler would match to tell this launch
    // apart.
    IntentUtil.startActivityForResult(adapter.context, ApplicantApplyActivity.class, extras, 52);
  }
}
