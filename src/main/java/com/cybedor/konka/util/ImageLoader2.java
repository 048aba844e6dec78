/*
 * Loads bitmaps for list rows from a local file, a disk cache or a download, optionally scaling
 * them square and rounding their corners. It keeps soft references in memory keyed by URL.
 * loadInto answers from memory at once, or shows the placeholder and queues a LoadTask on a fixed
 * thread pool. That task calls loadAndNotify, which decodes and posts the result to an
 * ImageHandler. Flags, visible range, size and corner radius are fields read when each task runs,
 * so changes affect work not yet started.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cybedor.konka.interf.TApplication;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader2 {

	/**
	 * The monitor that LoadTask waits on while running is false.
	 */
	Object lock = new Object();
	
	boolean running = true;
	
	boolean loadAllowed = true;    //加载总开关
	
	int firstVisible = 0;          //当前第一条可见
	
	/**
	 * Together with firstVisible, gives the inclusive position range that LoadTask treats as on
	 * screen.
	 */
	int lastVisible = 0;
	
	private Bitmap placeholder = null;
	
	private int threadCount = 1;

	/**
	 * Square side in pixels for results; 0 keeps the decoded size.
	 */
	int size = 0;
	
	/**
	 * Applied after scaling, with 0 skipping rounding; loadIntoRounded overwrites it for every
	 * later load.
	 */
	int cornerRadius = 0;
	
	/**
	 * When true, decodeBitmap makes a video thumbnail and never downloads.
	 */
	private boolean isVideo = false;
	
	/**
	 * Soft references can be cleared by the garbage collector, so a key being present does not
	 * guarantee a bitmap.
	 */
	private Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	
	private ExecutorService executor;

	public ImageLoader2(int tNum, int holder) {
		super();
		this.threadCount = tNum;
		executor = Executors.newFixedThreadPool(threadCount);
		// Requires TApplication.appContext to be set before construction, since holder is decoded
		// as a resource id from it.
		placeholder = BitmapFactory.decodeResource(TApplication.appContext.getResources(), holder);
	}
	
	public ImageLoader2(int tNum, int holder, int size, int cornerRadius) {
		super();
		this.threadCount = tNum;
		this.size = size;
		this.cornerRadius = cornerRadius;
		executor = Executors.newFixedThreadPool(threadCount);
		placeholder = BitmapFactory.decodeResource(TApplication.appContext.getResources(), holder);
	}
	
	public ImageLoader2(int tNum, int holder, int size, int cornerRadius, boolean isVideo) {
		super();
		this.threadCount = tNum;
		this.size = size;
		this.cornerRadius = cornerRadius;
		this.isVideo = isVideo;
		executor = Executors.newFixedThreadPool(threadCount);
		placeholder = BitmapFactory.decodeResource(TApplication.appContext.getResources(), holder);
	}
	
	/**
	 * With a name, the file is a cache path built from url and name; without one, url itself if it
	 * exists locally, else a cache path from url. Missing non-video files are downloaded to that
	 * path, and download errors are printed and leave the result null. A cached file that fails to
	 * decode is deleted, so the next call downloads it again.
	 */
	private Bitmap decodeBitmap(String url, int widthSize, int cornerRadius, String name){
		Bitmap bitmap = null;
		//本地图片的时候，参数name就会为空
		String cacheName = "";
		if (!TextUtils.isEmpty(name)) {
			cacheName = DateUtils.getCachePath(url, name);
		} else {
			File testFile = new File(url);
			if (!testFile.exists()) {
				cacheName = DateUtils.getCachePath(url);
			} else {
				cacheName = url;
			}
		}
		if(isVideo){
			if(new File(cacheName).exists()){
				Bitmap bitmapTemp = ThumbnailUtils.createVideoThumbnail(url, Images.Thumbnails.MINI_KIND);
				if(null != bitmapTemp){
					// Scales the thumbnail to 300 px high while keeping its aspect ratio; 640x480
					// gives width 640*300/480 = 400.
					int width = (bitmapTemp.getWidth()) * 300 / (bitmapTemp.getHeight());
					bitmap = Bitmap.createScaledBitmap(bitmapTemp, width, 300, true);
				}
			}
		}else{
			if(new File(cacheName).exists()){
				bitmap = BitmapFactory.decodeFile(cacheName);
				if(bitmap == null){
					new File(cacheName).delete();
				}
			}else{
				try {
					new HttpRequest().downloadFile(url, cacheName);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(new File(cacheName).exists()){
					bitmap = BitmapFactory.decodeFile(cacheName);
				}
			}
		}
		if(bitmap != null){
			// Squares the image to widthSize x widthSize without keeping its aspect ratio.
			if(widthSize > 0){
				bitmap = Bitmap.createScaledBitmap(bitmap, widthSize, widthSize, true);
			}
			if(cornerRadius > 0){
				bitmap = BitmapUtils.toRoundCorner(bitmap, cornerRadius);
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Runs on a pool thread. Only successful decodes enter the memory cache, and a failure posts
	 * the placeholder as what 1.
	 */
	void loadAndNotify(Context ctx, String url, int widthSize, int cornerRadius, Handler uiHandler, String name){
		Bitmap image = decodeBitmap(url, widthSize, cornerRadius, name);
		if(image == null){
			Message msg = uiHandler.obtainMessage(1, placeholder);
			uiHandler.sendMessage(msg);
		}else{
			cache.put(url, new SoftReference<Bitmap>(image));
			Message msg = uiHandler.obtainMessage(2, image);
			uiHandler.sendMessage(msg);
		}
	}
	
	/**
	 * With no view, a memory hit is only returned; otherwise the callback receives the image when
	 * the background load finishes.
	 */
	public Bitmap load(Context ctx, int position, String url, ImageCallback callback){
		return loadInto(ctx, null, position, url, null, callback);
	}
	/**
	 * 缓存名称cacheName
	 */
	public Bitmap loadIntoRounded(Context ctx, ImageView view, int position, String url, String cacheName, int rounded, ImageCallback callback){
		cornerRadius = rounded;
		return loadInto(ctx, view, position, url, cacheName, callback);
	}
	/**
	 * 缓存名称cacheName
	 */
	public Bitmap loadInto(Context ctx, ImageView view, int position, String url, String cacheName, ImageCallback callback){
		// Returns the cached bitmap or the placeholder, and the background result arrives through
		// this handler. Because it uses the no-argument Handler constructor, the calling thread
		// needs a Looper.
		ImageHandler handler = new ImageHandler(this, view, callback, position, url);

		if(cache.containsKey(url)){
			SoftReference<Bitmap> ref = cache.get(url);
			if(ref.get() != null){
				Bitmap b = ref.get();
				if(b != null){
					// On a memory hit the callback fires only when a view was given.
					if(view != null){
						callback.onImageLoaded(position, b, url);
					}
					return b;
				}
			}
		}
		if(view != null){
			showPlaceholder(view);
		}
		// cacheName reaches decodeBitmap as its name argument.
		executor.submit(new LoadTask(this, ctx, url, handler, cacheName, position));
		return placeholder;
	}
	public void showPlaceholder(ImageView view){
		if(view != null){
			view.setImageBitmap(placeholder);
		}
	}
	
	public void resetPlaceholder(ImageView view){
		showPlaceholder(view);
	}

}
