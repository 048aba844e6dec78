/*
 * Click handler that closes ComputerEditActivity by calling finish, returning to the screen below
 * it on the back stack.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class ComputerEditCloseListener implements View.OnClickListener {
    final ComputerEditActivity activity;

    ComputerEditCloseListener(ComputerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
