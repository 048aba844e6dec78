/*
 * Dispatches the profile screen's clicks by view id, and every branch reads the member already
 * stored on the activity. The friend and add buttons hand the member's user number to the
 * activity's confirm dialog. The apply and chat buttons start a one-to-one chat, which first
 * replaces the app-wide chat target and saves it before the chat screen opens. Delete and note
 * reuse the helpers of the friend menu, and the album row opens the member's album.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

/**
 * Click handling shared by the profile's buttons, avatar, note row and album row.
 */
class MemberInfoClickListener implements View.OnClickListener {
    final MemberInfoActivity activity;

    MemberInfoClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar19:
                // Taps on the avatar before the profile has loaded are ignored.
                if (activity.loaded) {
                    activity.openImageBrowser(0);
                }
                break;
            case R.id.friendButton2:
            case R.id.addButton1:
                // The chat account of a member is the user number.
                activity.showDeleteConfirm(activity.member.getDiverNo());
                break;
            case R.id.applyButton2:
            case R.id.chatButton2:
                openChat();
                break;
            case R.id.deleteButton2:
                // Deletion goes through the menu's helper, so it also closes the profile with
                // result code 10.
                FriendTypeMenuListener.deleteFriend(activity);
                break;
            case R.id.remarkLayout:
                FriendTypeMenuListener.openNoteEditor(activity);
                break;
            case R.id.photoLayout:
                // The album screen receives the member's id, nick and portrait under the intent
                // keys.
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.intent_key_id), activity.member.getId());
                bundle.putString(activity.getString(R.string.intent_key_username), activity.member.getNick());
                bundle.putString(activity.getString(R.string.intent_key_portrait), activity.member.getPortrait());
                IntentUtil.startActivityWithBundle(activity, PersonalAlbumActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /** Sets up a one-to-one chat with the member and opens it. */
    private void openChat() {
        // The chat target is an app-wide static field, so this replaces whatever chat was set
        // before.
        TApplication.chatManager = new ChatObjectInfoBean();
        TApplication.chatManager.setChatObjectId(activity.member.getJid());
        TApplication.chatManager.setChatObjectNote(activity.member.getNoteName());
        TApplication.chatManager.setChatObjectNick(activity.member.getNick());
        TApplication.chatManager.setChatObjectUsername(activity.member.getUsername());
        TApplication.chatManager.setChatObjectDixunNumber(activity.member.getDiverNo());
        TApplication.chatManager.setChatType("1");
        TApplication.chatManager.setPortrait(activity.member.getPortrait());
        TApplication.chatManager.setExtraOne("1");
        // It is saved before the chat screen starts, so the stored settings already match the new
        // target.
        UserSettingsStore.saveUserSettings(TApplication.chatManager);

        Bundle extras = new Bundle();
        extras.putBoolean(activity.getString(R.string.extra_from_top), true);
        IntentUtil.startActivityWithBundle(activity, ChatActivity.class, extras);
    }
}
