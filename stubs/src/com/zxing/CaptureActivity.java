// Stand-in for the app's QR scanner screen com.zxing.CaptureActivity (a camera scanner built on
// zxing). Not the real library and no camera: the "camera picture" is an image file named by the
// intent extra "image_path" or, when the extra is absent, by the Java system property
// app.scan_image. The picture is decoded with zxing core and the text is returned with
// RESULT_OK under the app's string resource "intent_key_data" (the key its callers read);
// without a picture or a readable code the result is RESULT_CANCELED.
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("image_path");
		if (path == null) {
			path = System.getProperty("app.scan_image");
		}
		String text = path == null ? null : decode(path);
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			// The stand-in cannot see the app's R class, so the key's resource is found by name.
			int keyId = getResources().getIdentifier("intent_key_data", "string", getPackageName());
			Intent data = new Intent();
			data.putExtra(getString(keyId), text);
			setResult(RESULT_OK, data);
		}
		// Closes at once without a preview, unlike a camera scanner, which stays open until a code
		// is read or cancelled.
		finish();
	}

	private static String decode(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		try {
			return new MultiFormatReader().decode(image).getText();
		} catch (NotFoundException e) {
			return null;
		}
	}
}
