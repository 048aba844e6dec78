/*
 * Creates a group chat from a name, description and notice. validateInput reads and trims the
 * three fields and picks a random portrait path. setupStatusBar broadcasts the creategroup request
 * built from those fields, and since they are only assigned in validateInput it has to run first.
 * The outcome arrives as a creategroupsuccess or creategroupfail broadcast. On success createGroup
 * fills groupInfo and queues a request, a startgrouplisenter broadcast carries the id, name and
 * portrait, and a result dialog opens with type 0; on failure the dialog opens with type 1.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.PinyinUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

/**
 * 创建群聊
 *
 */
public class CreateGroupActivity extends BaseActivity {

    /**
     * 界面控件
     */
    private EditText nameEdit, descEdit, noticeEdit;
    private Button submitButton;    //提交按钮
    private TitleView titleView; //标题

    /**
     * 群名称、群描述、群公告
     */
    String groupName;
    private String groupDesc, groupNotice;
    /**
     * Chosen at random in validateInput and reused by the request broadcast, by groupInfo and by
     * the listener broadcast, so all three name the same image.
     */
    String portraitPath;

    /**
     * 群聊对象
     */
    GroupBean2 groupInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        nameEdit = (EditText) findViewById(R.id.edt_name);
        descEdit = (EditText) findViewById(R.id.edt_description);
        noticeEdit = (EditText) findViewById(R.id.edt_notice);
        submitButton = (Button) findViewById(R.id.btn_complete);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_create_group));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();    //返回
        submitButton.setOnClickListener(new CreateGroupClickListener(this));
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals("com.cybedor.konka.service.ChatService.creategroupsuccess")) {
            String groupId = intent.getStringExtra(getString(R.string.intent_key_group_id));
            // createGroup runs before the progress dialog closes and before the listener
            // broadcast; groupName and portraitPath still hold the values from the submitted form.
            createGroup(groupId);
            DialogUtil.dismissProgress();
            Intent listenerIntent = new Intent();
            listenerIntent.putExtra(getString(R.string.activity_creategroup_groupid), groupId);
            listenerIntent.putExtra(getString(R.string.intent_key_group_name), groupName);
            listenerIntent.putExtra(getString(R.string.intent_key_group_portrait), portraitPath);
            listenerIntent.setAction("com.cybedor.konka.service.ChatService.startgrouplisenter");
            sendBroadcast(listenerIntent);
            // Type 0 marks success and type 1 failure for CreateGroupInviteDialogListener.
            showResultDialog(getString(R.string.msg_create_group_success), 0);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.creategroupfail")) {
            DialogUtil.dismissProgress();
            showResultDialog(getString(R.string.msg_create_group_fail), 1);
        }
        super.handleBroadcast(context, intent);
    }

    /**
     * 创群结果提示对话框
     */
    private void showResultDialog(String message, int type) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.warm_tips));
        dialog.setMessage(message);
        dialog.setConfirmListener(new CreateGroupInviteDialogListener(this, type));
        dialog.show();
    }

    /**
     * 创建群
     */
    private void createGroup(String groupId) {
        groupInfo = new GroupBean2();
        // Fixed starting values: group numbers "1", a maximum of "40", affiliation "1" and
        // official flag "0"; the id from the broadcast goes into groupName, while the user's name
        // goes into naturalName.
        groupInfo.setGroupNumbers("1");
        groupInfo.setMaxUsers("40");
        groupInfo.setNaturalName(groupName);
        groupInfo.setDescription(groupDesc);
        groupInfo.setPortrait(portraitPath);
        groupInfo.setGroupName(groupId);
        groupInfo.setNotice(groupNotice);
        groupInfo.setAffiliation("1");
        groupInfo.setOfficialFlag("0");
        groupInfo.setPinyin(PinyinUtil.toPinyin(groupName));
        // Example: pinyin starting with 'W' keeps 'W', while pinyin starting with a digit or a
        // lowercase letter (a lowercase 'w' is 119, above 90) gets '#'.
        char first = groupInfo.getPinyin().charAt(0);
        // 首字母不在 A-Z 时归入 '#'
        char c = (first >= 65) && (first <= 90) ? first : 35;
        groupInfo.setHeadChar(c + "");
        // The request itself runs on TaskExecutor, after groupInfo is fully filled.
        TaskExecutor.execute(new CreateGroupRequestRunnable(this));
    }

    /**
     * 发送创建群聊广播
     */
    final void setupStatusBar() {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.creategroup");
        intent.putExtra(getString(R.string.intent_key_group_name), groupName);
        intent.putExtra(getString(R.string.intent_key_group_description), groupDesc);
        intent.putExtra(getString(R.string.intent_key_group_notice), groupNotice);
        intent.putExtra(getString(R.string.intent_key_group_portrait),
                portraitPath);
        sendBroadcast(intent);
    }

    /**
     * 效验创建群聊信息
     */
    final boolean validateInput() {
        groupName = nameEdit.getText().toString().trim();
        groupDesc = descEdit.getText().toString().trim();
        groupNotice = noticeEdit.getText().toString().trim();
        // Math.random() lies in [0,1), so the cast gives 0 to 9 and the +1 gives 1 to 10; for
        // example 0.37 gives 3.7, then 3, then 4, and the path ends in /4.png. A new pick is made
        // on every call, even when the name turns out to be empty.
        int portrait = (int) (Math.random() * 10) + 1;
        portraitPath = "/upload/group_portrait/" + portrait + ".png";
        boolean b = true;
        // Only the name is required: an empty description or notice passes, and a name of only
        // spaces fails because it was trimmed first.
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.show(this, getString(R.string.msg_not_empty_group_name));
            b = false;
        }
        return b;
    }

}
