/*
 * Runs a form for posting a question: text in contentEdit, images in a grid, a category and an
 * anonymous flag. Image beans live in selectedImages, the same list handed to PhotoGridAdapter2,
 * with addPlaceholder kept as the last item; each insertion path removes the placeholder, appends,
 * then re-appends it, and notifyDataSetChanged redraws the grid. onActivityResult routes results
 * from other screens, keyed by request codes 10, 15, 29 and 37, into that list or into question.
 * Tag loading and submitting are queued as tasks on PoolExecutor.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.PhotoGridAdapter2;
import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UploadImageBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.CaculSizeGridView;
import com.cybedor.konka.view.TagPopupView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.MyEditText;

import java.io.File;
import java.util.ArrayList;

public class AddQuestionActivity extends BaseActivity {

	protected TitleView titleBar;
	protected CaculSizeGridView imageGrid;
	protected PhotoGridAdapter2 imageAdapter;
	protected CheckBox anonymousBox;
	protected Button submitButton;
	protected TextView hintText, subjectText, limitText;
	TextView countText;
	protected View tipLayout, bottomLayout, pickerLayout;
	View rootLayout;
	// Trailing "add" item of the image grid
	protected UploadImageBean addPlaceholder;
	protected MyEditText contentEdit;
	protected TextView imageHint;
	/**
	 * Shared by reference with imageAdapter, which receives it in initViews, so edits here appear
	 * in the grid after notifyDataSetChanged.
	 */
	protected ArrayList<UploadImageBean> selectedImages = new ArrayList<UploadImageBean>();
	/**
	 * Comma-joined upload results built by refreshSelectedIds; stays empty when no upload
	 * succeeds.
	 */
	protected String selectedIds = "";
	/**
	 * Holds the chosen type id and name, the anonymous flag and, on submit, the content; created
	 * in onAfterSetup.
	 */
	protected QuestionBean question;
	protected AnswerBean answerDetail;
	ArrayList<QuestionTypeBean> categories = new ArrayList<QuestionTypeBean>();
	TagPopupView popupView;
	PopupWindow popupWindow;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_problem_submit;
	}

	/**
	 * Builds a full-screen, focusable popup hosting TagPopupView; taps on its items go to
	 * CategoryItemClickListener.
	 */
	private void initPopup() {
		popupView = new TagPopupView(this);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// PopupWindow only honours outside-touch dismissal when it has a background, so an empty
		// BitmapDrawable is set rather than none.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupView
				.setOnitemClick(new CategoryItemClickListener(AddQuestionActivity.this));
	}

	private void loadTags() {
		// Queued on PoolExecutor rather than run inline.
		PoolExecutor.execute(new AddQuestionLoader(this, this, "", true));
	}

	/**
	 * Fills the content field when content is non-empty and turns a comma-separated list of image
	 * paths into beans; each bean's thumbnail path and initial imageUrl are the path with
	 * AppPaths.imageDir swapped for AppPaths.thumbDir.
	 */
	protected void applyTags(String tags, String content) {
		if (!TextUtils.isEmpty(content)) {
			contentEdit.setText(content);
		}
		if (!TextUtils.isEmpty(tags)) {
			// The placeholder comes out first so new beans land before it and it ends up last
			// again.
			selectedImages.remove(addPlaceholder);
			String[] paths = tags.split(",");
			for (int i = 0; i < paths.length; i++) {
				imageHint.setVisibility(View.GONE);
				// Caps the list at nine: starting empty with ten paths, the first nine raise size
				// to 9, then the tenth sees 9 > 8, shows a toast and stops.
				if (selectedImages.size() > 8) {
					ToastUtil.show(this, getString(R.string.exceed_the_max));
					break;
				}
				UploadImageBean bean = new UploadImageBean();
				bean.setImagePath(paths[i]);
				bean.setThumPath(paths[i].replace(AppPaths.imageDir,
						AppPaths.thumbDir));
				bean.setImageUrl(paths[i].replace(AppPaths.imageDir,
						AppPaths.thumbDir));
				bean.setChecked(true);
				selectedImages.add(bean);
			}
			// Re-added once after the loop, including when the cap cut the loop short.
			selectedImages.add(addPlaceholder);
		} else {
			// Without tags, only an empty list gets the placeholder, so this branch never adds a
			// second one.
			if (selectedImages.size() <= 0) {
				selectedImages.add(addPlaceholder);
			}
		}
	}

	protected void submitQuestion(String typeId, String content,
			String anonymousFlag) {
		PoolExecutor.execute(new AddQuestionSubmitTask(this,
				this, getString(R.string.accept_data), true, typeId,
				content, anonymousFlag));
	}

	// Uploads the images, keeps only the successful ones and joins their results
	protected void refreshSelectedIds(ArrayList<UploadImageBean> selectedImages) {
		FriendCircleApi circleApi = new FriendCircleApi();
		ArrayList<UploadImageBean> list = new ArrayList<UploadImageBean>();
		for (int i = 0; i < selectedImages.size(); i++) {
			// Each upload is a call made in list order; a status other than "10000" leaves that
			// image out of the result.
			if (!selectedImages.get(i).getImagePath().equals("add")) {
				ResponseBean response = circleApi.uploadFile(selectedImages
						.get(i).getImagePath());
				if (response.getStatus().equals("10000")) {
					// The returned object replaces imageUrl on the same bean the grid list holds,
					// so the grid's beans carry the new URL too.
					selectedImages.get(i).setImageUrl(
							(String) response.getObject());
					list.add(selectedImages.get(i));
				}
			}
		}
		// The ids come from the successful uploads only; the list the grid shows is not touched
		// from this worker thread.
		selectedImages = list;
		// Rebuilt from scratch: successful uploads returning a and b give "a,b"; a single success
		// gives just its value with no comma.
		selectedIds = "";
		for (int i = 0; i < selectedImages.size(); i++) {
			if (!selectedImages.get(i).getImagePath().equals("add")) {
				if (i == 0) {
					selectedIds = selectedIds + selectedImages.get(i).getImageUrl();
				} else {
					selectedIds = selectedIds + "," + selectedImages.get(i).getImageUrl();
				}
			}
		}
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title_bar);
		imageGrid = (CaculSizeGridView) findViewById(R.id.image_grid);
		anonymousBox = (CheckBox) findViewById(R.id.request_anonymous);
		submitButton = (Button) findViewById(R.id.submit);
		imageHint = (TextView) findViewById(R.id.publish_img_hint);
		tipLayout = findViewById(R.id.tip_layout);
		hintText = (TextView) findViewById(R.id.friendcircle_hint);
		limitText = (TextView) findViewById(R.id.limit_description);
		subjectText = (TextView) findViewById(R.id.seek_help_type);
		contentEdit = (MyEditText) findViewById(R.id.seek_help_content);
		bottomLayout = findViewById(R.id.bottom_layout);
		pickerLayout = findViewById(R.id.seek_help_type_layout);
		rootLayout = findViewById(R.id.rootlayout);
		countText = (TextView) findViewById(R.id.content_size);
		// Cell width is a third of the screen less 20dp: a 1080px screen at density 3 gives (1080
		// - 60) / 3 = 340px.
		int width = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtil
				.dip2px(AddQuestionActivity.this, 20.0F)) / 3;
		imageAdapter = new PhotoGridAdapter2(this, width,
				selectedImages);
		// Shows the counter formatted with 0 before any text is typed.
		countText.setText(String.format(
				getString(R.string.contents_can_still_enter_words),
				Integer.valueOf(String.valueOf(0))));
	}

	@Override
	protected void initData() {
		// initPage also builds the popup and starts the tag load.
		initPage();
		contentEdit.setHint(getString(R.string.fill_in_seek_help));
		imageGrid.setAdapter(imageAdapter);
		// The placeholder must exist before applyTags, which adds it to the empty list so the grid
		// opens with just the add cell.
		addPlaceholder = new UploadImageBean();
		addPlaceholder.setImagePath("add");
		addPlaceholder.setThumPath("add");
		addPlaceholder.setImageUrl("add");
		applyTags("", "");
	}

	@Override
	protected void initListeners() {
		titleBar.setBackBtn(getString(R.string.back_text));
		titleBar.setRightButton(getString(R.string.ok),
				new AddQuestionClickListener(AddQuestionActivity.this));
		contentEdit.setOnTouchListener(new EditTouchListener(
				AddQuestionActivity.this));
		contentEdit.addTextChangedListener(new QuestionTextWatcher(
				AddQuestionActivity.this));
		contentEdit
				.setOnClipboardListener(new ClipboardPasteCallback(
						AddQuestionActivity.this));
		imageGrid
				.setOnItemClickListener(new AddQuestionItemClickListener(
						AddQuestionActivity.this));
		imageAdapter
				.setListener(new AddQuestionDeleteListener(
						AddQuestionActivity.this));
		// One instance is shared by the submit button and the anonymous check box.
		AddQuestionClickListener2 listener = new AddQuestionClickListener2(
				AddQuestionActivity.this);
		submitButton.setOnClickListener(listener);
		anonymousBox.setOnClickListener(listener);
	}

	@Override
	protected void onAfterSetup() {
		// subjectText is written here, so the views must already be bound; without extras question
		// keeps no type and no anonymous flag.
		Bundle bundle = getIntent().getExtras();
		answerDetail = new AnswerBean();
		question = new QuestionBean();
		if (bundle != null) {
			QuestionTypeBean type = (QuestionTypeBean) bundle
					.getSerializable(getString(R.string.question_tag));
			subjectText.setText(type.getTypeName());
			question.setTypeId(type.getTypeId());
			question.setTypeName(type.getTypeName());
			question.setAnonymousFlag("0");
		}
		super.onAfterSetup();
	}

	protected void initPage() {
		tipLayout.setVisibility(View.GONE);
		titleBar.setTitle(R.string.help);
		initPopup();
		loadTags();
	}

	/**
	 * Blank content stops with a toast; otherwise the content is stored on question and sent with
	 * its type id and anonymous flag.
	 */
	protected void submit() {
		String content = contentEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.show(this,
					getString(R.string.text_info_required));
			return;
		}
		question.setContent(content);
		submitQuestion(question.getTypeId(), content,
				question.getAnonymousFlag());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 10 names the photo as the current milliseconds plus ".jpg" and opens
		// ImagePreviewActivity with request code 15, passing AppPaths.cameraPhotoPath and that
		// name.
		if (requestCode == 10
				&& resultCode == Activity.RESULT_OK) {
			Bundle bundle = new Bundle();
			AppPaths.photoName = System
					.currentTimeMillis() + ".jpg";
			bundle.putString(getString(R.string.mykey_imageurl),
					AppPaths.cameraPhotoPath);
			bundle.putString(getString(R.string.mykey_filename),
					AppPaths.photoName);
			IntentUtil.startActivityForResult(AddQuestionActivity.this,
					ImagePreviewActivity.class, bundle, 15);
		} else if (requestCode == 29
				&& resultCode == RESULT_OK) {
			// Request 29: the selected paths and content from the result go through applyTags,
			// then the grid is redrawn.
			if (data != null) {
				applyTags(
						data.getExtras().getString(
								getString(R.string.intent_key_album_selected)), data
								.getExtras().getString(
										getString(R.string.intent_key_content)));
				imageAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 15
				&& resultCode == RESULT_OK) {
			// Request 15: the bean is added only if imageDir plus photoName exists on disk;
			// otherwise a toast is shown and the list is unchanged.
			if (data != null) {
				String imagePath = data.getExtras().getString(
						getString(2131428174));
				String sourcePath = data.getExtras().getString(
						getString(2131428224));
				File file = new File(AppPaths.imageDir
						+ AppPaths.photoName);
				if (file.exists()) {
					imageHint.setVisibility(View.GONE);
					UploadImageBean bean = new UploadImageBean();
					bean.setImagePath(imagePath);
					bean.setThumPath(sourcePath);
					bean.setImageUrl(sourcePath);
					// Same remove, add, re-add order as applyTags, keeping the placeholder last.
					selectedImages.remove(addPlaceholder);
					selectedImages.add(bean);
					selectedImages.add(addPlaceholder);
					imageAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.show(this, getString(R.string.picture_deletion));
				}
			}
		} else if (requestCode == 37
				&& resultCode == RESULT_OK) {
			// Request 37 updates the shown category name and the type id; the type name stored on
			// question is left as it was.
			QuestionTypeBean type = (QuestionTypeBean) data
					.getSerializableExtra(getString(R.string.current_category));
			subjectText.setText(type.getTypeName());
			question.setTypeId(type.getTypeId());
		}
		// Every request code still reaches the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
