/*
 * Delivers the result of one background image load on the Handler's thread, bound to that
 * request's view, callback, position and URL.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageHandler extends Handler{

	@Override
	public void handleMessage(Message msg) {
		// What 1 means the load failed and carries the placeholder: with no view the callback
		// still receives it, otherwise the view is reset to the placeholder. What 2 carries the
		// decoded image.
		switch(msg.what){
			case 1:
				if(view == null){
					callback.onImageLoaded(position, (Bitmap)msg.obj, url);
				}else{
					loader.resetPlaceholder(view);
				}
				break;
			case 2:
				callback.onImageLoaded(position, (Bitmap)msg.obj, url);
				break;
		}
	}
	final ImageLoader2 loader;
	final String url;
	final ImageView view;
	final ImageCallback callback;
	final int position;
	ImageHandler(ImageLoader2 loader, ImageView view, ImageCallback callback, int position, String url) {
		super();
		this.loader = loader;
		this.view = view;
		this.callback = callback;
		this.position = position;
		this.url = url;
	}

	
}
