package com.cybedor.konka.config;

import android.os.Environment;

/**
 * Paths of the app's folders on external storage. Every folder ends with "/", so a file name can
 * be appended directly.
 */
public class AppPaths {
	private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/staffapp/";

	private static final String TEMP_DIR = ROOT + "temp/";

	/** 图片 */
	public static final String imageDir = ROOT + "image/";
	/** 缩略图, same file names as in imageDir */
	public static final String thumbDir = ROOT + "thumb/";
	/** 语音 */
	public static final String voiceDir = ROOT + "voice/";
	/** 视频 */
	public static final String videoDir = ROOT + "video/";
	/** 视频缩略图 */
	public static final String videoThumbDir = ROOT + "video/thumb/";
	/** 安装包 */
	public static final String apkDir = ROOT + "apk/";
	/** 下载的文件 */
	public static final String downloadDir = ROOT + "download/";
	/** 聊天和邮件附件 */
	public static final String FILE_DIR = ROOT + "file/";
	/** 缓存, emptied by the clear-cache setting */
	public static final String cacheDir = ROOT + "cache/";
	/** 错误日志 */
	public static final String logDir = ROOT + "log/";
	/** 用户保存的图片 */
	public static final String imageSavePath = ROOT + "save/";
	/** 收藏的图片表情 */
	public static final String IMAGE_COPY_DIR = ROOT + "face/";

	/** 相机拍照输出 */
	public static final String cameraPhotoPath = TEMP_DIR + "camera.jpg";
	/** 头像裁剪输出 */
	public static final String tempPhotoPath = TEMP_DIR + "portrait.jpg";

	/** Name of the photo being taken; set before the preview opens and checked when it returns. */
	public static String photoName;
}
