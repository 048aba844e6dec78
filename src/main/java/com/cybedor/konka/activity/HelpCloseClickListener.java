/*
 * Closes the help screen after storing the app's version name in the cache store under the help
 * key and version key, with 0 as the third saveValue argument.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.AccountUtils;
import com.cybedor.konka.util.CacheManager;

class HelpCloseClickListener implements View.OnClickListener {
    final HelpActivity activity;
    HelpCloseClickListener(HelpActivity a) {
        activity = a;
    }
	@Override
	public void onClick(View view) {
		CacheManager.saveValue(activity, activity.getString(R.string.help_key), 0, activity.getString(R.string.key_help_version), AccountUtils.getVersionName());
		activity.finish();
	}
}
