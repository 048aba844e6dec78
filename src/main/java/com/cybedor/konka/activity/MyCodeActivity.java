/*
 * Shows the signed-in user's QR code. initData encodes TApplication.currentUser's user id into a
 * square bitmap and places it in the image view. If encoding fails, it shows a toast instead.
 */
package com.cybedor.konka.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.quavalia.util.encode.EncoderQECode;
import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.io.UnsupportedEncodingException;

/**
 * 我的二维码
 */
public class MyCodeActivity extends BaseActivity {

	private TitleView titleView;
	private ImageView qrCodeView;// 二维码视图

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_mycode;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.tv_view);
		qrCodeView = (ImageView) findViewById(R.id.iv_home_code);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.title_mycode);
		try {
			// Both encoding failures show the same toast, and the image view is left without a
			// bitmap.
			qrCodeView.setImageBitmap(setupStatusBar());
		}
		catch (UnsupportedEncodingException e) {
			ToastUtil.show(this, getString(R.string.app_coding));
			e.printStackTrace();
		}
		catch (WriterException e) {
			ToastUtil.show(this, getString(R.string.app_coding));
			e.printStackTrace();
		}
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
	}

	private Bitmap setupStatusBar() throws WriterException,
			UnsupportedEncodingException {
		// 生成二维码
		int size = DensityUtil.dip2px(this, 300.0F);
		Bitmap bitmap = EncoderQECode.Create2DCode(TApplication
				.currentUser.getUserId(), size, size);
		return bitmap;
	}
}
