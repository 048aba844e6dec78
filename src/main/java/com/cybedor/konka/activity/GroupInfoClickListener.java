/*
 * Routes taps on the group info rows: transfer, edit details, member list, invite and exit. Edit
 * and invite both need the group's extra info to be present, and refuse with a notice when it is
 * "0" or when the official flag is "1". All branches except transfer and exit read
 * groupInfo.group, which GroupInfoLoadTask.onSuccess fills.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * 点击转让群，编辑群资料，群成员，邀请好友，退出群聊的事件监听器
 */
class GroupInfoClickListener implements View.OnClickListener {

    final ChatGroupInfo groupInfo;
    
    GroupInfoClickListener(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.chat_group_info_action_button:
            // 转让群
            groupInfo.showOwnerDialog();
            break;
        case R.id.chat_group_info_name_row:
            // 编辑群资料；
            if (groupInfo.group.getExtraInfo() != null) {
                if ("0".equals(groupInfo.group.getExtraInfo())
                        || "1".equals(groupInfo.group.getOfficialFlag())) {
                    ToastUtil.show(groupInfo, groupInfo
                            .getString(R.string.you_no_permission));
                } else {
                    // The bundle copies the group's name, description, notice, image and
                    // coordinates so the edit screen starts from the current values; request code
                    // 21 identifies its result.
                    Bundle bundle = new Bundle();
                    bundle.putString(groupInfo.getString(R.string.intent_extra_group_id), groupInfo.groupId);
                    bundle.putString(groupInfo.getString(R.string.intent_extra_chat_session_name),
                            groupInfo.group.getName());
                    bundle.putString(groupInfo.getString(R.string.intent_extra_chat_session_desc),
                            groupInfo.group.getDescriptionValue());
                    bundle.putString(groupInfo.getString(R.string.intent_extra_chat_session_notice),
                            groupInfo.group.getNotice());
                    bundle.putString(groupInfo.getString(R.string.intent_extra_chat_session_portrait_id),
                            groupInfo.group.getImage());
                    bundle.putDouble(groupInfo.getString(R.string.intent_extra_chat_session_latitude),
                            groupInfo.group.getLatitude());
                    bundle.putDouble(groupInfo.getString(R.string.intent_extra_chat_session_longitude),
                            groupInfo.group.getLongitude());
                    IntentUtil.startActivityForResult(groupInfo, EditGroupInfoActivity.class, bundle, 21);
                }
            }
            break;
        case R.id.chat_group_info_member_row:
            // 点击进入群成员信息
            Bundle bundle = new Bundle();
            bundle.putString(groupInfo.getString(R.string.GroupId), groupInfo.groupId);
            bundle.putString(groupInfo.getString(R.string.GroupName),
                    groupInfo.group.getName());
            if (groupInfo.group.getOwner() != null) {
                bundle.putString(groupInfo.getString(R.string.UserName),
                        groupInfo.group.getOwner().getUsername());
            }
            // defaultType is overwritten by the extra info when present and otherwise keeps its
            // earlier value, so the chat type sent depends on what was loaded before.
            if (groupInfo.group.getExtraInfo() != null) {
                groupInfo.defaultType = groupInfo.group.getExtraInfo();
            }

            bundle.putString(groupInfo.getString(R.string.ChatType), groupInfo.defaultType);
            // Request code 6 identifies the member screen's result.
            IntentUtil.startActivityForResult(groupInfo, GroupMemberActivity.class, bundle, 6);
            break;
        case R.id.chat_group_info_notice_row:
            // 邀请好友
            if (groupInfo.group.getExtraInfo() != null) {
                if ("0".equals(groupInfo.group.getExtraInfo())
                        || "1".equals(groupInfo.group.getOfficialFlag())) {
                    ToastUtil.show(groupInfo, groupInfo
                            .getString(R.string.you_no_permission_to_add));
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(groupInfo.getString(R.string.IntentId), groupInfo.groupId);
                    bundle1.putString(groupInfo.getString(R.string.GroupName),
                            groupInfo.group.getName());
                    bundle1.putString(groupInfo.getString(R.string.GroupHeadImage),
                            groupInfo.group.getImage());
                    // Chat type "1" is sent here, where FriendInfoSelectContactsClickListener
                    // sends "0". The group id goes under IntentId, and no result is requested.
                    bundle1.putString(groupInfo.getString(R.string.ChatType), "1");
                    IntentUtil.startActivityWithBundle(groupInfo, SelectContactsActivity.class, bundle1);
                }
            }
            break;
        case R.id.chat_group_info_clear_history_row:
            // 退出群聊
            groupInfo.showExitDialog();
            break;
        }
    }
}
