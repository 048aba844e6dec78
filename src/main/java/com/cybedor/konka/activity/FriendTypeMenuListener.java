package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

/**
 * Friend operation menu: 0 edits the note name, 1 adds to or removes from the blacklist, 2 deletes
 * the friend.
 */
class FriendTypeMenuListener implements DialogClickListener {
    final MemberInfoActivity activity;

    FriendTypeMenuListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        // Dismissed first, so the menu also closes for an unknown item.
        dialog.dismiss();
        switch (which) {
            case 0:
                openNoteEditor(activity);
                break;
            case 1:
                // States 2 and 7 are not blacklisted, 6 and 8 are.
                String flag = (2 == activity.relationState || 7 == activity.relationState) ? "1" : "0";
                DialogUtil.showProgress(activity, activity.getString(R.string.process_loading_wait),
                        new MemberBlackRunnable(activity, flag));
                break;
            case 2:
                deleteFriend(activity);
                break;
            default:
                break;
        }
    }

    /** Hands the deletion to the chat service and closes the profile with result code 10. */
    static void deleteFriend(MemberInfoActivity activity) {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.deletefriend");
        intent.putExtra(activity.getString(2131428192), activity.member.getJid());
        activity.sendBroadcast(intent);
        activity.changed = true;
        // setResult must come before finish, or the caller receives no result code.
        activity.setResult(10);
        activity.finish();
    }

    /** Opens the note name editor; its result comes back under request code 1. */
    static void openNoteEditor(MemberInfoActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.extra_status), activity.member.getUsername());
        bundle.putString(activity.getString(R.string.extra_name), activity.member.getNoteName());
        bundle.putString(activity.getString(R.string.extra_type), activity.member.getNick());
        IntentUtil.startActivityForResult(activity, UpdateNoteNameActivity.class, bundle, 1);
    }
}
