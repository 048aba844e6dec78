/*
 * Shows a job application form in two modes chosen by the flow-type extra. With flow type "1" it
 * loads an existing application, shows its interview status and locks the fields; otherwise it
 * collects a new application and submits it. onAfterSetup reads the passed JobApplication and flow
 * type and copies the job id into draftResume. Input goes through collectInput into the shared
 * draftResume, which is then sent by SendApplyTask or handed to UploadResumeActivity. A photo
 * passes from camera or gallery through a crop step that writes AppPaths.tempPhotoPath, then to an
 * upload task, and all background work runs on PoolExecutor.
 */
package com.cybedor.konka.activity.recruit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.activity.apply.InterviewResultActivity;
import com.cybedor.konka.activity.apply.RefusedInterviewActivity;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.BitmapUtils;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;

import java.io.File;

public class ApplicantApplyActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Options shown in the list dialog opened from the education field.
	 */
	private String[] educationLevels = new String[] {"应届毕业", "1年以下",
			"1-2年", "3-5年", "5年以上"};

	ImageView photoView;
	TextView genderView;
	private EditText nameInput;
	private TextView birthdayView;
	TextView educationView;
	private EditText workYearsInput;
	private EditText phoneInput;
	private EditText emailInput;
	private Button submitButton;

	/**
	 * Flow type from the launching intent: "1" means viewing an existing application's interview
	 * status, and any other value or null means filling in a new application.
	 */
	private String flowType;
	private String avatarUrl;
	/**
	 * Set only after a cropped photo file exists at the temp path; collectInput(true) refuses
	 * submission while it is empty.
	 */
	String photoPath;
	private String[] genderOptions = {"男", "女"};
	/**
	 * Application passed in by the caller, read by setupStatusBar and by the detail and result
	 * buttons; it is null when the extra is absent.
	 */
	JobApplication resume;
	/**
	 * Working copy filled by collectInput and sent on submit or to the upload screen; it keeps the
	 * job id copied in onAfterSetup.
	 */
	JobApplication draftResume = new JobApplication();
	Handler handler = new ApplicantApplyHandler(this);

	private TextView resumeStatusText;
	private TextView uploadResumeView;
	private LinearLayout resultLayout;
	private TextView resultText;
	private LinearLayout pendingLayout;
	private TextView interviewResultView;
	private RelativeLayout uploadLayout;
	private TextView detailButton;
	private TextView agreeButton;

	private View formContainer;
	private View sectionDivider;
	private TextView photoHintText;
	private TextView resumeTitleText;
	private TextView positionText;
	private View bottomBar;

	/**
	 * Launches the system crop action on the given image, asking for a 150x150 square JPEG written
	 * to the temp photo path; the result comes back to onActivityResult with request code 12.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 输出宽高比
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150); // 尺寸
		intent.putExtra("outputY", 150);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// With return-data false the bitmap is not put in the result intent, so onActivityResult
		// reads the output file instead.
		intent.putExtra("return-data", false);
		intent.putExtra("output", Uri.fromFile(new File(AppPaths.tempPhotoPath)));
		startActivityForResult(intent, 12);
	}

	/**
	 * Runs the send task off the main thread; the item should already have passed
	 * collectInput(true).
	 */
	private void submitResume(JobApplication item) {
		PoolExecutor.execute(new SendApplyTask(this, item));
	}

	/**
	 * Starts the background upload of the cropped photo file.
	 */
	private void uploadPhoto(String filepath) {
		PoolExecutor.execute(new LoadApplicantInfoTask(this, filepath));
	}

	/**
	 * Loads the application record for an interview id and an application id behind a loading
	 * message; it runs on entry in flow "1" and again after returning from the interview-result
	 * screen.
	 */
	final void loadResumeFile(String resumeId, String appId) {
		PoolExecutor.execute(new LoadResumeTask(this, context, getString(R.string.data_loading),
				true, resumeId, appId));
	}

	/**
	 * Runs ConfirmApplyTask in the background with the given result and reason for the application
	 * and resume ids.
	 */
	final void sendApplication(String result, String reason, String appId, String resumeId) {
		PoolExecutor.execute(new ConfirmApplyTask(this, context,
				getString(R.string.send_loading), true, result, reason, appId, resumeId));
	}

	/**
	 * When verify is true, it stops at the first empty field in order (photo, name, gender,
	 * birthday, education, work years, phone, email), shows a toast, focuses the field if it is an
	 * input, and returns false without touching draftResume. With verify false it copies whatever
	 * is entered, blanks included, so the upload screen gets a partial draft.
	 */
	private boolean collectInput(boolean verify) {
		String name = nameInput.getText().toString();
		String birthday = birthdayView.getText().toString();
		String education = educationView.getText().toString();
		String workYears = workYearsInput.getText().toString();
		String telephone = phoneInput.getText().toString();
		String email = emailInput.getText().toString();
		String gender = genderView.getText().toString();

		if (verify) {
			if (TextUtils.isEmpty(photoPath)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_photo));
				return false;
			} else if (TextUtils.isEmpty(name)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_name));
				nameInput.requestFocus();
				return false;
			} else if (TextUtils.isEmpty(gender)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_gender));
				return false;
			} else if (TextUtils.isEmpty(birthday)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_date));
				return false;
			} else if (TextUtils.isEmpty(education)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_education));
				return false;
			} else if (TextUtils.isEmpty(workYears)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_phone2));
				workYearsInput.requestFocus();
				return false;
			} else if (TextUtils.isEmpty(telephone)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_phone));
				phoneInput.requestFocus();
				return false;
			} else if (TextUtils.isEmpty(email)) {
				ToastUtil.show(context, getString(R.string.editpersonalinfo_email));
				emailInput.requestFocus();
				return false;
			}
		}

		draftResume.setApplyName(name);
		draftResume.setTime(birthday);
		draftResume.setEducation(education);
		// The work-years text is stored through setYearLimit and the phone through setPhone; the
		// read-back in setupStatusBar follows its own mapping, so change both sides together.
		draftResume.setYearLimit(workYears);
		draftResume.setPhone(telephone);
		draftResume.setEmail(email);
		// Any text other than exactly "男" is stored as "1", so an empty gender becomes "1" when
		// verify is false.
		draftResume.setSex(gender.equals("男") ? "0" : "1");
		draftResume.setIcon(avatarUrl);
		draftResume.setIcon(photoPath);
		// Memo is "0" here, while RecommendActivity sets "1" on the records it builds.
		draftResume.setMemo("0");
		return true;
	}

	/**
	 * Fills the form from resume and switches the status panels. Status "0" hides the pending
	 * panel and shows the upload area and the view-interview-result link; "1" to "4" hide the
	 * upload area and show the result panel with a message; any other value leaves these panels as
	 * they are. It needs resume, its sex and its status to be non-null, and it ends by locking the
	 * fields.
	 */
	final void setupStatusBar() {
		nameInput.setText(resume.getName());
		birthdayView.setText(resume.getBirthday());
		educationView.setText(resume.getJobYear());
		workYearsInput.setText(resume.getJobYear());
		phoneInput.setText(resume.getPhone());

		positionText.setText(resume.getDescription());
		resumeTitleText.setText(resume.getName() + "的简历");

		// An empty resume file reference shows 未上传 and hides the resume link; otherwise the label
		// is cleared and the link is shown.
		if (TextUtils.isEmpty(resume.getResume())) {
			((TextView)findViewById(R.id.apply_uplod)).setText("未上传");
			findViewById(R.id.apply_resume_view).setVisibility(View.GONE);
		} else {
			((TextView)findViewById(R.id.apply_uplod)).setText("");
			findViewById(R.id.apply_resume_view).setVisibility(View.VISIBLE);
		}

		// Sex "0" maps to the first gender label and any other value to the second, matching the
		// encoding in collectInput.
		if (resume.getSex().equals("0")) {
			genderView.setText(getString(R.string.edit_info_gend1));
		} else {
			genderView.setText(getString(R.string.edit_info_gend2));
		}

		// Loads the avatar asynchronously, with a callback bound to this activity.
		ImageDisplay.showWithCallback(photoView, 0, resume.getIcon(), new ApplicantAvatarCallback(this));

		if (resume.getStatus().equals("0")) {
			pendingLayout.setVisibility(View.GONE);
			uploadLayout.setVisibility(View.VISIBLE);
			interviewResultView.setVisibility(View.VISIBLE);
		} else if (resume.getStatus().equals("1")) {
			resultLayout.setVisibility(View.VISIBLE);
			uploadLayout.setVisibility(View.GONE);
			resultText.setText("面试申请未通过");
		} else if (resume.getStatus().equals("2")) {
			uploadLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			resultText.setText("面试不通过");
		} else if (resume.getStatus().equals("-1")) {
		} else if (resume.getStatus().equals("3")) {
			uploadLayout.setVisibility(View.GONE);
			resultText.setText("面试通过");
			resultLayout.setVisibility(View.VISIBLE);
		} else if (resume.getStatus().equals("4")) {
			uploadLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			resultText.setText("未到场");
		}
		lockFields();
	}

	/**
	 * Makes the screen read-only: it hides the email input, the divider and the bottom bar, shows
	 * the form container, and disables the inputs and pickers, the photo included.
	 */
	private void lockFields() {
		emailInput.setVisibility(View.GONE);
		sectionDivider.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		formContainer.setVisibility(View.VISIBLE);

		nameInput.setEnabled(false);
		educationView.setEnabled(false);
		workYearsInput.setEnabled(false);
		phoneInput.setEnabled(false);
		nameInput.setEnabled(false);
		photoView.setEnabled(false);
		birthdayView.setEnabled(false);
		educationView.setEnabled(false);
		genderView.setEnabled(false);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_applicant_apply;
	}

	/**
	 * Shows a cancelable item dialog built from the gender string array; GenderPickListener
	 * handles the choice.
	 */
	public void showGenderDialog(Context context){
		String [] items = context.getResources().getStringArray(R.array.gender);
		ConfirmDialog dlg = new ConfirmDialog(context);
		dlg.setTitle(context.getString(R.string.dialog_title_select));
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);
		dlg.setItems(items, new GenderPickListener(this, context));
		dlg.show();
	}

	@Override
	protected void initViews() {
		genderView = (TextView)findViewById(R.id.ua_gender);
		nameInput = (EditText) findViewById(R.id.ua_name);
		birthdayView = (TextView) findViewById(R.id.ua_birthday);
		educationView = (TextView) findViewById(R.id.ua_education);
		workYearsInput = (EditText) findViewById(R.id.ua_year);
		phoneInput = (EditText) findViewById(R.id.ua_phone);
		emailInput = (EditText) findViewById(R.id.ua_email);
		submitButton = (Button) findViewById(R.id.ua_button);
		photoView = (ImageView) findViewById(R.id.ua_photo);
		resumeStatusText = (TextView) findViewById(R.id.apply_uplod_text);
		uploadResumeView = (TextView)findViewById(R.id.apply_uplod_btn);
		resultLayout = (LinearLayout)findViewById(R.id.ua_result_layout);
		resultText = (TextView)findViewById(R.id.ua_result);
		pendingLayout = (LinearLayout)findViewById(R.id.ua_pending_layout);
		interviewResultView = (TextView)findViewById(R.id.ua_view_interview_result);
		uploadLayout = (RelativeLayout)findViewById(R.id.ua_upload_layout);
		detailButton = (TextView)findViewById(R.id.ua_detail);
		agreeButton = (TextView)findViewById(R.id.ua_agree);
		formContainer = findViewById(R.id.ua_input_field);
		sectionDivider = findViewById(R.id.ua_pending_layout_2);
		photoHintText = (TextView)findViewById(R.id.ua_photo_hint);
		resumeTitleText = (TextView)findViewById(R.id.ua_title);
		positionText = (TextView)findViewById(R.id.ua_job_title);
		bottomBar = findViewById(R.id.ua_hint);
	}

	@Override
	protected void initData() {
		// A default avatar is shown until a loaded or cropped photo replaces it.
		Bitmap userPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.default_photo);
		photoView.setImageBitmap(BitmapUtils.toAvatarBitmap(userPhoto));

		// For flow "1" it shows the upload/status area and hides the submit button and the gender,
		// nation and photo labels; otherwise it shows submit and the upload-resume prompt.
		if (flowType != null && flowType.equals("1")) {
			titleView.setTitle(R.string.ua_interview_result);
			uploadLayout.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			resumeStatusText.setText(getString(R.string.status));
			findViewById(R.id.ua_gender_label).setVisibility(View.GONE);
			findViewById(R.id.ua_nation).setVisibility(View.GONE);
			findViewById(R.id.ua_photo_label).setVisibility(View.GONE);
		} else {
			titleView.setTitle(R.string.ua_apply);
			uploadLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.VISIBLE);
			resumeStatusText.setText(getString(R.string.ua_upload_resume));
		}
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		uploadResumeView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		educationView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		photoView.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		agreeButton.setOnClickListener(this);
		interviewResultView.setOnClickListener(this);
		genderView.setOnClickListener(this);
	}

	@Override
	protected void onAfterSetup() {
		// Loading and locking start only when both the application and flow type "1" are present;
		// without extras nothing is read and resume stays null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			resume = (JobApplication) extras.getSerializable(getString(R.string.intent_data));
			if( resume != null ){
				draftResume.setJobId(resume.getJobId());
			}
			flowType = extras.getString(getString(R.string.intant_flow_type));

			if (resume != null && flowType != null && flowType.equals("1")) {
				loadResumeFile(resume.getInterviewId(), resume.getJobAppId());
				lockFields();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 10 is a camera capture into the temp file, 11 a gallery pick, 12 the crop
		// result and 53 a return from InterviewResultActivity. Codes 10 and 11 both go to
		// cropImage, and 12 decodes and uploads the cropped file.
		if (requestCode == 12 && resultCode == RESULT_OK) {
			// 拍照以及裁剪结果
			if (new File(AppPaths.tempPhotoPath).exists()) {
				Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.tempPhotoPath);
				photoPath = AppPaths.tempPhotoPath;

				// decodeFile returns null for a file it cannot decode; the path is still kept and
				// uploaded, and only the preview is skipped.
				if (bitmap != null) {
					photoView.setImageBitmap(BitmapUtils.toAvatarBitmap(bitmap));
				}
				uploadPhoto(photoPath);
			}
		} else if (requestCode == 10 && resultCode == RESULT_OK) {
			// 来自于拍照
			cropImage(Uri.fromFile(new File(AppPaths.tempPhotoPath)));
		} else if (requestCode == 11 && resultCode == RESULT_OK) {
			// 来自于选取照片库
			if (data != null) {
				cropImage(data.getData());
			}
		} else if (requestCode == 53 && resultCode == RESULT_OK) {
			// 从面试结果页返回，重新加载数据
			loadResumeFile(resume.getInterviewId(), resume.getJobAppId());
		}
		// The superclass still receives every result after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// A fresh bundle for each click, filled only by the branches that open another screen.
		Bundle bundle = new Bundle();

		switch (v.getId()) {
		case R.id.ua_photo:
			showGenderDialog(context);
			break;
		case R.id.ua_gender:
			DialogHelper.showListDialog(context, genderOptions, new ApplyFieldPickListener(this));
			break;
		case R.id.ua_birthday:
			DialogHelper.showTimePickerDialog(context, (TextView) v);
			break;
		case R.id.ua_education:
			DialogHelper.showListDialog(context, educationLevels, new ApplyOptionPickListener(this));
			break;
		case R.id.apply_uplod_btn: // 面试端选择上传简历
			// Only outside flow "1": copies the form into draftResume without checks and opens
			// UploadResumeActivity in mode 0; uploadMode is static, so it is set before the screen
			// starts.
			if (!"1".equals(flowType)) {
				collectInput(false);
				bundle.putSerializable(getString(R.string.intent_data), draftResume);
				UploadResumeActivity.uploadMode = 0;
				IntentUtil.startActivityWithBundle(this, UploadResumeActivity.class, bundle);
			}
			break;
		case R.id.ua_button:
			// 提交简历
			if (collectInput(true)) {
				// Submission happens only after every required field passes the checks.
				submitResume(draftResume);
			}
			break;
		case R.id.ua_detail: // 查看详细信息
			bundle.putSerializable(getString(R.string.intent_data), resume);
			IntentUtil.startActivityWithBundle(context, RefusedInterviewActivity.class, bundle);
			break;
		case R.id.ua_agree:
			// Asks for confirmation, and ApplyConfirmPickListener handles the answer.
			DialogHelper.showMessageDialog(context, getString(R.string.dialog_title_tip), "是否同意面试申请？", new ApplyConfirmPickListener(this));
			break;
		case R.id.ua_view_interview_result: // 查看面试结果
			bundle.putSerializable(getString(R.string.intent_data), resume);
			// Started for result with code 53, so onActivityResult reloads the record on return.
			IntentUtil.startActivityForResult(this, InterviewResultActivity.class, bundle, 53);
			break;
		default:
			break;
		}
	}

}
