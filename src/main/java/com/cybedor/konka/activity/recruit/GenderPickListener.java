package com.cybedor.konka.activity.recruit;

import android.content.Context;

import com.cybedor.konka.activity.PhotoSourceListener;

/**
 * Photo dialog of the application form: the same camera or gallery choice as the profile's
 * portrait (request codes 10 and 11); the activity crops either result.
 */
class GenderPickListener extends PhotoSourceListener {

    GenderPickListener(ApplicantApplyActivity activity, Context context) {
        super(activity, context);
    }
}
