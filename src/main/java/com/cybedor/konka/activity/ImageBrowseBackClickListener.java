/*
 * Finishes the image browser. It reports RESULT_OK only when resultChanged is set, which
 * ImageBrowseSaveTask does after a successful mode 0 save.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.view.View;

class ImageBrowseBackClickListener implements View.OnClickListener {
    final ImageBrowseActivity activity;
    ImageBrowseBackClickListener(ImageBrowseActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View view) {
		if (activity.resultChanged) activity.setResult(Activity.RESULT_OK);
		activity.finish();
    }
}
