/*
 * Plain holder for one share entry's icon, label and click handler.
 */
package com.cybedor.konka.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class ShareItem {
	public Bitmap image;
	public String title;
	public View.OnClickListener clickListener;
}
