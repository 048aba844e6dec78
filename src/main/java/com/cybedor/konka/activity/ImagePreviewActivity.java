/*
 * Shows one bitmap for the user to inspect with drag and pinch zoom, then returns image and
 * thumbnail paths built from its file name, plus an optional caption. Touch input updates a Matrix
 * applied to the ImageView in MATRIX scale mode. alignMatrix keeps the scaled image centred or
 * pinned to the view edges, and checkScale keeps a pinch between the fit scale and 4x. initMatrix
 * needs the bitmap and view sizes, which are set by classes handed this activity, and a progress
 * dialog shows while they arrive.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.view.TitleView;

public class ImagePreviewActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {

	ImageView imageView;
	Bitmap bitmap;
	private GestureDetector gestureDetector;
	/**
	 * matrix is the live transform and savedMatrix its copy at the start of a gesture, so each
	 * move applies its total offset or ratio to the copy instead of adding up.
	 */
	Matrix matrix, savedMatrix;

	private EditText descriptionInput;
	private Button confirmButton, cancelButton;
	private TitleView titleView;
	String imageUrl;
	String fileName;

	private boolean showInput;
	RelativeLayout rootLayout;

	// 触摸状态: 0 空闲, 1 拖动, 2 双指缩放, 3 交给手势识别
	private int touchMode = 0;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private float oldDistance = 1f;
	public static boolean isZooming = false;

	/**
	 * Scale at which the whole bitmap fits the view, used as the lower zoom bound.
	 */
	float minScale;
	boolean imageReady = false;
	int viewHeight = 0, viewWidth = 0;

	Handler handler = new ImagePreviewHandler(this);

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// Distance between the first two pointers, e.g. (100,100) and (400,500) differ by 300 and
		// 400, giving 500.
		return FloatMath.sqrt(x * x + y * y);
	}

	private void calcMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	private void alignMatrix(boolean horizontal, boolean vertical) {
		Matrix tempMatrix = new Matrix();
		tempMatrix.set(matrix);
		// Maps the bitmap's bounds through a copy of matrix to find where the image currently
		// lands in the view.
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		tempMatrix.mapRect(rect);
		float top = 0;
		float left = 0;
		float height = rect.height();
		float width = rect.width();
		if (vertical) {
			// Per axis, a smaller image is centred and a larger one has any gap at an edge closed.
			// E.g. viewHeight 1000, height 600 and top 100 give (1000 - 600) / 2 - 100 = 100,
			// moving the top to 200.
			if (height < viewHeight) {
				top = (viewHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				top = -rect.top;
			} else if (rect.bottom < viewHeight) {
				top = imageView.getHeight() - rect.bottom;
			}
		}
		if (horizontal) {
			if (width < viewWidth) {
				left = (viewWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				left = -rect.left;
			} else if (rect.right < viewWidth) {
				// E.g. viewWidth 800 and an image 1600 wide whose right edge is at 600 shift by
				// 200, so that edge meets 800.
				left = viewWidth - rect.right;
			}
		}
		matrix.postTranslate(left, top);
	}

	private void observeLayout() {
		ViewTreeObserver vto = rootLayout.getViewTreeObserver();
		vto.addOnPreDrawListener(new ImagePreviewLayoutListener(this));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_image_send;
	}

	@Override
	protected void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.temp);
		titleView = (TitleView) findViewById(R.id.titleView);
		descriptionInput = (EditText) findViewById(R.id.picture_send_message_input);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		imageView = (ImageView) findViewById(R.id.image_send_view);
	}

	@Override
	protected void initData() {
		gestureDetector = new GestureDetector(this);
		gestureDetector.setOnDoubleTapListener(new ImagePreviewGestureListener(this));
		titleView.setTitle(R.string.pic_send_send_title);
		if (showInput) {
			descriptionInput.setVisibility(View.VISIBLE);
		} else {
			descriptionInput.setVisibility(View.GONE);
		}
		imageView.setImageBitmap(bitmap);
		imageView.setOnTouchListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		initListeners();
		DialogUtil.showProgress(this, getString(R.string.load_wait));
		observeLayout();
	}

	@Override
	protected void initListeners() {
		ImagePreviewClickListener clickListener = new ImagePreviewClickListener(this);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		titleView.showBackButton();
	}

	@Override
	protected void onAfterSetup() {
		Bundle b = getIntent().getExtras();
		imageUrl = b.getString(getString(R.string.mykey_imageurl));
		fileName = b.getString(getString(R.string.mykey_filename));
		showInput = b.getBoolean(getString(R.string.imagepreview_showinput), false);
	}

	final void downloadImage() {
		if (!TextUtils.isEmpty(imageUrl)) {
			new Thread(new ImagePreviewLoadTask(this)).start();
		}
	}

	final void initMatrix() {
		matrix = new Matrix();
		savedMatrix = new Matrix();
		matrix.set(imageView.getImageMatrix());
		// Fits and centres, applies this to the view, then rebuilds the same transform in matrix
		// through setScale and checkScale, so the field matches what is shown.
		fitToView();
		centerImage();
		imageView.setImageMatrix(matrix);
		matrix.setScale(minScale, minScale);
		checkScale();
	}

	final void checkScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		// Clamping applies only during a pinch. Dropping below the fit scale resets to it and
		// sends later moves to the gesture detector.
		if (touchMode == 2) {
			if (values[Matrix.MSCALE_X] < minScale) {
				matrix.setScale(minScale, minScale);
				touchMode = 3;
			}
			if (values[Matrix.MSCALE_X] > 4.0F) {
				matrix.setScale(4.0F, 4.0F);
			}
		}
		// setScale above replaces the whole matrix and drops any translation, so centring runs on
		// every call to re-align it.
		centerImage();
	}

	private void fitToView() {
		// E.g. a 2160x1600 bitmap in a 1080x1600 view gives min(0.5, 1.0) = 0.5, so the width
		// limits the fit; with viewWidth still 0 the scale would be 0.
		minScale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
		matrix.setScale(minScale, minScale);
	}

	private void centerImage() {
		alignMatrix(true, true);
	}

	private RectF getDisplayRect() {
		Matrix tempMatrix = new Matrix();
		tempMatrix.set(matrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		tempMatrix.mapRect(rect);
		return rect;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onPause() {
		if (bitmap != null) {
			bitmap.isRecycled();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		imageView = (ImageView) v;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			matrix.set(imageView.getImageMatrix());
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			// When the shown image fits inside the view on both axes there is nothing to drag, so
			// the touch goes to the gesture detector.
			if ((int) getDisplayRect().width() <= viewWidth && (int) getDisplayRect().height() <= viewHeight) {
				touchMode = 3;
				isZooming = false;
			} else {
				touchMode = 1;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = spacing(event);
			// A second finger within 10px is ignored, which also keeps the later ratio from
			// dividing by a tiny distance.
			if (oldDistance > 10f) {
				savedMatrix.set(matrix);
				calcMidPoint(midPoint, event);
				touchMode = 2;
				isZooming = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				matrix.set(savedMatrix);
				// The offset is measured from the down point and applied to savedMatrix;
				// centerImage then closes any gap the drag opened.
				matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
				centerImage();
			} else if (touchMode == 2) {
				float newDistance = spacing(event);
				if (newDistance > 10f) {
					matrix.set(savedMatrix);
					// E.g. fingers moving from 200 apart to 300 apart give 1.5, applied about the
					// midpoint captured at pointer down.
					float scalenow = newDistance / oldDistance;
					matrix.postScale(scalenow, scalenow, midPoint.x, midPoint.y);
				}
			} else if (touchMode == 3) {
				// Returns at once, so this move neither reapplies nor checks the matrix.
				return gestureDetector.onTouchEvent(event);
			}
			break;
		}
		imageView.setImageMatrix(matrix);
		checkScale();
		// onDown returns true, so the down event counts as handled and the view receives the rest
		// of the gesture.
		return gestureDetector.onTouchEvent(event);
	}

	final void saveAndFinish() {
		Intent data = new Intent();
		// Both paths append the same fileName to the image and thumbnail directory prefixes.
		data.putExtra(getString(R.string.intent_key_image), AppPaths.imageDir + fileName);
		data.putExtra(getString(R.string.intent_key_thumbnail), AppPaths.thumbDir + fileName);
		// The caption is trimmed and sent even when the input was hidden.
		data.putExtra(getString(R.string.mykey_description), descriptionInput.getText()
				.toString().trim());
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
