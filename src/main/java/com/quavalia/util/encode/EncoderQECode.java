/*
 * Renders text as a QR code bitmap of the requested width and height with the ZXing writer,
 * drawing set modules opaque black and leaving the rest transparent.
 */
package com.quavalia.util.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.UnsupportedEncodingException;

public class EncoderQECode {

	public static Bitmap Create2DCode(String content, int reqiredSize,int reqiredSize2) throws WriterException, UnsupportedEncodingException {
		// Reinterprets the UTF-8 bytes one-to-one as ISO-8859-1 characters, so an encoder working
		// in ISO-8859-1 writes the original UTF-8 bytes into the code.
		String contentTmp = new String(content.getBytes("UTF-8"), "ISO-8859-1");
		//生成二维矩阵，编码时要指定大小，不要生成了图片以后再进行缩放，这样会模糊导致识别失败
		BitMatrix matrix = new MultiFormatWriter().encode(contentTmp, BarcodeFormat.QR_CODE, reqiredSize, reqiredSize2);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		//二维矩阵转为一维像素数组,也就是一直横着排了
		int[] pixels = new int[width * height];
		// Pixels start at 0, fully transparent, so only set modules are written.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				}
			}

		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

}
