/*
 * Click handler that closes ComputerEditActivity by calling finish, returning to the screen below
 * it on the back stack.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class ComputerEditBackListener implements View.OnClickListener {
    final ComputerEditActivity activity;

    ComputerEditBackListener(ComputerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
