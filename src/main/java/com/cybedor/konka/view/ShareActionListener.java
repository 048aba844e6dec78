/*
 * Callback reporting a share panel view together with an action string.
 */
package com.cybedor.konka.view;

import android.view.View;

public interface ShareActionListener {

	void onShareAction(View view, String where);
}
