/*
 * Collects a referral (name, phone, email, remark) and turns it into a JobApplication with memo
 * "1". setupStatusBar checks the four inputs and builds resume, copying the job id from the
 * application passed in the intent when there is one. sendRecommend then runs SendRecommendTask on
 * PoolExecutor behind a loading message.
 */
package com.cybedor.konka.activity.recruit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ToastUtil;

public class RecommendActivity extends BaseActivity  {

	private EditText nameInput;
	private EditText phoneInput;
	private EditText emailInput;
	private EditText remarkInput;
	private Button submitButton;

	JobApplication resume;
	/**
	 * Application passed by the caller; only its job id is used, and it may be null.
	 */
	private JobApplication sourceResume;


	final void sendRecommend(JobApplication item) {
		PoolExecutor.execute(new SendRecommendTask(this, context,
						getString(R.string.send_loading),
						true, item));
	}

	/**
	 * Checks name, phone, email and remark in that order. On the first empty one it shows a toast,
	 * focuses that input and returns false. On success it replaces resume with a new object and
	 * returns true.
	 */
	final boolean setupStatusBar() {
		String name = nameInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String email = emailInput.getText().toString();
		String content = remarkInput.getText().toString();

		if (TextUtils.isEmpty(name)) {
			ToastUtil.show(context, getString(R.string.editpersonalinfo_name));
			nameInput.requestFocus();
			return false;
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(context, getString(R.string.editpersonalinfo_phone2));
			phoneInput.requestFocus();
			return false;
		} else if (TextUtils.isEmpty(email)) {
			ToastUtil.show(context, getString(R.string.editpersonalinfo_phone));
			emailInput.requestFocus();
			return false;
		} else if (TextUtils.isEmpty(content)) {
			ToastUtil.show(context, getString(R.string.editpersonalinfo_email));
			remarkInput.requestFocus();
			return false;
		}

		// Each field is stored through a different setter than its name suggests (phone via
		// setYearLimit, email via setPhone, remark via setEmail); readers of this object must use the
		// same mapping.
		resume = new JobApplication();
		resume.setApplyName(name);
		resume.setYearLimit(phone);
		resume.setPhone(email);
		resume.setEmail(content);
		resume.setMemo("1");

		// Without a source application the job id stays unset.
		if(sourceResume !=null ){
			resume.setJobId(sourceResume.getJobId());
		}
		return true;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_recommend;
	}

	@Override
	protected void initViews() {
		// Reuses the applicant form's view ids: ua_year holds the phone, ua_phone the email and
		// ua_email the remark.
		nameInput = (EditText)findViewById(R.id.ua_name);
		phoneInput = (EditText)findViewById(R.id.ua_year);
		emailInput = (EditText)findViewById(R.id.ua_phone);
		remarkInput = (EditText)findViewById(R.id.ua_email);
		submitButton = (Button)findViewById(R.id.ua_button);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.title_recommend);
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		submitButton.setOnClickListener(new RecommendSendClickListener(this));
	}

	@Override
	protected void onAfterSetup() {
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			sourceResume = (JobApplication) extras.getSerializable(getString(R.string.intent_data));
		}
	}

}
