/*
 * Drives the friend circle through its screens: posting with or without photos, likes, comments
 * and replies, deletions, the personal album and its cover. Posts made "elsewhere" are sent
 * straight to the backend REST endpoint, and results are read back from `backend.Circle.posts`,
 * the backend's post list, whose last entry is taken as the newest post. Helpers find a post's row
 * by its text, open its popup menu and send comments from the input bar, polling with `host.until`
 * because lists fill in asynchronously.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.activity.CircleActivity;
import com.cybedor.konka.activity.EditPostsActivity;
import com.cybedor.konka.activity.EditPostsTextActivity;
import com.cybedor.konka.activity.PhotoAlbumActivity;
import com.cybedor.konka.activity.PhotoSelectActivity;
import com.cybedor.konka.activity.ImageBrowseActivity;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The friend circle: posts with photos or text, likes, comments and replies, deletes. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @Rule
    public final Host host = new Host();

    /**
     * Signs in, opens the circle and waits for its progress indicator to go away; the wait's
     * result is not asserted, so a slow load is left for later checks to catch.
     */
    CircleActivity circle(JSONObject u) throws Exception {
        host.signIn(u);
        CircleActivity c = host.launch(CircleActivity.class);
        host.until(() -> c.findViewById(R.id.cycle_progress).getVisibility() != View.VISIBLE);
        return c;
    }

    /** A post made by the user on another device. */
    static JSONObject post(JSONObject u, String text) throws Exception {
        // Adds a text-only post (`c_has_photos=0`) by calling the backend directly; the text is
        // URL-encoded so spaces and punctuation survive the form body.
        Host.post("http://api.vendor.example/router/rest", "method=friendCircleAction.addFriendCircle&c_has_photos=0"
                + "&n_user_id=" + u.getString("n_user_id") + "&c_content=" + java.net.URLEncoder.encode(text, "UTF-8"));
        // The backend appends new posts, so the last entry is the one just created.
        return backend.Circle.posts.get(backend.Circle.posts.size() - 1);
    }

    /** The row of the post showing text, in the circle's list. */
    View row(CircleActivity c, String text) {
        // Single-element array lets the polling lambda hand back the row it found.
        ListView list = c.findViewById(R.id.call_list);
        View[] found = new View[1];
        host.until(() -> (found[0] = Host.row(list, text)) != null);
        // On failure the message is `Host.show(c)`, a dump of what the screen showed, to explain
        // which row was missing.
        assertTrue(Host.show(c), found[0] != null);
        return found[0];
    }

    /** The post's "more" button, then an item of its popup (like or reply). */
    void more(CircleActivity c, String post, int item) {
        row(c, post).findViewById(R.id.btnMore).performClick();
        // The popup is a separate window, so its item is found through `Host.popup()` rather than
        // the activity.
        Host.popup().findViewById(item).performClick();
    }

    /** Writes a comment (or a reply) in the input bar and sends it. */
    void comment(CircleActivity c, String text) {
        // Short run so the input bar opened by the previous tap is in place before typing.
        host.run(100);
        Host.type(c, R.id.input_bottom_edittext, text);
        c.findViewById(R.id.input_bottom_btn).performClick();
    }

    @Test
    public void postTextWithTwoPhotosFromTheAlbum() throws Exception {
        JSONObject me = Host.user("ci");
        // Three photos are placed in the device album before signing in.
        host.albumPhotos(3);
        CircleActivity c = circle(me);
        c.findViewById(R.id.title_bar_extra).performClick();
        host.choose(c.getResources().getStringArray(R.array.select_image)[1]);
        assertTrue(host.until(() -> host.top() instanceof PhotoAlbumActivity));
        AdapterView<?> albums = host.top().findViewById(R.id.gridView_album);
        // All three photos are in one album, so exactly one album entry is expected.
        assertTrue(host.until(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 1));
        albums.performItemClick(null, 0, 0);
        assertTrue(host.until(() -> host.top() instanceof PhotoSelectActivity));
        Activity select = host.top();
        android.widget.GridView photos = select.findViewById(R.id.gridView_photo);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.checkBox).performClick();
        // Ticks the first and third cells, giving two selected photos.
        photos.getAdapter().getView(2, null, photos).findViewById(R.id.checkBox).performClick();
        select.findViewById(R.id.confirm).performClick();
        assertTrue(host.until(() -> host.top() instanceof EditPostsActivity));
        Activity edit = host.top();
        Host.type(edit, R.id.posts_edit, "Team outing at the bay");
        edit.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> host.top() == c));
        JSONObject saved = backend.Circle.posts.get(backend.Circle.posts.size() - 1);
        assertEquals("Team outing at the bay", saved.getString("c_content"));
        // The post stores its photo URLs comma-separated, so two selections give two parts.
        assertEquals(2, saved.getString("c_photo_url").split(",").length);

        // The view with id 1 in the post's row opens the image browser, which must show position
        // "2/2".
        row(c, "Team outing at the bay").findViewById(1).performClick();
        assertTrue(host.until(() -> host.top() instanceof ImageBrowseActivity
                && Host.texts(host.top()).contains("2/2")));
        Activity shown = host.top();
        assertTrue("shown", host.until(() -> ((android.widget.ImageView) shown.findViewById(1)).getDrawable() != null));
        // Recreating the controller stands in for turning the device; the browser must come back
        // on the same picture.
        Activity browse = host.controllers.get(shown).recreate().get(); // turned: the same pictures
        assertTrue("turned", host.until(() -> Host.texts(browse).contains("2/2")));
        browse.findViewById(R.id.title_bar_right).performClick();
        // Index 1 of the browse menu saves the picture, confirmed by the success toast.
        host.choose(browse.getResources().getStringArray(R.array.image_browse_menu_b)[1]);
        host.toast(browse.getString(R.string.image_save_success));
        // The saved file takes its name from the cache path of the second recent image key, and it
        // must land in the image save folder with content.
        String name = new java.io.File(DateUtils.getCachePath(TApplication.recentKeys.get(1))).getName();
        assertTrue(new java.io.File(AppPaths.imageSavePath + name).length() > 0);
    }

    @Test
    public void friendLikesAndCommentsAndIReply() throws Exception {
        JSONObject me = Host.user("ci"), friend = Host.user("ci");
        Host.friends(me, friend);
        post(me, "New desk, new view");
        CircleActivity c = circle(friend);
        // The friend likes the post; their name then appears in the post's row.
        more(c, "New desk, new view", R.id.popup_praise);
        String friendName = friend.getString("nickName");
        assertTrue(host.until(() -> Host.textsOf(row(c, "New desk, new view")).contains(friendName)));
        more(c, "New desk, new view", R.id.popup_reply);
        comment(c, "Looks great");
        assertTrue(host.until(() -> Host.textsOf(row(c, "New desk, new view")).toString().contains("Looks great")));

        CircleActivity mine = circle(me);
        AdapterView<?> comments = row(mine, "New desk, new view").findViewById(R.id.lsvMember);
        // Tapping the friend's comment (the first one) starts a reply to it.
        comments.performItemClick(null, 0, 0);
        comment(mine, "Thanks!");
        assertTrue(host.until(() -> Host.textsOf(row(mine, "New desk, new view")).toString().contains("Thanks!")));
        // The reply is the post's second comment, and it must name the friend as the person
        // replied to.
        JSONObject reply = backend.Circle.posts.get(backend.Circle.posts.size() - 1).getJSONArray("comments").getJSONObject(1);
        assertEquals(friend.getString("n_user_id"), reply.getString("n_usercommended_id"));
        // A fresh circle screen reloads from the server, so the reply is checked as served, not as
        // added locally.
        CircleActivity again = host.launch(CircleActivity.class); // the reply as the server lists it
        assertTrue(host.until(() -> Host.textsOf(row(again, "New desk, new view")).stream()
                .anyMatch(t -> t.contains(friendName) && t.contains("Thanks!"))));
    }

    @Test
    public void deleteMyCommentAndMyPost() throws Exception {
        JSONObject me = Host.user("ci");
        JSONObject p = post(me, "Typo in this one");
        CircleActivity c = circle(me);
        more(c, "Typo in this one", R.id.popup_reply);
        comment(c, "oops");
        // Waits on the backend's copy of the post until the comment is stored.
        assertTrue(host.until(() -> p.optJSONArray("comments").length() == 1));
        AdapterView<?> comments = row(c, "Typo in this one").findViewById(R.id.lsvMember);
        assertTrue(host.until(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1));
        // Tapping one's own comment asks to delete it, confirmed by `host.confirm`.
        comments.performItemClick(null, 0, 0);
        host.confirm();
        assertTrue(host.until(() -> p.optJSONArray("comments").length() == 0));
        // `tvAction` on one's own post deletes the post after confirmation.
        row(c, "Typo in this one").findViewById(R.id.tvAction).performClick();
        host.confirm();
        assertTrue(host.until(() -> !backend.Circle.posts.contains(p)));
        assertTrue(host.until(() -> !Host.texts(c).contains("Typo in this one")));

        // from my album: a comment on the post, then the post deleted from its details screen
        JSONObject q = post(me, "Second thoughts");
        // The header avatar opens the personal album, which must list the new post.
        c.findViewById(R.id.circle_header_avatar).performClick();
        assertTrue(host.until(() -> host.top() instanceof com.cybedor.konka.activity.PersonalAlbumActivity
                && Host.texts(host.top()).contains("Second thoughts")));
        ListView album = host.top().findViewById(R.id.listView_album);
        album.performItemClick(null, Host.position(album, "Second thoughts"), 0);
        assertTrue(host.until(() -> host.top() instanceof com.cybedor.konka.activity.PostsDetailsActivity));
        Activity details = host.top();
        details.findViewById(R.id.posts_comment_button).performClick();
        // The second popup item opens the comment input on the details screen.
        Host.popup().findViewById(R.id.posts_more_second).performClick();
        host.run(100);
        Host.type(details, R.id.posts_input_edit, "never mind");
        details.findViewById(R.id.submit_button).performClick();
        assertTrue(host.until(() -> q.optJSONArray("comments").length() == 1));
        details.findViewById(R.id.posts_delete).performClick();
        host.confirm();
        assertTrue(host.until(() -> !backend.Circle.posts.contains(q)));
    }

    @Test
    public void textOnlyPostByLongPressEmptyRefused() throws Exception {
        JSONObject me = Host.user("ci");
        CircleActivity c = circle(me);
        // A long press on the title bar's right button opens the text-only editor.
        c.findViewById(R.id.title_bar_right).performLongClick();
        assertTrue(host.until(() -> host.top() instanceof EditPostsTextActivity));
        Activity edit = host.top();
        edit.findViewById(R.id.title_bar_right).performClick();
        // Submitting with no text is refused with a toast and stays on the editor.
        assertEquals(edit.getString(R.string.posts_text_is_null), ShadowToast.getTextOfLatestToast());
        Host.type(edit, R.id.posts_text_edit, "Just words today");
        edit.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> host.top() == c));
        row(c, "Just words today");
        assertEquals("Just words today", backend.Circle.posts.get(backend.Circle.posts.size() - 1).getString("c_content"));
    }

    @Test
    public void postWithoutPhotosIsRefused() throws Exception {
        CircleActivity c = circle(Host.user("ci"));
        int before = backend.Circle.posts.size();
        host.launch(EditPostsActivity.class);
        Activity edit = host.top();
        Host.type(edit, R.id.posts_edit, "no pictures");
        edit.findViewById(R.id.title_bar_right).performClick();
        // Submitting the photo post editor with text but no pictures shows a dialog carrying the
        // input hint.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_message);
        assertEquals(edit.getString(R.string.posts_input_hint), message.getText().toString());
        // The refused submit must not add any post to the backend.
        assertEquals(before, backend.Circle.posts.size());
    }

    @Test
    public void myAlbumByDateAndItsCover() throws Exception {
        JSONObject me = Host.user("ci");
        post(me, "First day at work");
        CircleActivity c = circle(me);
        c.findViewById(R.id.circle_header_avatar).performClick();
        assertTrue(host.until(() -> host.top() instanceof com.cybedor.konka.activity.PersonalAlbumActivity));
        Activity album = host.top();
        assertTrue(Host.show(album), host.until(() -> Host.texts(album).contains("First day at work")));
        album.finish();
        host.until(() -> host.top() == c);
        c.findViewById(R.id.circle_header_level).performClick();
        // Index 0 of the album options opens the cover chooser.
        host.choose(c.getResources().getStringArray(R.array.album_options)[0]);
        assertTrue(host.until(() -> host.top() instanceof com.cybedor.konka.activity.AlbumCoverActivity));
        ((AdapterView<?>) host.top().findViewById(R.id.icon_grid)).performItemClick(null, 3, 3);
        assertTrue(host.until(() -> host.top() == c));
        // Stopping and starting the circle makes it refresh its header, which must now show the
        // chosen cover's resource.
        host.controllers.get(c).stop().start();
        assertEquals(com.cybedor.konka.activity.AlbumCoverActivity.coverIds[3],
                shadowOf(((android.widget.ImageView) c.findViewById(R.id.circle_header_level)).getDrawable()).getCreatedFromResId());
    }
}
