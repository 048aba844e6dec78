/*
 * Static entry points that load remote images into ImageViews. Each method picks one of the shared
 * ImageLoader2 configurations and shows that configuration's placeholder when the URL is missing.
 * Otherwise it tags the view with the request tag and starts a load whose listener checks that
 * tag, so a view that was re-tagged meanwhile ignores the older result. Most paths put a fixed
 * server query string in front of the URL, but showUrl, showCropped and showError pass it
 * unchanged. The thumbnail paths can rewrite ".jpg" to a sized variant first.
 */
package com.cybedor.konka.util;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;

/**
 * 图片加载工具类
 */
public class ImageDisplay {
	
	/**
	 * Nine shared configurations are built once, at class initialization; the first two read
	 * TApplication.appContext at that moment, so it must already be set.
	 */
	private static ImageLoader2 roundedConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, DensityUtil.dip2px(TApplication.appContext, 10));
	private static ImageLoader2 circleConfig = new ImageLoader2(1, R.drawable.image_default_portrait, 0, DensityUtil.dip2px(TApplication.appContext, 10));
	private static ImageLoader2 thumbConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 10);
	private static ImageLoader2 fixedSizeConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 0);
	private static ImageLoader2 smallConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 10);
	private static ImageLoader2 plainConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 0);
	/**
	 * Only this configuration passes the extra true argument.
	 */
	private static ImageLoader2 ringConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 0, true);
	private static ImageLoader2 placeholderConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 0);
	private static ImageLoader2 errorConfig = new ImageLoader2(1, R.drawable.image_default_picture, 0, 0);

	/**
	 * Shortcut for a thumbnail load that leaves the scale type as it is (null) and applies the
	 * size suffix.
	 */
	public static void show(ImageView mImage, int mImageTag, String mImageUrl) {
		ImageDisplay.showThumbnail(mImage, mImageTag, mImageUrl, null, true);
	}

	/**
	 * Uses plainConfig with no size rewrite; a null scaleType leaves the view's current scale
	 * type.
	 */
	public static void showWithScale(ImageView imageView, int imageTag, String imageUrl, ScaleType scaleType) {
		loadWithConfigAndDensity(plainConfig, imageView, imageTag, imageUrl, scaleType, false);
	}

	/**
	 * fixedSize is passed on as needTrim, so true swaps ".jpg" for "_150x150.jpg"; rounded goes
	 * through to loadIntoRounded.
	 */
	public static void showWithSizeAndScale(ImageView mImage, int mImageTag, String mImageUrl, ScaleType scaleType, int rounded, boolean fixedSize) {
		loadWithConfigAndSize(fixedSizeConfig, mImage, mImageTag, mImageUrl, rounded, scaleType, fixedSize);
	}
	
	public static void showThumbnail(ImageView mThumb, int mImageTag, String mImageUrl, ScaleType scaleType, boolean needTrim) {
		loadWithConfigAndDensity(thumbConfig, mThumb, mImageTag, mImageUrl, scaleType, needTrim);
	}

	/**
	 * The caller supplies its own callback, so the tag check is up to that callback; an empty URL
	 * resets plainConfig's placeholder instead of loading.
	 */
	public static void showWithCallback(ImageView imageView, int imageTag, String imageUrl, ImageCallback callback) {
		if (TextUtils.isEmpty(imageUrl)) {
			plainConfig.resetPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			plainConfig.loadInto(imageView.getContext(), imageView, imageTag, "http://appfile.example/Index/get_pic?url=" + imageUrl, null, callback);
		}
	}

	/**
	 * Only null counts as missing here: an empty string is still tagged and handed to the loader
	 * without the server prefix, and the result is shown center-cropped.
	 */
	public static void showUrl(ImageView imageView, String imageUrl, int imageTag) {
		if (imageUrl == null) {
			ringConfig.showPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			ringConfig.loadInto(imageView.getContext(), imageView, imageTag, imageUrl, null, new CenterCropImageListener(imageView));
		}
	}

	/**
	 * Example: with needTrim, "a/b.jpg" becomes "a/b_150x150.jpg"; replace changes every ".jpg"
	 * occurrence, and a URL without one is left unchanged. The scale type is applied only when the
	 * bitmap arrives.
	 */
	public static void loadWithConfigAndSize(ImageLoader2 config, ImageView imageView, int imageTag, String imageUrl, int rounded, ScaleType scaleType, boolean needTrim) {
		if (TextUtils.isEmpty(imageUrl)) {
			config.resetPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			String url = imageUrl;
			if (needTrim) {
				url = imageUrl.replace(".jpg", "_150x150.jpg");
			}
			config.loadIntoRounded(imageView.getContext(), imageView, imageTag, "http://appfile.example/Index/get_pic?url=" + url, null, rounded, new TypedImageListener(imageView, scaleType));
		}
	}

	/**
	 * The scale type is set before the empty check, so it changes even when no load starts. With
	 * needTrim, screens at or above high density (240 dpi) get the 300x300 suffix and lower ones
	 * 150x150; e.g. "p.jpg" on a 320 dpi device becomes "p_300x300.jpg".
	 */
	public static void loadWithConfigAndDensity(ImageLoader2 config, ImageView imageView, int imageTag, String imageUrl, ScaleType scaleType, boolean needTrim) {
		if (scaleType != null) {
			imageView.setScaleType(scaleType);
		}
		if (TextUtils.isEmpty(imageUrl)) {
			config.resetPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			String url = imageUrl;
			if (needTrim) {
				if (TApplication.appContext.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH) {
					url = imageUrl.replace(".jpg", "_300x300.jpg");
				} else {
					url = imageUrl.replace(".jpg", "_150x150.jpg");
				}
			}
			config.loadInto(imageView.getContext(), imageView, imageTag, "http://appfile.example/Index/get_pic?url=" + url, null, new RoundedImageListener(imageView));
		}
	}

	/**
	 * An empty URL goes to showPlaceholder rather than resetPlaceholder; the loaded bitmap is set
	 * without touching the scale type.
	 */
	public static void showPlain(ImageView imageView, int imageTag, String imageUrl) {
		if (TextUtils.isEmpty(imageUrl)) {
			roundedConfig.showPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			roundedConfig.loadInto(imageView.getContext(), imageView, imageTag, "http://appfile.example/Index/get_pic?url=" + imageUrl, null, new PlainImageListener(imageView));
		}
	}
	
	/**
	 * As in showUrl, only null counts as missing and the URL is used without the prefix; a
	 * non-null scale type is applied when the bitmap arrives.
	 */
	public static void showCropped(ImageView imageView, int imageTag, String imageUrl, ScaleType scaleType) {
		if (imageUrl == null) {
			thumbConfig.showPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			thumbConfig.loadInto(imageView.getContext(), imageView, imageTag, imageUrl, null, new ScaleTypeImageListener(imageView, scaleType));
		}
	}

	/**
	 * Uses circleConfig, the only configuration built with the portrait default drawable.
	 */
	public static void showCircle(ImageView imageView, int imageTag, String imageUrl) {
		if (TextUtils.isEmpty(imageUrl)) {
			circleConfig.showPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			circleConfig.loadInto(imageView.getContext(), imageView, imageTag, "http://appfile.example/Index/get_pic?url=" + imageUrl, null, new CircleImageListener(imageView));
		}
	}

	/**
	 * Uses placeholderConfig with a prefixed URL and no size rewrite.
	 */
	public static void showFixedSize(ImageView imageView, int imageTag, String imageUrl) {
		if (TextUtils.isEmpty(imageUrl)) {
			placeholderConfig.showPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			placeholderConfig.loadInto(imageView.getContext(), imageView, imageTag, "http://appfile.example/Index/get_pic?url=" + imageUrl, null, new SimpleImageListener(imageView));
		}
	}

	/**
	 * The URL is loaded without the prefix; an empty one resets errorConfig's placeholder.
	 */
	public static void showError(ImageView imageView, int imageTag, String imageUrl) {
		if (TextUtils.isEmpty(imageUrl)) {
			errorConfig.resetPlaceholder(imageView);
		} else {
			imageView.setTag(imageTag);
			errorConfig.loadInto(imageView.getContext(), imageView, imageTag, imageUrl, null, new ErrorImageListener(imageView));
		}
	}
}
