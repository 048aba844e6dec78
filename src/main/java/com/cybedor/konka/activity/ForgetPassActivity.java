/*
 * Runs a fragment flow inside a LinearLayout built in code: onCreate shows ForgetPassFragment
 * first, and later steps swap fragments via replaceFragmentFromView, each pushed on the back stack
 * so Back returns to the previous step.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.cybedor.konka.R;

public class ForgetPassActivity extends FragmentActivity {

    private FragmentManager fragmentManager;

    private void replaceFragment(Fragment fragment, boolean isFirstEntry) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // The first fragment skips the back stack, so Back from it closes the activity rather than
        // leaving an empty container.
        if (!isFirstEntry) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    static void replaceFragmentFromView(View currentView, Fragment nextFragment, boolean isFirstEntry) {
        // The view's context must be this activity itself, or the cast throws ClassCastException.
        ForgetPassActivity self = (ForgetPassActivity) currentView.getContext();
        self.replaceFragment(nextFragment, isFirstEntry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        // replace() locates the container by this id.
        layout.setId(R.id.fragment_container);
        setContentView(layout);

        // Must be set before replaceFragment, which reads it.
        this.fragmentManager = getSupportFragmentManager();
        replaceFragment(new ForgetPassFragment(), true);
    }

}
