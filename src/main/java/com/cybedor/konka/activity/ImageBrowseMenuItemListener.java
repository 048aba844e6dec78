/*
 * Acts on the item picked in the image menu by its index. The first and second items both look up
 * the local cache file of the image on the current page and pass it to the activity's
 * downloadImage. They differ only in the target folder and the third argument, 1 or 0. If the
 * cache file is missing, a failure toast is shown instead. The dialog is dismissed for every
 * index.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ImageBrowseMenuItemListener implements DialogClickListener {
    final ImageBrowseMenuClickListener clickListener;
    ImageBrowseMenuItemListener(ImageBrowseMenuClickListener l) {
        clickListener = l;
    }
	@Override
	public void onClick(ConfirmDialog dialog, int index, Object object) {
		switch (index) {
		case 0:
			// The pager's current item is used as an index into imageUrls, so the pages and the
			// URL list must stay in the same order.
			String imageUrl = clickListener.activity.imageUrls.get(clickListener.activity.viewPager.getCurrentItem());
			CrashLogger.trace("debug","查看大图里面复制时候的路径"+imageUrl);

			String cachePath = DateUtils.getCachePath(imageUrl);
			File cacheFile=new File(cachePath);

			if (cacheFile.exists()){
				CrashLogger.trace("debug", "查看大图里面复制时候的绝对路径" + cachePath);
				clickListener.activity.downloadImage(cachePath, AppPaths.IMAGE_COPY_DIR, 1);
			}else {
				ToastUtil.show(clickListener.activity,clickListener.activity.getString(R.string.image_save_failure));
			}


			break;
		case 1:
            //下载按键
			String pcPath = clickListener.activity.imageUrls.get(clickListener.activity.viewPager.getCurrentItem());
            pcPath=DateUtils.getCachePath(pcPath);
            File pfile=new File(pcPath);
            if (pfile.exists()){
                clickListener.activity.downloadImage(pcPath, AppPaths.imageSavePath,0);
            }else {
                ToastUtil.show(clickListener.activity,clickListener.activity.getString(R.string.image_save_failure));
            }
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
