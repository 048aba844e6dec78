package com.cybedor.konka.adapter;

import android.widget.ImageView;

/**
 * 应用列表图标展示专用Holder
 * 
 * 
 */
class ImageHolder {

	/**
	 * 图标
	 */
	ImageView image;
}
