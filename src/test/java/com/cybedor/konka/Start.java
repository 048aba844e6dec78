package com.cybedor.konka;

import com.cybedor.konka.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host, against the backend stand-in, from the
 * launcher on, printing each screen. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Host host = new Host();
        host.verbose = true;
        host.launch(LoadingActivity.class);
        host.run(3000);
        System.out.println(Host.show(host.top()));
    }
}
