/*
 * Hosts the share editor on top of an activity. setShareData must run before onCreate; onCreate
 * builds the layout, resolves an image and starts PlatformLoader. For the in-app platform name,
 * the image and fixed text are shown read-only; any other platform gets only an editable text box.
 * SubmitClickListener reads the package-private fields and either posts through ShareTask on the
 * pool executor or hands the data to the callback. ImageLoadThread and PlatformLoader write
 * bitmap, hasImage, platforms and targetPlatform from background threads.
 */
package com.cybedor.konka.onekeyshare;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.FakeActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.utils.BitmapHelper;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.view.TitleView;

import java.io.File;
import java.util.HashMap;

public class ShareEditPage extends FakeActivity {
	private TitleView titleView;
	private ImageView imageView;
	private TextView textView;

	EditText editText;
	Platform[] platforms;
	HashMap<String, Object> shareData;
	/**
	 * Set by PlatformLoader to the platform whose name matches shareData's "platform" entry; it
	 * stays null if no platform matches.
	 */
	Platform targetPlatform;

	ShareCallback callback;
	/**
	 * String form of shareData's "platform" entry; a missing entry becomes the text "null", so the
	 * equals checks never see a null reference.
	 */
	String platformName;
	Bitmap bitmap;
	/**
	 * Loaders set this to true before they start loading and back to false on failure;
	 * SubmitClickListener reads it to decide which image keys to drop.
	 */
	boolean hasImage;

	private View buildView() {
		View rv = LayoutInflater.from(getContext()).inflate(R.layout.newshare_share_edittext, null);
		titleView = (TitleView) rv.findViewById(R.id.title_bar);
		editText = (EditText) rv.findViewById(R.id.edittext);
		imageView = (ImageView) rv.findViewById(R.id.iamge);
		textView = (TextView) rv.findViewById(R.id.text);

		titleView.setBackBtn(TApplication.appContext.getString(R.string.cancel));
		// platformName must already be set by setShareData, which onCreate guarantees by calling
		// this only when shareData is non-null.
		if (platformName.equals("konka")) {
			CrashLogger.trace("dev","edit image===>>"+shareData.get("imageUrl"));
			ImageDisplay.show(imageView, 0, String.valueOf(shareData.get("imageUrl")));
			textView.setText(String.valueOf(shareData.get("text")));
		} else {
			imageView.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
			editText.setText(String.valueOf(shareData.get("text")));
		}

		titleView.setRightButton(TApplication.appContext.getString(R.string.send), new SubmitClickListener(this));

		return rv;
	}

	final void shareToServer(String content, String imageUrl, String text, String url) {
		ShareTask r = new ShareTask(this,content,imageUrl,text,url);
		PoolExecutor.execute(r);
	}

	private void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
			imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Tries the image sources in order and uses the first one that applies: an existing local
	 * imagePath, then an unrecycled viewToShare bitmap, then an imageUrl fetched asynchronously.
	 */
	private void loadShareImage() {
		String imagePath = (String) this.shareData.get("imagePath");
		Bitmap viewToShare = (Bitmap) this.shareData.get("viewToShare");

		this.hasImage = false;
		if ((!TextUtils.isEmpty(imagePath)) && (new File(imagePath).exists())) {
			try {
				this.hasImage = true;
				this.bitmap = BitmapHelper.getBitmap(imagePath);
			}
			catch (Throwable t) {
				// When the first decode throws, the method requests a collection and retries once
				// through the two-argument overload; only a second failure clears hasImage.
				System.gc();
				try {
					this.bitmap = BitmapHelper.getBitmap(imagePath, 2);
				}
				catch (Throwable t1) {
					t1.printStackTrace();
					this.hasImage = false;
				}
			}
		}
		else if ((viewToShare != null) && (!viewToShare.isRecycled())) {
			this.hasImage = true;
			this.bitmap = viewToShare;
		}
		else if (this.shareData.containsKey("imageUrl")) {
			// hasImage is still false when this method returns, and the thread sets it and the
			// bitmap later.
			new ImageLoadThread(this).start();
		}
	}

	public void setCallback(ShareCallback callback) {
		this.callback = callback;
	}

	public void setShareData(HashMap<String, Object> shareData) {
		this.shareData = shareData;
		this.platformName = String.valueOf(shareData.get("platform"));
	}

	public void onCreate() {
		// Without share data there is nothing to edit, so the page closes at once.
		if (this.shareData == null) {
			finish();
		}
		else {
			this.activity.setContentView(buildView());
			loadShareImage();
			new PlatformLoader(this).start();
		}
	}

	public boolean onFinish() {
		hideKeyboard();
		return super.onFinish();
	}

	public void setActivity(Activity activity) {
		super.setActivity(activity);

		Window win = activity.getWindow();
		// In landscape the soft keyboard stays hidden on entry, and in portrait it is shown; both
		// cases pan the window rather than resize it.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		else {
			win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

}
