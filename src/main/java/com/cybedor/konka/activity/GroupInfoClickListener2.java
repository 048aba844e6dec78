/*
 * Handles two buttons on the group info screen. For a group whose official flag is "1", the
 * dismiss button calls requestGroupAction. Otherwise, if the owner has a non-empty jid, it shows a
 * progress dialog and broadcasts an addgroup intent carrying the group number, owner jid, name and
 * portrait; without an owner it shows an error toast. The exit button fills the shared
 * TApplication.chatManager with this group's details, saves it through UserSettingsStore and opens
 * GroupChatActivity.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class GroupInfoClickListener2 implements OnClickListener {
    final GroupInfoActivity activity;

    GroupInfoClickListener2(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_info_dismiss:
                // Comparing with "1".equals sends a null or any other flag to the else branch.
                if (activity.groupInfo.getOfficialFlag() != null
                        && "1".equals(activity.groupInfo.getOfficialFlag())) {
                    activity.requestGroupAction();
                } else {
                    if (activity.groupInfo.getOwner() != null
                            && !TextUtils.isEmpty(activity.groupInfo.getOwner().getJid())) {
                        DialogUtil.showProgress(activity, activity.getString(R.string.system_loading));
                        Intent intent = new Intent();
                        intent.setAction("com.cybedor.konka.service.ChatService.addgroup");
                        // The extra keys come from string resources through the application
                        // context, so the receiver has to read them with the same resource
                        // strings.
                        intent.putExtra(TApplication.appContext.getString(R.string.activity_addgroup_group_id), activity.groupInfo
                                .getNumber());
                        intent.putExtra(TApplication.appContext.getString(R.string.activity_addgroup_group_woner_id),
                                activity.groupInfo.getOwner().getJid());
                        intent.putExtra(TApplication.appContext.getString(R.string.activity_addgroup_group_name), activity.groupInfo
                                .getName());
                        intent.putExtra(
                                TApplication.appContext.getString(R.string.intent_key_group_portrait),
                                activity.groupInfo.getImage());
                        activity.sendBroadcast(intent);
                    } else {
                        ToastUtil.show(activity, activity.getString(R.string.error_data));
                    }
                }
                break;

            case R.id.group_info_exit:
                if (activity.groupInfo != null && !TextUtils.isEmpty(activity.groupInfo.getNumber())) {

                    // chatManager is application-wide state; it is created on first use so the
                    // setters below have an object to write to.
                    if (null == TApplication.chatManager) {
                        TApplication.chatManager = new ChatObjectInfoBean();
                    }
                    // Nick and username both take the group name, and the stored number is the
                    // current user's userNo rather than a group value.
                    TApplication.chatManager.setChatObjectId(activity.groupInfo.getNumber());
                    TApplication.chatManager.setChatObjectNick(activity.groupInfo.getName());
                    TApplication.chatManager.setChatObjectUsername(activity.groupInfo.getName());
                    TApplication.chatManager.setChatType("2");
                    TApplication.chatManager.setPortrait(activity.groupInfo.getImage());
                    TApplication.chatManager.setChatObjectDixunNumber(TApplication.currentUser.getUserNo());
                    // GroupChatListLoader and SendGroupMessageTask read chatManager, so it is
                    // filled and saved before GroupChatActivity opens.
                    UserSettingsStore.saveUserSettings(TApplication.chatManager);
                    IntentUtil.startActivity(activity, GroupChatActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
