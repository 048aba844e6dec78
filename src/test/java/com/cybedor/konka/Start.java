package com.cybedor.konka;

import android.app.Activity;
import android.widget.AdapterView;

import com.cybedor.konka.activity.LoadingActivity;
import com.cybedor.konka.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host, against the backend stand-in, from the
 * launcher on, printing each screen: the launch, a registration through the log-in prompt, a log-out
 * and a log-in. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public final Host host = new Host();

    @Test
    public void start() {
        host.verbose = true;
        host.launch(LoadingActivity.class);
        // Waits until the launcher has opened more screens above itself.
        host.until(() -> host.stack.size() > 2);
        show();
        host.closeGuide(); // the first-run guide: its last page closes it
        host.run(1000);
        show();

        // a login-only action: the prompt, then LoginActivity and its "register" link
        prompt();
        click(R.id.register_view);
        String name = Host.name("new");
        // The password is given twice, the second time for the confirm field.
        Host.register(host.top(), name, "13800138000", "secret-1", "secret-1", name + "@mail.example");
        show();
        click(R.id.submit_button);
        host.until(() -> host.top() instanceof MainActivity);
        show();

        // log out in the settings, then log in again through the prompt
        click(R.id.main_tab_user);
        click(R.id.settings_item);
        show();
        click(R.id.btn_setting_logout);
        prompt();
        // After the log-out, the log-in goes through the same prompt.
        click(R.id.ever_login);
        host.until(() -> host.top() instanceof MainActivity);
        host.run(1000);
        show();
        host.top().findViewById(R.id.main_tab_user).performClick();
        host.run(300);
        show();
    }

    void prompt() {
        AdapterView<?> fixed = host.top().findViewById(R.id.advert_grid2);
        // The grid fills asynchronously, so the click waits for its first entry.
        host.until(() -> fixed.getCount() > 0);
        // The first entry is a login-only action, so it raises the log-in prompt.
        fixed.performItemClick(null, 0, 0);
        // The dialog text is printed before confirm dismisses it.
        System.out.println("dialog: " + String.join(" | ", Host.textsOf(Host.dialog().getWindow().getDecorView())));
        host.confirm();
        show();
    }

    void click(int id) {
        host.top().findViewById(id).performClick();
        // 300 ms lets the screen change from the click run before the next step.
        host.run(300);
    }

    void show() {
        Activity top = host.top();
        System.out.println(Host.show(top));
    }
}
