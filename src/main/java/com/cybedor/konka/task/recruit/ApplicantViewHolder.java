/*
 * Holds the views of one ApplicantAdapter row, looked up once when the row is inflated and reused
 * from the view tag afterwards; owner is the adapter that created it.
 */
package com.cybedor.konka.task.recruit;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ApplicantViewHolder {
	final ApplicantAdapter owner;
	LinearLayout layout;
	TextView statusView;
	TextView nameView;
	ImageView iconView;
	TextView positionView;
	TextView dateView;
	TextView companyView;
	TextView phoneView;
	TextView emailView;

	ApplicantViewHolder(ApplicantAdapter owner) {
		this.owner = owner;
	}
}
