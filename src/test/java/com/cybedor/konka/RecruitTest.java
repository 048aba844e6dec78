/*
 * Exercises the recruitment screens: a staff member reaches the job list from the home tab through
 * the "HR services" function and the "Recruitment" row, filters the jobs, opens a job page in a
 * web view, shares it, and follows in-page links to the application and recommendation forms.
 * Navigation and lookup helpers come from TrainingTest and Host, and backend.Recruit.applies holds
 * the submitted forms, which application() searches by name. Forms are filled with Host's type and
 * choose helpers, and results are checked through the toast shown and the backend record.
 */
package com.cybedor.konka;

import static com.cybedor.konka.TrainingTest.row;
import static com.cybedor.konka.TrainingTest.shows;
import static com.cybedor.konka.TrainingTest.staff;
import static com.cybedor.konka.TrainingTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.recruit.ApplicantApplyActivity;
import com.cybedor.konka.activity.recruit.RecommendActivity;
import com.cybedor.konka.activity.recruit.RecruitListActivity;
import com.cybedor.konka.activity.recruit.ShareActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Recruit;

/** Recruitment: jobs and their filters, sharing, applying and recommending. The application
 * manager and the interview screens it opens are not reached: findJobApplyList names its staff
 * member only under a blank key. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {
    @Rule
    public final Host host = new Host();

    /** The job list, as a staff member reaches it. */
    Activity jobs(JSONObject u) throws Exception {
        // Opens the home tab for the given user before walking to the job list.
        tab(host, u, R.id.main_tab_home);
        TrainingTest.function(host, "HR services");
        row(host, "Recruitment").performClick();
        // "Android engineer" appearing is taken as the sign that the list has loaded, and the list
        // activity is returned.
        return shows(host, RecruitListActivity.class, "Android engineer");
    }

    /** Picks the entry with this text in a list of the filter popup now open (once the list has loaded). */
    void pick(int listId, String text) {
        ListView lv = Host.popup().findViewById(listId);
        // The popup's list fills asynchronously, so the test waits until the text is found;
        // position returns a negative value while it is missing.
        host.check("no " + text + " in the popup", () -> Host.position(lv, text) >= 0);
        int i = Host.position(lv, text);
        // Passes a freshly built row view, with i as both position and id, for listeners that read
        // either.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        host.run(300);
    }

    void link(String url) {
        assertTrue(host.until(() -> host.top() instanceof ShareActivity));
        // The url goes to TrainingTest.link with the job page's web view, and the caller then
        // expects the screen that link leads to.
        TrainingTest.link(host, R.id.wvw_action_info, url);
        host.run(300);
    }

    /** Fills the application form: photo from the camera, then the fields. */
    void fill(String name, String phone, String mail) {
        Activity form = host.top();
        form.findViewById(R.id.ua_photo).performClick();
        host.choose("Take a photo");
        // The upload sets the form's private photoPath to a server path. String.valueOf turns a
        // null into "null", so the wait keeps polling instead of throwing.
        assertTrue("photo uploaded", host.until(() -> String.valueOf(field(form, "photoPath")).startsWith("/upload/")));
        host.type(R.id.ua_name, name);
        form.findViewById(R.id.ua_gender).performClick();
        host.choose("男");
        form.findViewById(R.id.ua_birthday).performClick();
        // Confirms the date picker with its preset date; the tests only check that a birthday was
        // stored.
        Host.dialog().findViewById(R.id.btn_confirm_date).performClick();
        form.findViewById(R.id.ua_education).performClick();
        host.choose("1-2年");
        host.type(R.id.ua_year, "2");
        host.type(R.id.ua_phone, phone);
        host.type(R.id.ua_email, mail);
    }

    static Object field(Object o, String name) {
        // getDeclaredField looks only at the object's own class, not its superclasses. A missing
        // field or a failed access becomes an unchecked exception, so callers need no throws
        // clause.
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject application(String name) throws Exception {
        // Returns the first application whose c_name matches, or null if none does; names carry
        // clock digits so they stay unique between tests.
        for (JSONObject a : Recruit.applies) {
            if (a.getString("c_name").equals(name)) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void jobsFilterByTypeCityAndDepartment() throws Exception {
        Activity list = jobs(staff(""));
        assertTrue(Host.texts(list).containsAll(java.util.Arrays.asList("Key account manager", "Panel process engineer")));
        list.findViewById(R.id.jobnav_center).performClick();
        // The department filter removes the sales job and keeps both engineering ones.
        pick(R.id.dialog_lvw_dept, "Engineering");
        assertTrue(host.until(() -> !Host.texts(list).contains("Key account manager")
                && Host.texts(list).contains("Android engineer") && Host.texts(list).contains("Panel process engineer")));
        list.findViewById(R.id.jobnav_left).performClick();
        // Picking in the parent list fills the child list, so both are chosen in order.
        pick(R.id.dialog_lvw_parent, "Chongqing");
        pick(R.id.dialog_lvw_child, "Chongqing");
        // Filters stack: with the department still set, the city now removes Android engineer as
        // well.
        assertTrue(host.until(() -> !Host.texts(list).contains("Android engineer")
                && Host.texts(list).contains("Panel process engineer")));
        list.findViewById(R.id.jobnav_right).performClick();
        pick(R.id.dialog_lvw_experience, "Marketing centre");
        // The third filter narrows the list further, removing the last job checked.
        assertTrue(host.until(() -> !Host.texts(list).contains("Panel process engineer")));
    }

    @Test
    public void openAJobAndShareIt() throws Exception {
        JSONObject u = staff("");
        jobs(u);
        row(host, "Android engineer").performClick();
        Activity share = shows(host, ShareActivity.class, host.top().getString(R.string.jobs_title_detail));
        WebView page = share.findViewById(R.id.wvw_action_info);
        // Android engineer is job J1, and its page url carries that id.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("n_job_id=J1"));
        share.findViewById(R.id.title_bar_right).performClick();
        // The share panel and its popup are private fields, so they are read by reflection.
        Object panel = field(share, "shareView");
        assertTrue(((android.widget.PopupWindow) field(share, "sharePopup")).isShowing());
        android.widget.GridView grid = ((java.util.List<View>) field(panel, "pageViews")).get(0).findViewById(R.id.chatPGrid);
        grid.performItemClick(null, 5, 5); // TencentWeibo
        // Waits for the share editor to appear, then lets it settle before typing.
        assertTrue(host.until(() -> host.top().findViewById(R.id.edittext) != null));
        host.run(500);
        host.type(R.id.edittext, "A job for you");
        host.top().findViewById(R.id.title_bar_right).performClick();
        host.toast("分享成功");
        // The backend share record must carry both the job id and the sharing user's id.
        assertTrue(host.until(() -> backend.News.shares.stream().anyMatch(s -> "J1".equals(s.optString("n_job_id"))
                && u.optString("n_user_id").equals(s.optString("n_user_id")))));
    }

    @Test
    public void applyWithAPhoto() throws Exception {
        jobs(staff(""));
        row(host, "Key account manager").performClick();
        shows(host, ShareActivity.class, host.top().getString(R.string.jobs_title_detail));
        // This link must bring up the application form, which the next line asserts.
        link("app://shenqing");
        assertTrue(host.top() instanceof ApplicantApplyActivity);
        String name = "Wang Fang " + System.nanoTime() % 10000;
        fill(name, "13712345678", "wangfang@mail.example");
        host.top().findViewById(R.id.ua_button).performClick();
        host.toast("发送成功");
        JSONObject a = application(name);
        // Key account manager is job J2, so the application is tied to the job it came from.
        assertEquals("J2", a.getString("n_job_id"));
        assertFalse(a.getString("c_birthday").isEmpty());
        assertTrue(a.getString("c_ico"), a.getString("c_ico").startsWith("/upload/"));
        assertEquals("wangfang@mail.example", a.getString("c_email"));
    }

    @Test
    public void aMissingFieldOrABadPhoneOrMailIsRefused() throws Exception {
        jobs(staff(""));
        row(host, "Android engineer").performClick();
        link("app://shenqing");
        Activity form = host.top();
        // Submitted empty, the form complains about the photo first, so the photo is checked
        // before the name.
        form.findViewById(R.id.ua_button).performClick();
        host.toast(form.getString(R.string.editpersonalinfo_photo));
        String name = "Zhao Lei " + System.nanoTime() % 10000;
        // The phone "1234" is kept on purpose for the later phone check.
        fill(name, "1234", "zhaolei@mail.example");
        // Clearing the name brings up the name message. The checks run in order: photo, name,
        // phone, mail.
        host.type(R.id.ua_name, "");
        form.findViewById(R.id.ua_button).performClick();
        host.toast(form.getString(R.string.editpersonalinfo_name));
        host.type(R.id.ua_name, name);
        form.findViewById(R.id.ua_button).performClick();
        host.toast("the phone number is not valid");
        host.type(R.id.ua_phone, "13712345678");
        host.type(R.id.ua_email, "zhaolei.mail.example");
        form.findViewById(R.id.ua_button).performClick();
        host.toast("the e-mail address is not valid");
        // After all the refusals, the form is still on top and nothing was stored.
        assertTrue(host.top() == form && application(name) == null);
    }

    @Test
    public void recommendSomeone() throws Exception {
        JSONObject u = staff("");
        jobs(u);
        row(host, "Android engineer").performClick();
        link("app://tuijian");
        Activity form = host.top();
        assertTrue(form instanceof RecommendActivity);
        // This form has no photo, so an empty submit stops at the name.
        form.findViewById(R.id.ua_button).performClick();
        host.toast(form.getString(R.string.editpersonalinfo_name));
        String name = "Li Lei " + System.nanoTime() % 10000;
        host.type(R.id.ua_name, name);
        host.type(R.id.ua_year, "5");
        host.type(R.id.ua_phone, "13800138000");
        host.type(R.id.ua_email, "lilei@mail.example");
        form.findViewById(R.id.ua_button).performClick();
        host.toast("发送成功");
        JSONObject a = application(name);
        // A recommendation is stored with c_type "1" and the recommending staff member's employee
        // number.
        assertEquals("1", a.getString("c_type"));
        assertEquals(u.getString("c_employee_no"), a.getString("c_employee_no"));
        // the Me tab counts it as waiting on the staff member
        Activity main = host.stack.stream().filter(s -> s instanceof MainActivity).findFirst().get();
        main.findViewById(R.id.main_tab_user).performClick();
        // The Me tab's detail count becomes "1" once the recommendation is stored.
        host.check("the application counted", () -> "1".equals(TrainingTest.text(main, R.id.detail)));
    }
}
