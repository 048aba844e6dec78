/*
 * Routes taps from the add-more screen's two task buttons to new screens. The left button opens
 * AddGroupActivity and the right button opens CreateGroupActivity.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class AddMoreClickListener implements View.OnClickListener {
    final AddMoreActivity activity;

    AddMoreClickListener(AddMoreActivity addmoreactivity) {
        activity = addmoreactivity;
    }

    @Override
    public void onClick(View view) {
        // A view with any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.button_left_task:
                IntentUtil.startActivity(activity, AddGroupActivity.class);
                break;

            case R.id.button_right_task:
                IntentUtil.startActivity(activity, CreateGroupActivity.class);
                break;
        }
    }
}
