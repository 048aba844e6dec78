/*
 * Shows a chat partner's profile from intent extras: the title, avatar and account, plus the
 * remark and a badge when the remark flag is "1", or the plain name otherwise. onAfterSetup must
 * read the extras before initData shows them. A row opens history clearing: setupStatusBar shows a
 * confirm dialog and showClearDialog runs FriendInfoLoadTask behind a progress dialog. A result
 * with request 24 from a child screen is passed back to the caller unchanged before finishing,
 * which is how ChatActivity receives its request 24 data.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

public class ChatFriendInfoActivity extends BaseActivity {

    /**
     * Package-visible so the helper listener and task classes can read the partner id.
     */
    String friendId;
    private String friendName;
    private String friendAccount;
    private String friendAvatar;
    private String friendRemarkFlag;
    private String friendRemark;
    private TitleView titleView;
    private ImageView avatarView;
    private ImageView vipView;
    private TextView nameView;
    private TextView accountView;
    private View clearRow;
    private View editNameRow;
    final private int msgWhatDelete = 40;
    /**
     * FriendInfoMessageHandler receives this activity; msgWhatDelete is a message code kept beside
     * it.
     */
    Handler handler = new FriendInfoMessageHandler(this);

    final void setupStatusBar() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.chat_message_delete_alert));
        dialog.setMessage(getString(R.string.chat_clear_row));
        dialog.setConfirmListener(new FriendInfoConfirmDialogListener(this));
        dialog.setCancelButton(getString(R.string.cancel), new FriendInfoDismissDialogListener(this));
        dialog.show();
    }

    final void showClearDialog() {
        DialogUtil.showProgress(this, getString(R.string.chat_message_clear_wait),
                new FriendInfoLoadTask(this));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_friend_info;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.chat_title);
        editNameRow  = findViewById(R.id.chat_friend_info_name_row);
        clearRow  = findViewById(R.id.chat_friend_info_clear_message_row);
        avatarView  = (ImageView) findViewById(R.id.alter_user_icon);
        nameView  = (TextView) findViewById(R.id.alter_user_friend_name);
        accountView  = (TextView) findViewById(R.id.alter_user_friend_account);
        vipView  = (ImageView) findViewById(R.id.user_star);
    }

    @Override
    protected void initData() {
        titleView.setTitle(friendName);
        ImageDisplay.show(avatarView, 0, friendAvatar);
        accountView.setText(String.format(getString(R.string.friend_base_info_account),
                friendAccount));
        // Only the exact flag "1" shows the remark and the badge; a null, empty or other flag
        // falls back to the name.
        if (!TextUtils.isEmpty(friendRemarkFlag) && "1".equals(friendRemarkFlag)) {
            nameView.setText(friendRemark);
            vipView.setVisibility(View.VISIBLE);
        } else {
            nameView.setText(friendName);
            vipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        clearRow.setOnClickListener(new FriendInfoSelectContactsClickListener(this));
        editNameRow.setOnClickListener(new FriendInfoClickListener(this));
    }

    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();
        friendName  = intent.getStringExtra(getString(R.string.intent_key_chat_nick));
        friendId = intent.getStringExtra(getString(R.string.intent_key_chat_id));
        friendAvatar  = intent.getStringExtra(getString(R.string.intent_key_chat_icon));
        friendAccount = intent.getStringExtra(getString(R.string.intent_key_oaccount));
        friendRemarkFlag  = intent.getStringExtra(getString(R.string.intent_key_chat_remark_flag));
        friendRemark  = intent.getStringExtra(getString(R.string.intent_key_chat_remark));
        super.onAfterSetup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24 && resultCode == RESULT_OK) {
            if (data != null) {
                // The child's data is returned to the caller as it is; a null result leaves this
                // screen open.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
