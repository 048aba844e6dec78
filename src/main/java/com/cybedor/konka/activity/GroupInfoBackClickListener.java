/*
 * Closes the group info screen, reporting an OK result only when hasChanged was set, as
 * GroupInfoMessageHandler does after an exit.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.view.View;

/**
 * 点击返回时的 事件监听器
 */
class GroupInfoBackClickListener implements View.OnClickListener {

    final ChatGroupInfo groupInfo;

    GroupInfoBackClickListener(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(View view) {
        if (groupInfo.hasChanged) {
            groupInfo.setResult(Activity.RESULT_OK);
            groupInfo.finish();
        } else {
            groupInfo.finish();
        }
    }
}
